/*
 * Carries one time as both a UTC string and a numeric timestamp.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class SystemTimeModel(
    val utcTime: String,
    val timestamp: Long
) : Serializable
