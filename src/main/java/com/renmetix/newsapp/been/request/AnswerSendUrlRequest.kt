/*
 * Holds an answer, game fields and the sender's contact details as one immutable, serializable
 * value.
 */
package com.renmetix.newsapp.been.request

import java.io.Serializable

data class AnswerSendUrlRequest(
        val Answer: String,
        val GameType: String,
        val CellPhone: String,
        val GameId: String,
        val Email: String,
        val Address: String
) : Serializable
