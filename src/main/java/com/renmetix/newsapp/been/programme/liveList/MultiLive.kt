package com.renmetix.newsapp.been.programme.liveList

import java.io.Serializable

/**
 * 多重直播列表
 */
data class MultiLive(
    val title : String,
    val imgUrl : String,            //小圖片
    val pcUrl : String,
    val mobileUrl : String,
    val startTime : String,
    val endTime : String,
    val youtubeID : String,
) : Serializable
