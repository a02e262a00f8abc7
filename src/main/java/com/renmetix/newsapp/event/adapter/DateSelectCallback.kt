package com.renmetix.newsapp.event.adapter

import com.renmetix.newsapp.custom.dialog.DatePickerDialog

/**
 * Passed to the birth-date picker with the date row's holder.
 */
class DateSelectCallback(val holder:AnswerReplyAdapter.EventReplyContentViewHolder):DatePickerDialog.OnDateSelect{
}

/** The name the merged click classes use for this callback. */
typealias DatePickerSelectListener = DateSelectCallback
