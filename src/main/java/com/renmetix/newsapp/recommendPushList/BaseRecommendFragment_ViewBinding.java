/*
 * Fills the five bound view fields of BaseRecommendFragment from the root view passed to
 * ButterKnife.bind. Each lookup throws if its id is missing or its view has another type. unbind
 * drops the target and nulls the same fields, and throws if the bindings were already cleared.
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

public class BaseRecommendFragment_ViewBinding implements Unbinder {
    private BaseRecommendFragment target;

    @UiThread
    public BaseRecommendFragment_ViewBinding(BaseRecommendFragment target, View source) {
        this.target = target;
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView_EmptyView.class);
        target.alertTV = Utils.findRequiredViewAsType(source, R.id.alert_text, "field 'alertTV'", TextView.class);
        target.refreshRL = Utils.findRequiredViewAsType(source, R.id.loadingRel, "field 'refreshRL'", LinearLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means any later unbind call fails the null check above.
        this.target = null;

        target.mProgressBar = null;
        target.mRecyclerView = null;
        target.alertTV = null;
        target.refreshRL = null;
        target.empty_view = null;
    }
}
