/*
 * Bundles the lives, vods and videoLives lists into one Serializable value, and only totalItem is
 * nullable, defaulting to null.
 */
package com.renmetix.newsapp.been.response

import com.renmetix.newsapp.been.overAllInfo.MarqueeModel
import com.renmetix.newsapp.been.programme.liveList.LiveContent
import java.io.Serializable

data class GetLiveListResponse(
    val lives: List<LiveContent>,
    val vods: List<LiveContent>,
    val totalItem: List<LiveContent>? = null,
    val videoLives: List<MarqueeModel>
) : Serializable
