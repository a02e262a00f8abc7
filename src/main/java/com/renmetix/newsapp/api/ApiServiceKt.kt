/*
 * Builds one OkHttp client and five Retrofit instances on it, each with its own base URL and JSON
 * converter. Because the client is shared, all five use one connection pool, one dispatcher and
 * the retry interceptor.
 */
package com.renmetix.newsapp.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * client是OKHttpClient類實例
 */
private val client = OkHttpClient.Builder().apply {
    // Added first, so it is the outermost application interceptor: each retry it makes passes
    // again through the logging interceptor and the rest of the chain.
    addInterceptor(RetryOnUnknownHostInterceptor())
    //設置一個HTTP日誌的攔截器
    //這個攔截器的作用是直接幫助觀察所有HTTP請求與請求結果
    //level.BASIC可以印出request method，level.HEADERS可以印出HTTP請求裡面的headers，level.BODY不僅印出header，還會印出body，level.NONE關閉HttpLoggingInterceptor
    addInterceptor(
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    )
    connectionPool(ConnectionPool(5, 1, TimeUnit.MINUTES))
    // These limits apply to enqueued calls, which suspend Retrofit methods use. At most 16 run at
    // once across all five instances, and at most 4 per host; the rest wait in the dispatcher's
    // queue.
    dispatcher(Dispatcher().apply {
        maxRequests = 16
        maxRequestsPerHost = 4
    })
    dns(Dns.SYSTEM)
    connectTimeout(30, TimeUnit.SECONDS)
    writeTimeout(30, TimeUnit.SECONDS)
    readTimeout(30, TimeUnit.SECONDS)
    // Pings are sent only on HTTP/2 and web socket connections, and a missed reply fails that
    // connection.
    pingInterval(30, TimeUnit.SECONDS)
    retryOnConnectionFailure(true)
}.build()

/**
 * add puts the Kotlin reflection adapter ahead of later factories. Kotlin classes then keep
 * their default values and non-null checks.
 */
private val moshi: Moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

/**
 * This instance uses Gson while three of the others use Moshi, so the model classes for each must
 * suit the converter of the instance that parses them.
 */
val baseRetrofit: Retrofit = //此處使用初始化域名為webapi的Retrofit
    Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://webapi.newsapp.example/api/")
        .client(client)
        .build()

val memberRetrofit: Retrofit = //此處使用初始化域名為member的Retrofit
    Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi)) //創造方法，因為要解析JSON，用moshi来解析器
        .baseUrl("https://member.newsapp.example/")
        .client(client)
        .build()

val webapiRetrofit: Retrofit = //此處使用初始化域名為memberapi的Retrofit
    Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://memberapi.newsapp.example/")
        .client(client)
        .build()

val aesKeyRetrofit: Retrofit = //此處使用初始化域名為attach的Retrofit
    Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi)) //創造方法，因為要解析JSON，用moshi來解析器，也可以用Gson
        .baseUrl("https://attach.newsapp.example/data/app/Config/")
        .client(client)
        .build()

val adRetrofit: Retrofit = //此處使用初始化域名為ad的Retrofit
    Retrofit.Builder()
        .addConverterFactory(MoshiConverterFactory.create(moshi)) //創造方法，因為要解析JSON，用moshi來解析器，也可以用Gson
        .baseUrl("https://ad.newsapp.example/Ads/")
        .client(client)
        .build()
