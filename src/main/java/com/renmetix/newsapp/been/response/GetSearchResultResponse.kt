/*
 * Serializable reply that wraps the news models a search found.
 */
package com.renmetix.newsapp.been.response

import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import java.io.Serializable

data class GetSearchResultResponse(
    val results: List<BaseNewsModel>
) : Serializable
