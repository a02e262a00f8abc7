/*
 * Serializable record with title, links, start and end time strings and priority; svlid,
 * liveImgURL, liveVideoURL and url are optional and default to null.
 */
package com.renmetix.newsapp.been.overAllInfo

import java.io.Serializable

data class OverAllInfoModel(
    val title : String ,
    val openMode : Int ,
    val imgURL : String ,
    val linkURL : String ,
    val svlid: Int? = null,
    val startTime: String ,
    val endTime : String ,
    val priority : Int ,
    val liveImgURL : String? =null ,
    val liveVideoURL : String? =null ,
    val url : String? = null ,
    val supAPP : String):Serializable
