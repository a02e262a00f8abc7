/*
 * Holds one ApiService, created from webapiRetrofit on first access.
 */
package com.renmetix.newsapp.api

object SetnWebapiApi {
    val retrofitWebapiService: ApiService by lazy {
        webapiRetrofit.create(ApiService::class.java)
    }
}
