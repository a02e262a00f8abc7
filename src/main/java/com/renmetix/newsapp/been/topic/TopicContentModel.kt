/*
 * One news entry in a topic list, with IDs, rank, text, timing, source, video and image fields; it
 * is Serializable and nests a TopicImageModel.
 */
package com.renmetix.newsapp.been.topic

import java.io.Serializable

/**
 * imageSlug, sourceName, url and videoID default to null and may be omitted when constructing;
 * every other field, including the three Boolean flags, must be supplied.
 */
data class TopicContentModel (
    val pageGroupID: Int,
    val categoryID: Int,
    val pageID: Int,
    val pageType: Int,
    val newsID: Int,
    val rankNo: Int,
    val shortSlug: String,
    val isRedTitle: Boolean,
    val summary: String,
    val onlineTime: String,
    val image: TopicImageModel,
    val defaultImageFile: String,
    val hasVideo: Boolean,
    val area: Int,
    val imageID: Int,
    val imageFile: String,
    val imageSlug: String? = null,
    val sourceID: Int,
    val sourceName: String? = null,
    val url: String?= null,
    val videoID: Int? = null,
    val isAdult: Boolean,
    val projectId: Int,
    val newSlug: String
):Serializable
