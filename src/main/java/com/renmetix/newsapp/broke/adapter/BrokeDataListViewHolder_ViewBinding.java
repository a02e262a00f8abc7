/*
 * Assigns and later clears the single input-layout field of a list-row holder, failing at
 * construction if ti_input's id is missing or of another type.
 */
package com.renmetix.newsapp.broke.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CustomTextInputLayout;

public class BrokeDataListViewHolder_ViewBinding implements Unbinder {
    private BrokeDataListViewHolder target;

    public BrokeDataListViewHolder_ViewBinding(BrokeDataListViewHolder target, View source) {
        this.target = target;

        target.ti_input = Utils.findRequiredViewAsType(source, R.id.ti_input, "field 'ti_input'", CustomTextInputLayout.class);
    }

    @Override
    public void unbind() {
        BrokeDataListViewHolder target = this.target;
        // Only the first unbind clears the field; a repeat throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ti_input = null;
    }
}
