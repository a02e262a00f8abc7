package com.renmetix.newsapp.been.programme.liveList

import java.io.Serializable

/**
 * 直播列表
 */
data class LiveContent(
    val slvid : Int,
    val captionText : String,       //描述
    val videoText : String,         //標題
    val imageUrl : String,          //小圖片
    val isvod : Boolean,            //是否vod
    val liveType : Int,             //直播類型
    val player : Int,
    val vodVideoURL : String,
    val url: String? = null,
    val startTime : String,
    val webUrl: String? = null,
    var isLive: Boolean = false
) : Serializable
