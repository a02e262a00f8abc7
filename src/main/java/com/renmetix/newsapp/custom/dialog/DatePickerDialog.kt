package com.renmetix.newsapp.custom.dialog

import android.app.Dialog
import android.content.Context

import com.renmetix.newsapp.databinding.DialogDatePickerBinding

class DatePickerDialog(context: Context) : Dialog(context) {

    var mOnDateSelect: OnDateSelect? = null
    var binding: DialogDatePickerBinding? = null

    /**
     * OnDateSelect declares no methods, so implementers receive no callback.
     */
    interface OnDateSelect
}
