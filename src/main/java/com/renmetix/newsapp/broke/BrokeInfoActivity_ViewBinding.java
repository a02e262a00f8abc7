/*
 * Assigns the activity's toolbar, text inputs, upload preview and status views from its inflated
 * layout, and clears them again on teardown. Each lookup in the constructor finds a view by id in
 * source and checks it against the field's declared type. unbind reverses this once, and a second
 * call throws.
 */
package com.renmetix.newsapp.broke;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SearchEditText;

public class BrokeInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it both as the activity to
     * clear and as the already-cleared flag.
     */
    private BrokeInfoActivity target;

    public BrokeInfoActivity_ViewBinding(BrokeInfoActivity target, View source) {
        this.target = target;

        // The id and the field name differ here; the quoted field name only feeds the error
        // message thrown when the id is missing or has the wrong type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // Bound as SearchEditText, so the view at this id must be that class or a subclass, or the
        // type check throws.
        target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", SearchEditText.class);
        target.main_title_remaining = Utils.findRequiredViewAsType(source, R.id.main_title_remaining, "field 'main_title_remaining'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", SearchEditText.class);
        target.content_remaining = Utils.findRequiredViewAsType(source, R.id.content_remaining, "field 'content_remaining'", TextView.class);
        target.upload_file_layout = Utils.findRequiredViewAsType(source, R.id.upload_file_layout, "field 'upload_file_layout'", RelativeLayout.class);
        target.broke_notice = Utils.findRequiredViewAsType(source, R.id.broke_notice, "field 'broke_notice'", TextView.class);
        target.private_statement = Utils.findRequiredViewAsType(source, R.id.private_statement, "field 'private_statement'", TextView.class);
        target.upload_preview = Utils.findRequiredViewAsType(source, R.id.upload_preview, "field 'upload_preview'", ImageView.class);
        target.upload_hint = Utils.findRequiredViewAsType(source, R.id.upload_hint, "field 'upload_hint'", TextView.class);
        target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
        target.upload_progress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'upload_progress'", ProgressBar.class);
        target.upload_status = Utils.findRequiredViewAsType(source, R.id.upload_status, "field 'upload_status'", TextView.class);
        target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
        target.ic_video = Utils.findRequiredViewAsType(source, R.id.ic_video, "field 'ic_video'", ImageView.class);
        // Lookups run in order and each can throw, so a failure on a later id leaves the fields
        // before it already assigned.
        target.file_delete = Utils.findRequiredViewAsType(source, R.id.file_delete, "field 'file_delete'", ImageView.class);
    }

    @Override
    public void unbind() {
        BrokeInfoActivity target = this.target;
        // Throws instead of returning, so a double unbind is reported.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is set back to null, releasing the activity's hold on the views.
        target.mToolbar = null;
        target.toolbar_title = null;
        target.main_title = null;
        target.main_title_remaining = null;
        target.content = null;
        target.content_remaining = null;
        target.upload_file_layout = null;
        target.broke_notice = null;
        target.private_statement = null;
        target.upload_preview = null;
        target.upload_hint = null;
        target.btn_send = null;
        target.upload_progress = null;
        target.upload_status = null;
        target.nested_scroll_view = null;
        target.ic_video = null;
        target.file_delete = null;
    }
}
