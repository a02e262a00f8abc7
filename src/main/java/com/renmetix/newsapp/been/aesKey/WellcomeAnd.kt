/*
 * Immutable Serializable value for one ad; only adUrl, sponsor and url may be null and can be
 * omitted.
 */
package com.renmetix.newsapp.been.aesKey

import java.io.Serializable

data class WellcomeAnd(    // 歡迎頁廣告
    val adCode:String,
    val adPage:String,
    val adRowid:Int,
    val adUrl:String? = null,
    val closeCountDown:Int, // 關閉倒數
    val imgUrl:String,
    val sponsor:String? = null,
    val text:String,
    val textDesc:String,
    val url:String? = null,
    val youtubeID:String
):Serializable
