package com.renmetix.newsapp.been.programme.liveList

import java.io.Serializable

/**
 * Holds one content record as plain values; captionText is the only nullable field. Implementing
 * Serializable lets Java serialization write an instance, but that succeeds only if the runtime
 * objects held in the Any-typed fields (syncTime, pageIDs, pageGroupID, voteID, famousPageIDs,
 * collect) are serializable themselves. startTime is the sole var, and since data-class equals,
 * hashCode and copy use every constructor field, reassigning it changes equality and hash.
 */
data class LiveContentDetailData(
    val slvid: Int,
    val captionURL: String,
    val captionText: String?,
    val backgroundURL: String,
    val onTime: String,
    var startTime: String,
    val endTime: String,
    val offTime: String,
    val title: String,
    val videoText: String,
    val fbImgURL: String,
    val priority: Int,
    val draft: String,
    val isVOD: Boolean,
    val proLoadAD1URL : String,
    val proLoadAD2URL : String,
    val liveBeforeImgURL : String,
    val liveInImgURL : String,
    val liveInPCVideoURL : String,
    val liveInMobileVideoURL : String,
    val vodImgURL : String,
    val vodVideoURL : String,
    val vodLinkURL : String,
    val liveType : Int,
    val playerFrame: Int,
    val transactionTime: String,
    val syncTime: Any,
    val modifyUser: String,
    val isVisibleHotNews: Boolean,
    val isVisibleHeader: Boolean,
    val isVisibleVote: Boolean,
    val pageIDs: Any,
    val pageGroupID: Any,
    val voteID: Any,
    val famousPageIDs: Any,
    val isFixPrg: Boolean,
    val collectTabName: String,
    val collectSort: Int,
    val prgIsFixPrg: Boolean,
    val prgTitle: String,
    val prgShowTime: String,
    val prgSort: Int,
    val prgImage: String,
    val isFixPrgWeek: String,
    val collect: Any,
    val fansURL: String,
    val externalURL: String,
    val youtubeID: String
): Serializable
