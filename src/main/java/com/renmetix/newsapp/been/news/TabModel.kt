/*
 * Holds immutable tab data; every field except the nullable url must be passed, and instances are
 * Java-serializable.
 */
package com.renmetix.newsapp.been.news

import java.io.Serializable

data class TabModel(
    val menuID: Int,
    val type: String,
    val title: String,
    val openMode: String,
    val id: String,
    val linkURL: String,
    val imgURL: String,
    val url:String? = null,
    val sort: Int,
    val color: String,
): Serializable
