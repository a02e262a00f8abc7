/*
 * Holds one ApiService, created from aesKeyRetrofit on first access.
 */
package com.renmetix.newsapp.api

object SetnNewsAesApi {

    val retrofitAesKeyService: ApiService by lazy {
        aesKeyRetrofit.create(ApiService::class.java)
    }
}
