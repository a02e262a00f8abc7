package com.renmetix.newsapp.event.adapter

import com.renmetix.newsapp.custom.dialog.DatePickerDialog
import java.util.Locale

/**
 * Passed to the birth-date picker with the date row's holder.
 */
class DateSelectCallback(val holder:AnswerReplyAdapter.EventReplyContentViewHolder):DatePickerDialog.OnDateSelect{
    /**
     * Shows the date in the form the picker reads back ("yyyy / MM / dd"); the row's text watcher
     * keeps it as the answer, and the title's tag marks the row as filled in.
     */
    override fun onDateSelect(year: Int, month: Int, dayOfMonth: Int) {
        holder.contactViewBinding.title.tag = true
        holder.contactViewBinding.input.setText(String.format(Locale.TAIWAN, "%04d / %02d / %02d", year, month + 1, dayOfMonth))
    }
}

/** The name the merged click classes use for this callback. */
typealias DatePickerSelectListener = DateSelectCallback
