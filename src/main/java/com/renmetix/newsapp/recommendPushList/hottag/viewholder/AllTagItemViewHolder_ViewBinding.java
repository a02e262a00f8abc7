/*
 * Fills and clears the single view field of AllTagItemViewHolder. The constructor finds the view
 * in source by id, casts it and assigns it to target; unbind nulls that field and drops target, so
 * a second unbind throws.
 */
package com.renmetix.newsapp.recommendPushList.hottag.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class AllTagItemViewHolder_ViewBinding implements Unbinder {
    private AllTagItemViewHolder target;

    @UiThread
    public AllTagItemViewHolder_ViewBinding(AllTagItemViewHolder target, View source) {
        this.target = target;

        // The required lookup raises an error when source has no view with this id or the view is
        // not a TextView, and the quoted text names the field in that error.
        target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllTagItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tag = null;
    }
}
