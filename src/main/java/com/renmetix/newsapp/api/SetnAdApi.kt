/*
 * Holds one ApiService, created from adRetrofit on first access.
 */
package com.renmetix.newsapp.api

object SetnAdApi {

    val retrofitAdApiService: ApiService by lazy {
        adRetrofit.create(ApiService::class.java)
    }
}
