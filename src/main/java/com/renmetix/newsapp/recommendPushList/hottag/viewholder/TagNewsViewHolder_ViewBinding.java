/*
 * Fills and clears all eight view fields of TagNewsViewHolder. The constructor finds each view in
 * source by id and casts it to the field's type, and unbind later nulls every field and drops
 * target.
 */
package com.renmetix.newsapp.recommendPushList.hottag.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.renmetix.newsapp.R;

public class TagNewsViewHolder_ViewBinding implements Unbinder {
    private TagNewsViewHolder target;

    @UiThread
    public TagNewsViewHolder_ViewBinding(TagNewsViewHolder target, View source) {
        this.target = target;

        // Each lookup raises an error naming the quoted field when the id is absent from source,
        // so binding stops at the first missing view.
        target.tag_name = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tag_name'", TextView.class);
        target.view_num = Utils.findRequiredViewAsType(source, R.id.view_num, "field 'view_num'", TextView.class);
        // The class argument must match the view in the layout; for example, a FrameLayout under
        // background_layout would fail the cast to ConstraintLayout.
        target.background_layout = Utils.findRequiredViewAsType(source, R.id.background_layout, "field 'background_layout'", ConstraintLayout.class);
        target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'group_layout'", ConstraintLayout.class);
        target.childLayout = Utils.findRequiredViewAsType(source, R.id.childLayout, "field 'childLayout'", LinearLayout.class);
        target.down_arrow = Utils.findRequiredViewAsType(source, R.id.down_arrow, "field 'down_arrow'", ImageView.class);
        target.selector = Utils.findRequiredViewAsType(source, R.id.selector, "field 'selector'", ImageView.class);
        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", MaterialCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagNewsViewHolder target = this.target;
        // target is cleared just below, so this check turns a repeated unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the row's views; after this,
        // reading them from the holder gives null.
        target.tag_name = null;
        target.view_num = null;
        target.background_layout = null;
        target.group_layout = null;
        target.childLayout = null;
        target.down_arrow = null;
        target.selector = null;
        target.card_view = null;
    }
}
