/*
 * Fills the dialog's four bound view fields by looking each ID up in a source view and casting it,
 * and clears them again on unbind.
 */
package com.renmetix.newsapp.Custom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class AboutUsDialog_ViewBinding implements Unbinder {
    private AboutUsDialog target;

    @UiThread
    public AboutUsDialog_ViewBinding(AboutUsDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the ID is absent or the view has another type, and it
        // names the field in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        AboutUsDialog target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbar_title = null;
        target.content = null;
        target.img = null;
    }

}
