/*
 * Holds one live-content detail result as a Serializable data class, in which only url has a
 * default (null), so callers must supply every other field.
 */
package com.renmetix.newsapp.been.response

import com.renmetix.newsapp.been.programme.liveContent.DetailLive
import com.renmetix.newsapp.been.programme.liveList.LiveContentDetailData
import com.renmetix.newsapp.been.programme.liveList.MultiLive
import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable only marks this class, so Java serialization also needs LiveContentDetailData,
 * MultiLive and DetailLive to be serializable at run time.
 */
data class GetLiveContentResponse(
    val data: LiveContentDetailData?,
    val url: String? = null,
    val fbMessageURL: String,
    val multiLive: ArrayList<MultiLive>,
    val detailLive: List<DetailLive>?,
    val liveTypeName: String
) : Serializable
