/*
 * Immutable Serializable record of mission and parameter ids, endpoint ids, point value, stay
 * seconds, a date-time range, frequency limits and two key strings.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class CbcWatchNewsModel(
    val missionId: Int,
    val paramId: Int,
    val storeId: String,
    val appEndPointId: String,
    val webEndPointId: String,
    val pointValue: Int,
    val staySec: Int,
    val stDateTime: String,
    val edDateTime: String,
    val frequencyType: Int,
    val frequencyTimes: Int,
    val totalMax: Int,
    val aesKey: String,
    val ivKey: String
) : Serializable
