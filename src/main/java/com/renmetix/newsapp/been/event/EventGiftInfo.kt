/*
 * Describes an award; the text fields default to empty, while amount must be given.
 */
package com.renmetix.newsapp.been.event

import java.io.Serializable

data class EventGiftInfo(
    val awardNa: String = "",
    val awardDesc: String = "",
    val awardImg: String = "",
    val amount:Int
): Serializable
