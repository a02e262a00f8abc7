/*
 * Holds two non-null footer ad strings in an immutable Serializable data class.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class AdsFooter(
    val adsFooterDFP: String,
    val adsFooterSize: String
) : Serializable
