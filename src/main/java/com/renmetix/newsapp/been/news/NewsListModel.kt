/*
 * Describes one list block: its cell type, title, sort position, optional news items and ads, as a
 * Serializable value.
 */
package com.renmetix.newsapp.been.news

import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import java.io.Serializable

data class NewsListModel(
    val dataList: List<BaseNewsModel>? = null,
    val androidADs: List<ADModel>,
    val sort: Int,
    val cellType: String,
    val blockTitle: String
) : Serializable
