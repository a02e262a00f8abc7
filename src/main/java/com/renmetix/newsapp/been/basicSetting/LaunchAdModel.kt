/*
 * Immutable, serializable launch ad settings; every field is required and none has a default.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class LaunchAdModel(val resource: String,
                         val delay : Int,
                         val InterstitialFrequency : String,
                         val InterstitialCircle : Int) : Serializable
