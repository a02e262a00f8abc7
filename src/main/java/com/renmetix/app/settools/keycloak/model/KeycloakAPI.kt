/*
 * Retrofit interface for three Keycloak endpoints, each returning an RxJava Single: a form-encoded
 * token request, a form-encoded logout that also sends headers, and a userinfo request.
 */
package com.renmetix.app.settools.keycloak.model

import io.reactivex.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface KeycloakAPI {
    @FormUrlEncoded
    @POST("token")
    fun getToken(@FieldMap map: Map<String, String>): Single<KeycloakTokenModel>

    @FormUrlEncoded
    @POST("logout")
    fun logout(@HeaderMap headerMap: Map<String, String>,
               @FieldMap formMap: Map<String, String>): Single<String>

    /**
     * Not form-encoded: the caller passes the bearer token only as a header, as FetchTokenObserver
     * does.
     */
    @POST("userinfo")
    fun getProfile(@HeaderMap header: Map<String, String>): Single<ProfileModel>
}
