/*
 * ButterKnife binding for TeachingUtil. It looks up the four required views by id in the dialog's
 * decor view or a given root and assigns them to the dialog's fields. unbind sets them back to
 * null.
 */
package com.renmetix.newsapp.Utils;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.custom.ScrollAbleViewPager;
import com.renmetix.newsapp.R;

public class TeachingUtil_ViewBinding implements Unbinder {
    private TeachingUtil target;

    @UiThread
    public TeachingUtil_ViewBinding(TeachingUtil target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeachingUtil_ViewBinding(TeachingUtil target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has the wrong type; the
        // string names the field in that error.
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ScrollAbleViewPager.class);
        target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
        target.confirmRL = Utils.findRequiredViewAsType(source, R.id.confirmRL, "field 'confirmRL'", RelativeLayout.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        TeachingUtil target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_pager = null;
        target.skip = null;
        target.confirmRL = null;
        target.tab_layout = null;
    }
}
