/*
 * Assigns the holder's radio button from its row view and clears it on unbind, throwing at
 * construction if mRadioButton's id is absent or is not a RadioButton.
 */
package com.renmetix.newsapp.broke.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class BrokeTypeViewHolder_ViewBinding implements Unbinder {
    private BrokeTypeViewHolder target;

    public BrokeTypeViewHolder_ViewBinding(BrokeTypeViewHolder target, View source) {
        this.target = target;

        target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.mRadioButton, "field 'mRadioButton'", RadioButton.class);
    }

    @Override
    public void unbind() {
        BrokeTypeViewHolder target = this.target;
        // A repeated unbind throws rather than nulling the field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioButton = null;
    }
}
