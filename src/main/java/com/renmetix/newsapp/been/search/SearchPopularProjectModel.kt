/*
 * Immutable record of a project's id, name, url, page flag and untyped projectNews list.
 */
package com.renmetix.newsapp.been.search

data class SearchPopularProjectModel(
    val id: Int,
    val isAssignPage: Boolean,
    val name: String,
    val projectNews: List<Any>,
    val url: String
)
