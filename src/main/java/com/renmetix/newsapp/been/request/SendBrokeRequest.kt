/*
 * Gathers a titled submission with attachment, contact and personal details into one serializable
 * value.
 */
package com.renmetix.newsapp.been.request

import java.io.Serializable

data class SendBrokeRequest(
        val RowID: String,
        val Attachment: String,
        val Title: String,
        val Content: String,
        val Email: String,
        val DisclosedType: String,
        val Telephone: String,
        val IsDone: String,
        val Area: String,
        val Sex: String,
        val Introduce: String,
        val Country: String,
        val Name: String
) : Serializable
