package com.renmetix.newsapp.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a submit button row; no inflate or bind is declared.
 */
public final class ItemEventSubmitBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button sendBTN;

    public ItemEventSubmitBinding(ConstraintLayout rootView, Button sendBTN) {
        this.rootView = rootView;
        this.sendBTN = sendBTN;
    }
}
