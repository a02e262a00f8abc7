/*
 * Fills and clears the four view fields of RankTagViewHolder. The constructor looks up each view
 * in source by its id and casts it to the field's type, and any missing id or wrong type stops the
 * binding with an error. unbind nulls every field and drops target, so a second unbind throws.
 */
package com.renmetix.newsapp.recommendPushList.hottag.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class RankTagViewHolder_ViewBinding implements Unbinder {
    private RankTagViewHolder target;

    @UiThread
    public RankTagViewHolder_ViewBinding(RankTagViewHolder target, View source) {
        this.target = target;

        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, com.verizon.ads.R.id.title, "field 'title'", TextView.class);
        target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
        target.selector = Utils.findRequiredViewAsType(source, R.id.selector, "field 'selector'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankTagViewHolder target = this.target;
        // Because the field is cleared on the next line, any later unbind call finds null here and
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the holder's references to the row's views; after this,
        // reading them from the holder gives null.
        target.rank = null;
        target.title = null;
        target.views = null;
        target.selector = null;
    }
}
