/*
 * Assigns the activity's view fields from its inflated layout and clears them on teardown. The
 * constructor finds each view by id in source and casts it to the field's type. unbind may run
 * only once per binding, and only after the activity has stopped using those views.
 */
package com.renmetix.newsapp.broke;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class BrokeActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which activity to clear; it is set to null on the first unbind so
     * a repeat call can be detected.
     */
    private BrokeActivity target;

    public BrokeActivity_ViewBinding(BrokeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing from source or holds another view type, so a layout mismatch fails here at
        // bind time.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.edit_member_info = Utils.findRequiredViewAsType(source, R.id.edit_member_info, "field 'edit_member_info'", Button.class);
        target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", Button.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
        target.refreshRL = Utils.findRequiredViewAsType(source, R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
        target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        BrokeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views; code that reads them
        // afterwards gets null.
        target.mToolbar = null;
        target.toolbar_title = null;
        target.mRecyclerView = null;
        target.edit_member_info = null;
        target.next_step = null;
        target.progress_bar = null;
        target.alertTV = null;
        target.refreshRL = null;
        target.nested_scroll_view = null;
    }
}
