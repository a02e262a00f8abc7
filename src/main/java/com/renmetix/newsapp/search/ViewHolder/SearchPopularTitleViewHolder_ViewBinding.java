/*
 * Attaches and detaches the two text views of a SearchPopularTitleViewHolder. The constructor
 * finds each by id as a required TextView and stores it on the holder, failing on a missing id or
 * a wrong type. unbind drops the holder reference first and then nulls both fields, so a second
 * call throws IllegalStateException.
 */
package com.renmetix.newsapp.search.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class SearchPopularTitleViewHolder_ViewBinding implements Unbinder {
    private SearchPopularTitleViewHolder target;

    public SearchPopularTitleViewHolder_ViewBinding(SearchPopularTitleViewHolder target, View source) {
        this.target = target;

        target.text_view_title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'text_view_title'", TextView.class);
        target.image_view_record_clean = Utils.findRequiredViewAsType(source, R.id.image_view_record_clean, "field 'image_view_record_clean'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchPopularTitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_view_title = null;
        target.image_view_record_clean = null;
    }
}
