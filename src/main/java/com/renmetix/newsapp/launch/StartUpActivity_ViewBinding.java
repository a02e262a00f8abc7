package com.renmetix.newsapp.launch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class StartUpActivity_ViewBinding implements Unbinder {

    private StartUpActivity target;

    public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
        this.target = target;

        // The fields are written directly, so they need at least package access; launch_image is
        // protected and the others are package-private, which this same-package class can reach.
        target.launch_image = Utils.findRequiredViewAsType(source, R.id.launch_image, "field 'launch_image'", ImageView.class);
        target.copy_right = Utils.findRequiredViewAsType(source, R.id.copy_right, "field 'copy_right'", TextView.class);
        target.text_view_skip = Utils.findRequiredViewAsType(source, R.id.text_view_skip, "field 'text_view_skip'", TextView.class);
    }

    @Override
    public void unbind() {
        StartUpActivity target = this.target;
        // A repeated unbind finds target already null and returns without touching the fields.
        if (target == null) {
            return;
        }
        this.target = null;

        target.launch_image = null;
        target.copy_right = null;
        target.text_view_skip = null;
    }
}
