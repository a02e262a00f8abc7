/*
 * Plain Serializable record for a marquee item; youtubeURN, imageFile and url default to null when
 * omitted at construction.
 */
package com.renmetix.newsapp.been.overAllInfo

import java.io.Serializable

data class MarqueeModel(
    val caption : String ,
    val youtube : String ,
    val youtubeURN : String? = null ,
    val openMode : Int ,
    val headerLive : Boolean ,
    val newsID: Int ,
    val imageFile : String? = null ,
    val url : String? =null):Serializable
