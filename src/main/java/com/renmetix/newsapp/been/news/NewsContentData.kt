/*
 * Serializable, immutable record of one news article: IDs, title, time strings, category, text
 * pages, optional video and link fields, and a list of content blocks.
 */
package com.renmetix.newsapp.been.news

import java.io.Serializable

/**
 * Only the nullable media and link fields have defaults (null), so callers may leave them out;
 * every other property must be passed.
 */
data class NewsContentData (
    val pageID:Int,
    val  newsID:Int,
    val shortSlug:String,
    val newsTitle:String,
    val onlineTime:String,
    val onTime:String,
    val comment:String,
    val categoryID:Int,
    val subCategoryID:Int,
    val contentPages:List<String>,
    val youtubeURN:String? = null,
    val videoID:String? = null,
    val youtubeURL:String? = null,
    val vpVideoURL:String? =null,
    val vpImg_Small:String? = null,
    val adurl:String? =null,
    val url:String? =null,
    val isAdult: Boolean,
    val contentData: List<NewsDetailContentDataModel>,
    val sourceID:Int,
    val sourceName: String,
    val summary: String
):Serializable
