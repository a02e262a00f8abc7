/*
 * Binds and releases the view fields of AiRecommendListActivity. ButterKnife.bind finds this class
 * from the target's class name, and the constructor looks up each id in the root view and assigns
 * it, cast to the field's type. unbind clears the same fields and the stored target, so it works
 * only once.
 */
package com.renmetix.newsapp.recommendPushList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.CustomViewPager;
import com.renmetix.newsapp.custom.wheelview.WheelView;

public class AiRecommendListActivity_ViewBinding implements Unbinder {
    private AiRecommendListActivity target;

    @UiThread
    public AiRecommendListActivity_ViewBinding(AiRecommendListActivity target, View source) {
        this.target = target;
        // Every lookup is required. A missing id, or a view of another type, stops binding with an
        // exception whose message uses the quoted field description.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentViewPager'", CustomViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.wheel_view = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheel_view'", WheelView.class);
        target.arrow_right = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'arrow_right'", ImageView.class);
        target.arrow_left = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'arrow_left'", ImageView.class);
        target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
        target.explanation = Utils.findRequiredViewAsType(source, R.id.explanation, "field 'explanation'", TextView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AiRecommendListActivity target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first means this binding no longer holds the activity.
        this.target = null;

        target.mTitle = null;
        target.mContentViewPager = null;
        target.toolbar = null;
        target.toolbar_title = null;
        target.wheel_view = null;
        target.arrow_right = null;
        target.arrow_left = null;
        target.status_bar = null;
        target.explanation = null;
        target.appbar = null;
    }
}
