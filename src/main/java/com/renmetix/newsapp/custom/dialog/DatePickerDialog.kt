package com.renmetix.newsapp.custom.dialog

import android.app.Dialog
import android.content.Context

import com.renmetix.newsapp.databinding.DialogDatePickerBinding

class DatePickerDialog(context: Context) : Dialog(context) {

    var mOnDateSelect: OnDateSelect? = null
    var binding: DialogDatePickerBinding? = null
    private var cancelled = false

    init {
        // The picker's date goes to the listener when the dialog is closed, unless it was cancelled
        setOnCancelListener { cancelled = true }
        setOnDismissListener {
            val picker = binding?.datePicker
            if (!cancelled && picker != null) mOnDateSelect?.onDateSelect(picker.year, picker.month, picker.dayOfMonth)
            cancelled = false
        }
    }

    interface OnDateSelect {
        /** month is zero-based, as DatePicker gives it. */
        fun onDateSelect(year: Int, month: Int, dayOfMonth: Int)
    }
}
