package com.renmetix.newsapp.event.adapter

import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.event.EventContentReplayModel
import com.renmetix.newsapp.custom.dialog.BrokeDialog
import com.renmetix.newsapp.member.adapter.GenderAdapter

/**
 * Holds the gender row's holder, its answer model and the open dialog.
 */
class GenderSelectCallback(val holder:AnswerReplyAdapter.EventReplyContentViewHolder, val eventContentModel:EventContentReplayModel, val dialog:BrokeDialog):GenderAdapter.GenderSelect{
    /**
     * Shows the picked label and keeps its code (1 male, 2 female, 3 other: the codes GenderAdapter
     * preselects from) on the row and in answer_tag.
     */
    override fun onGenderSelect(index: Int) {
        val input = holder.contactViewBinding.input
        val labels = intArrayOf(R.string.male, R.string.female, R.string.other)
        if (index !in labels.indices) return
        val code = (index + 1).toString()
        input.tag = code
        eventContentModel.answer_tag = code
        input.setText(input.context.getString(labels[index]))
        dialog.dismiss()
    }
}

/** The name the merged click classes use for this callback. */
typealias GenderSelectListener = GenderSelectCallback
