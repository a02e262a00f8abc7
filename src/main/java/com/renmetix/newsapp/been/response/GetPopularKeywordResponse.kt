/*
 * Serializable reply that carries the list of popular keyword strings.
 */
package com.renmetix.newsapp.been.response

import java.io.Serializable

data class GetPopularKeywordResponse(
    val keywordPop: List<String>
) : Serializable
