/*
 * Holds a game's note, winner note and privacy text as three plain strings.
 */
package com.renmetix.newsapp.been.event

import java.io.Serializable

data class EventNoteData(
    val gameNote: String,
    val winnerNote: String,
    val privacy: String

) : Serializable
