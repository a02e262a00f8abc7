package com.renmetix.newsapp.been.response

import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.event.EventContentReplayModel
import com.renmetix.newsapp.been.event.EventData
import com.renmetix.newsapp.been.event.EventGiftInfo
import com.renmetix.newsapp.been.event.EventNoteData
import java.io.Serializable

/*
 * logic:活动信息展示
 */
data class EventModel(
    val id: Int,//比赛id
    val gameType: Int,//比赛类型
    val gameNa: String,//比赛名称
    var stDateTime: String,//比赛开始时间
    var edDateTime: String,//比赛结束时间
    val qType: Int,//问题类型
    val frequenceType: Int,//领取频率
    val maxTimes: Int,//单元答题最大次数
    val gameImage: String,//题目图片
    val gameDes: String,//比赛描述文字
    val gameTitle: String,
    val anserPageTitle: String,
    val needAddr: Boolean,  // 是否需要收获地址
    val question: String,//比赛问题描述
    val awarded: Boolean,//答题领取状态
    val waitSeconds: Int,//等待秒数
    val noteData: EventNoteData,
    val contact: ArrayList<EventContentReplayModel>,
    val youtubeData: EventData,
    val cdnData: EventData,
    val imageData: EventData,
    val newPageData: EventData,
    val gifts: ArrayList<EventGiftInfo>,
    var giftList: ArrayList<BaseFormatTypeModel>
) : Serializable
