/*
 * Connects a SearchActivity's view fields to the views found under a root view, and later detaches
 * them. The constructor looks up each required view by id and type and stores it on the target.
 * unbind clears every one of those fields and may run only once per binding.
 */
package com.renmetix.newsapp.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sandrios.sandriosCamera.R;
import com.renmetix.newsapp.custom.RecyclerView_EmptyView;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType fails if the id is absent or the view is
        // not of the given class, and the quoted field name is used to describe that failure.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mKeywordList = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.keyword_list, "field 'mKeywordList'", RecyclerView.class);
        target.mResultsList = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.results_list, "field 'mResultsList'", RecyclerView_EmptyView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.refreshRL = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
        target.alertTV = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.alertTV, "field 'alertTV'", TextView.class);
        target.noResultRL = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.noResultRL, "field 'noResultRL'", RelativeLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.search_key_word = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.search_key_word, "field 'search_key_word'", EditText.class);
        target.ic_clear = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.ic_clear, "field 'ic_clear'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second call throws instead of passing silently, because the first call drops the
        // target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity holding on to its views; code that reads them
        // after unbind sees null.
        target.mToolbar = null;
        target.mKeywordList = null;
        target.mResultsList = null;
        target.progress_bar = null;
        target.refreshRL = null;
        target.alertTV = null;
        target.noResultRL = null;
        target.toolbar_title = null;
        target.search_key_word = null;
        target.ic_clear = null;
    }
}
