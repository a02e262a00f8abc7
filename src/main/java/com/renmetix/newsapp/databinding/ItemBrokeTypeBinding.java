package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBrokeTypeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RadioButton radioButton;

    public ItemBrokeTypeBinding(ConstraintLayout rootView, RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    /**
     * Inflates a row with one required RadioButton, unattached to parent; the caller adds it.
     */
    public static ItemBrokeTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131558533, parent, false);
        int id = 2131362693;
        RadioButton radioButton = ViewBindings.findChildViewById(root, 2131362693);
        if (radioButton != null) {
            return new ItemBrokeTypeBinding((ConstraintLayout)root, radioButton);
        }
        // id is set before the lookup, so the message names the RadioButton's resource. Null
        // follows if the call returns.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
