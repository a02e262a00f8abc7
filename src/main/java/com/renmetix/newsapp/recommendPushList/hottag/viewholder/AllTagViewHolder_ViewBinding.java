/*
 * Binds the two view fields of AllTagViewHolder and clears them again. The constructor looks up
 * each view in source by id and casts it to the field's type; unbind nulls both fields and drops
 * the target reference.
 */
package com.renmetix.newsapp.recommendPushList.hottag.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class AllTagViewHolder_ViewBinding implements Unbinder {
    private AllTagViewHolder target;

    @UiThread
    public AllTagViewHolder_ViewBinding(AllTagViewHolder target, View source) {
        this.target = target;

        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", TextView.class);
        // The nested list must be a RecyclerView in the layout, because the required lookup fails
        // when the found view cannot be cast to that class.
        target.tag_list = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tag_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllTagViewHolder target = this.target;
        // target is set to null below, so this check makes a second unbind fail loudly and keeps
        // it from clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.group = null;
        target.tag_list = null;
    }
}
