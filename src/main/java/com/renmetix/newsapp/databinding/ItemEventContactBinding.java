package com.renmetix.newsapp.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SearchEditText;

/**
 * Holds a titled input row with a hint. hint and title share a type, so swapping them in the
 * constructor still compiles.
 */
public final class ItemEventContactBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView hint;

    public final SearchEditText input;

    public final TextView title;

    public ItemEventContactBinding(ConstraintLayout rootView, TextView hint, SearchEditText input,
            TextView title) {
        this.rootView = rootView;
        this.hint = hint;
        this.input = input;
        this.title = title;
    }
}
