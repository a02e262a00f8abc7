/*
 * Plain value holder for one video entry; only webURL is nullable and defaults to null.
 */
package com.renmetix.newsapp.been.programme

data class Live(val captionText: String, val imageUrl: String, val isvod: Boolean, val liveType: Int, val player: Int, val slvid: Int,
                val startTime: String, val url: String, val videoText: String, val vodVideoURL: String, val webURL: String? = null
)
