/*
 * Serializable block that pairs a list of detail items with ad entries, an integer order sequence
 * and a title.
 */
package com.renmetix.newsapp.been.news

import java.io.Serializable

data class NewsDetailContentModel(
    val dataList: List<BaseNewsDetailModel>,
    val androidADs: List<ADModel>,
    val orderseq:Int,
    val blockTitle:String,

):Serializable
