/*
 * One serializable content block, with an integer sort key, a type string, content and a video
 * image string.
 */
package com.renmetix.newsapp.been.news

import java.io.Serializable

data class NewsDetailContentDataModel(
    val sort:Int,
    val type: String,
    val content: String,
    val videoImage: String
) :Serializable
