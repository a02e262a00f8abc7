package com.renmetix.newsapp.api

object SetnNewsApi {

    /**
     * Built on first access and then reused; lazy initialisation is synchronized by default.
     */
    @get:JvmName("retrofitService")
    val retrofitService: ApiService by lazy {
        baseRetrofit.create(ApiService::class.java)
    }

    /** The same service, in the form most callers ask for it. */
    fun getRetrofitService(): ApiService = retrofitService
}
