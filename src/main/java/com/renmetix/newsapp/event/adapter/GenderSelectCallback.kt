package com.renmetix.newsapp.event.adapter

import com.renmetix.newsapp.been.event.EventContentReplayModel
import com.renmetix.newsapp.custom.dialog.BrokeDialog
import com.renmetix.newsapp.member.adapter.GenderAdapter

/**
 * Holds the gender row's holder, its answer model and the open dialog.
 */
class GenderSelectCallback(val holder:AnswerReplyAdapter.EventReplyContentViewHolder, val eventContentModel:EventContentReplayModel, val dialog:BrokeDialog):GenderAdapter.GenderSelect{
}
