/*
 * Serializable value of four required fields; the Int values carry no range checks.
 */
package com.renmetix.newsapp.been.aesKey

import java.io.Serializable

data class LaunchInterstitial(
    val InterstitialCircle: Int,
    val InterstitialFrequency: String,
    val delay: Int,
    val resource: String
) : Serializable
