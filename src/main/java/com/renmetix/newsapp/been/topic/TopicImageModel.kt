/*
 * Serializable image record for a news item, nested in TopicContentModel; imageSlug defaults to
 * null.
 */
package com.renmetix.newsapp.been.topic

import java.io.Serializable

data class TopicImageModel(
    val newsID: Int,
    val imageID: Int,
    val imageFile: String,
    val imageSlug: String? = null,
    val imageText: String
):Serializable
