/*
 * Summarises one listed game; only the start and end times can be reassigned.
 */
package com.renmetix.newsapp.been.event

import java.io.Serializable

data class EventListInfoModel(
    val gameId: Int,
    val gameType: Int,
    val gameNa: String,
    val gameTitle: String,
    var stDateTime: String,
    var edDateTime: String,
    val gameImage: String,
    val awarded: Boolean

) : Serializable
