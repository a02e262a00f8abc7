/*
 * Describes one welcome-page entry: adCode, adRowid and closeCountDown must be given, while every
 * other field may be omitted and then defaults to null.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class WelcomePage(
    val adCode: String,
    val adPage: String? = null,
    val adRowid: Int,
    val youtubeID: String? = null,
    val imgUrl: String? = null,
    val text: String? = null,
    val url: String? = null,
    val adUrl: String? = null,
    val sponsor: String? = null,
    val textDesc: String? = null,
    val closeCountDown: Int
) : Serializable
