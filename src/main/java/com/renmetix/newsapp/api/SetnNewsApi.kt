package com.renmetix.newsapp.api

object SetnNewsApi {

    /**
     * Built on first access and then reused; lazy initialisation is synchronized by default.
     */
    val retrofitService: ApiService by lazy {
        baseRetrofit.create(ApiService::class.java)
    }
}
