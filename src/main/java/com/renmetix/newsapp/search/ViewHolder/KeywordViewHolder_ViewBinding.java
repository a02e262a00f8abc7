/*
 * Sets and clears the keyword row's text view on a KeywordViewHolder. The constructor looks the
 * view up as a required TextView and fails if it is missing or of another type. unbind nulls the
 * field and throws if called twice.
 */
package com.renmetix.newsapp.search.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class KeywordViewHolder_ViewBinding implements Unbinder {
    private KeywordViewHolder target;

    public KeywordViewHolder_ViewBinding(KeywordViewHolder target, View source) {
        this.target = target;

        target.text_view_key_word_name = Utils.findRequiredViewAsType(source, R.id.text_view_key_word_name, "field 'text_view_key_word_name'", TextView.class);
    }

    @Override
    public void unbind() {
        KeywordViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_view_key_word_name = null;
    }
}
