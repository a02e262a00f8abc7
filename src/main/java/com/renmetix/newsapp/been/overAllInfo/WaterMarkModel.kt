/*
 * Serializable data holder for an ad entry's codes, image, text and description; optional links
 * and sponsor default to null.
 */
package com.renmetix.newsapp.been.overAllInfo

import java.io.Serializable

data class WaterMarkModel (
    val adCode: String,
    val adPage: String,
    val adRowid: Int,
    val youtubeID: String? =null,
    val imgUrl: String,
    val text: String,
    val url: String ? = null,
    val adUrl : String? = null,
    val sponsor: String ? = null,
    val textDesc: String,
    ): Serializable {

}
