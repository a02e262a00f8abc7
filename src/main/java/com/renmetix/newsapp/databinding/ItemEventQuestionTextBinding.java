package com.renmetix.newsapp.databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a question label with its answer EditText; no factory method is declared.
 */
public final class ItemEventQuestionTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final EditText answers;

    public final TextView questions;

    public ItemEventQuestionTextBinding(ConstraintLayout rootView, EditText answers,
            TextView questions) {
        this.rootView = rootView;
        this.answers = answers;
        this.questions = questions;
    }
}
