/*
 * Holds one ApiService, created from memberRetrofit on first access.
 */
package com.renmetix.newsapp.api

object SetnMemberApi {

    val retrofitMemberService: ApiService by lazy {
        memberRetrofit.create(ApiService::class.java)
    }
}
