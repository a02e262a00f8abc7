/*
 * Holds an event's media sources: YouTube ID, CDN video and image links, and page URL.
 */
package com.renmetix.newsapp.been.event

import java.io.Serializable

data class EventData(
    val youtubeID: String,
    val cdnNo: String,
    val cdnVideoLink:String,
    val cdnImage:String,
    val imageLink:String,
    val newPageURL:String
): Serializable
