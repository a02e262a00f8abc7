package com.renmetix.newsapp.been.news

import java.io.Serializable

/**
 * The article block of NewsDetailModel: the article, the ads placed in its body and the block's
 * order. Serializable because NewsDetailModel is serialized with it.
 */
data class NewsContent(
    val dataList: NewsContentData,
    val androidADs: List<ADModel>,
    val orderseq: Int
) : Serializable
