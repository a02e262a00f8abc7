/*
 * Holds global Keycloak client settings and builds Retrofit services that return RxJava 2 types
 * and parse JSON with DataParser.gson. isDebug selects the staging or production auth server and
 * turns on body logging, so set it before anything reads it.
 */
package com.renmetix.app.settools.api

import com.renmetix.app.settools.keycloak.model.KeycloakAPI

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BaseApiService {
    var KeycloakClientId = "YOUR_KEYCLOAK_CLIENT_ID"

    var isDebug: Boolean = true

    var redirectUri = ""

    /**
     * Being lazy, this value fixes isDebug as it stood at first access. getKeycloakBaseUrl, in
     * contrast, rereads isDebug on every call.
     */
    val KeycloakLoginUrl by lazy {
        if (isDebug) {
            "https://auth-staging.example/auth/realms/ExampleRealm/protocol/openid-connect/"
        } else {
            "https://auth.example/auth/realms/ExampleRealm/protocol/openid-connect/"
        }
    }

    fun getKeycloakBaseUrl(): String {
        var serverUrl = ""
        if (isDebug) {
            serverUrl = "https://auth-staging.example"
        }else{
            serverUrl = "https://auth.example"
        }
        return serverUrl + "/auth/realms/ExampleRealm/protocol/openid-connect/"
    }


    /**
     * Always creates a KeycloakAPI whatever T is, so callers must ask for KeycloakAPI or a
     * supertype. api must end with a slash, as Retrofit requires of base URLs. Each call builds a
     * new OkHttpClient.
     */
    fun <T> getApi(api:String): T {
        val client = OkHttpClient().newBuilder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            if (isDebug) {
                val logging = HttpLoggingInterceptor(HttpLogger())
                // BODY level logs headers and full request and response bodies.
                logging.level = HttpLoggingInterceptor.Level.BODY
                addInterceptor(logging)
            }
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(DataParser.gson))
            .client(client.build())
            .build()
        @Suppress("UNCHECKED_CAST")
        return retrofit.create(KeycloakAPI::class.java) as T

    }
}
