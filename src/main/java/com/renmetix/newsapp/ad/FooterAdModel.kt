/*
 * Mutable, Serializable footer ad settings where every field has a default, so a no-argument
 * constructor exists.
 */
package com.renmetix.newsapp.ad

import java.io.Serializable

data class FooterAdModel (
    var ytId: String? = null,

    var adImgUrl: String? = null,

    var bgImgUrl: String? = null,

    var videoDuration: Int = 0,

    var adUrl: String? = null,

    var countDownSec: Int = 0,
    var closeType: Int = 0,

    var url: String? = null
): Serializable
