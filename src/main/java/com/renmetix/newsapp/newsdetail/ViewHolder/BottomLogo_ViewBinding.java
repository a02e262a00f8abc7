/*
 * Binds BottomLogo's image field to the news_full_image view and clears it again on unbind. A
 * second unbind throws because the target reference is dropped on the first.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class BottomLogo_ViewBinding implements Unbinder {
    private BottomLogo target;

    @UiThread
    public BottomLogo_ViewBinding(BottomLogo target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or not an ImageView, naming the
        // field in its message.
        target.mNewsFullImageView = Utils.findRequiredViewAsType(source, R.id.news_full_image, "field 'mNewsFullImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        BottomLogo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewsFullImageView = null;
    }
}
