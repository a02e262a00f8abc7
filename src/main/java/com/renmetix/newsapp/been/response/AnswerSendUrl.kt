package com.renmetix.newsapp.been.response

/**
 * logic:  答案提交后返回的数据
 */
data class AnswerSendUrl(
    val correct: Boolean,//本次答题是否正确
    val ifOverTimes: Boolean,//领取的时候是否到达领取上限
    val leftChans: Int//剩余多少次数
)
