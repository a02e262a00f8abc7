/*
 * ButterKnife binding that finds the holder's icon and title views by id in the given source view
 * and writes them into its public fields, then clears them again on unbind.
 */
package com.renmetix.newsapp.homePage.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class BottomBarViewHolder_ViewBinding implements Unbinder {

    private BottomBarViewHolder target;

    public BottomBarViewHolder_ViewBinding(BottomBarViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is absent or the
        // view has another type, rather than assigning null.
        target.bottom_bar_icon = Utils.findRequiredViewAsType(source, R.id.bottom_bar_icon, "field 'bottom_bar_icon'", ImageView.class);
        target.bottom_bar_title = Utils.findRequiredViewAsType(source, R.id.bottom_bar_title, "field 'bottom_bar_title'", TextView.class);
    }

    @Override
    public void unbind() {
        BottomBarViewHolder target = this.target;
        // A second unbind finds target already null and returns, so calling it more than once
        // changes nothing.
        if (target == null) {
            return;
        }
        this.target = null;

        target.bottom_bar_icon = null;
        target.bottom_bar_title = null;
    }
}
