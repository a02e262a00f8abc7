/*
 * Holds one news article's detail payload: content, related and ranked lists, page and share
 * identifiers, neighbouring article IDs and a lead image.
 */
package com.renmetix.newsapp.been.news

import java.io.Serializable

/**
 * Only expertName and imageSlug may be absent, and serialization needs every list element type to
 * be Serializable.
 */
data class NewsDetailModel(
    val newsContent: List<NewsContent>,
    val newsAttach: List<NewsDetailContentModel>,
    val extendNews: List<NewsDetailContentModel>,
    val bigData: List<NewsDetailContentModel>,
    val projectNews: List<ProjectNewsListModel>,
    val photoNews: List<PhotoNewsListModel>,
    val rankNews: List<NewsDetailContentModel>,
    val adFooter: List<NewsDetailContentModel>,
    val pageID: Int,
    val pageGroupID: Int,
    val shareURL: String,
    val fbURL: String,
    val expertName: String? = null,
    val priorNewsID: String,
    val nextNewsID: String,
    val imageID: Int,
    val imageFile: String,
    val imageSlug: String? = null
) : Serializable
