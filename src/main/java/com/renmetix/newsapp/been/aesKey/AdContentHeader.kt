/*
 * Immutable Serializable value with generated equals, hashCode and copy.
 */
package com.renmetix.newsapp.been.aesKey

import java.io.Serializable

/**
 * Only the four nullable properties default to null, so they may be left out when constructing it.
 */
data class AdContentHeader(
    val adCode: String,
    val adDetailId: String,
    val adLocationId: Int,
    val adMode: String,
    val adModeName: String? = null,
    val adSizeScale: String,
    val apP_DFPSize: String? = null,
    val closeCountDown: Int,
    val locationName: String? = null,
    val pageGroupId: String,
    val pageName: String? = null,
    val repeats: String,
    val webPageId: Int
) : Serializable
