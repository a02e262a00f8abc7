/*
 * Immutable Serializable record of a show flag, start and end date strings, and an Int frequency.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class BaseCbcRedPointModel(
    val show: Boolean,
    val startDate: String,
    val endDate: String,
    val frequency: Int
) : Serializable
