/*
 * Keeps an EventContentReplayModel's answer in step with an Android text field. Each text change
 * stores the trimmed text into the model given to the constructor, and getEventContactInfo hands
 * that same model back.
 */
package com.renmetix.newsapp.event;

import android.text.Editable;
import android.text.TextWatcher;

import com.renmetix.newsapp.been.event.EventContentReplayModel;

public class EditTextWatcher implements TextWatcher {

    private EventContentReplayModel mEventContactInfo;

    public EditTextWatcher(EventContentReplayModel eventContactInfo) {
        mEventContactInfo = eventContactInfo;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change. Trimming means a field holding only spaces stores an empty answer.
        mEventContactInfo.setAnswer(s.toString().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public EventContentReplayModel getEventContactInfo() {
        return mEventContactInfo;
    }
}
