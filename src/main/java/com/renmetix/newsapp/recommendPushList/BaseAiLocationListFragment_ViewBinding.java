/*
 * Assigns the six bound view fields of BaseAiLocationListFragment from the root view given to
 * ButterKnife.bind. Binding fails with an exception if any id is missing or its view has another
 * type. unbind nulls the same fields, and the target is held only until then.
 */
package com.renmetix.newsapp.recommendPushList;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.RecyclerView_EmptyView;

public class BaseAiLocationListFragment_ViewBinding implements Unbinder {
    private BaseAiLocationListFragment target;

    @UiThread
    public BaseAiLocationListFragment_ViewBinding(BaseAiLocationListFragment target, View source) {
        this.target = target;
        // The quoted string names the field in the error raised when its view cannot be found or
        // cast.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView_EmptyView.class);
        target.alertTV = Utils.findRequiredViewAsType(source, R.id.alert_text, "field 'alertTV'", TextView.class);
        target.refreshRL = Utils.findRequiredViewAsType(source, R.id.loadingRel, "field 'refreshRL'", LinearLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
        target.locateLoadingTV = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'locateLoadingTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseAiLocationListFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mRecyclerView = null;
        target.alertTV = null;
        target.refreshRL = null;
        target.empty_view = null;
        target.locateLoadingTV = null;
    }
}
