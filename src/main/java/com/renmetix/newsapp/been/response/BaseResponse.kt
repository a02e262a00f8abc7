package com.renmetix.newsapp.been.response

/**
 * logic:对服务器返回的数据进行封装
 */

data class BaseResponse<T>(
    val success:Boolean,
    val data:T,
    val msg:String
)
