/*
 * Fills and clears the tag_name field of TagNewsFreezeViewHolder. The constructor finds the
 * TextView in source by id, and unbind nulls the field and drops the target reference.
 */
package com.renmetix.newsapp.recommendPushList.hottag.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class TagNewsFreezeViewHolder_ViewBinding implements Unbinder {
    private TagNewsFreezeViewHolder target;

    @UiThread
    public TagNewsFreezeViewHolder_ViewBinding(TagNewsFreezeViewHolder target, View source) {
        this.target = target;

        target.tag_name = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tag_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagNewsFreezeViewHolder target = this.target;
        // A null target means unbind already ran, so it throws rather than unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tag_name = null;
    }
}
