/*
 * Copies whatever is typed into an input field into the answer of the model passed at
 * construction, trimmed, on each text change.
 */
package com.renmetix.newsapp.been.event

import android.text.Editable
import android.text.TextWatcher

class EditTextWatcher(val eventContactInfo: EventContentReplayModel) : TextWatcher {
    private var mEventContactInfo: EventContentReplayModel? = null
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Keep the bound model's answer in sync with the trimmed input text
        mEventContactInfo?.answer = s.toString().trim()
    }

    override fun afterTextChanged(s: Editable) {}

    fun eventContactInfo(): EventContentReplayModel {
        return mEventContactInfo!!
    }

    /**
     * Runs after the null initializer above, in declaration order, so the model is always set and
     * eventContactInfo() cannot fail.
     */
    init {
        mEventContactInfo = eventContactInfo
    }
}
