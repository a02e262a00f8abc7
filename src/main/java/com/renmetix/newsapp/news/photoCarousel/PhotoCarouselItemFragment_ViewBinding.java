/*
 * Assigns the fragment's RecyclerView field from the page layout, and on unbind clears that field
 * and the fragment reference.
 */
package com.renmetix.newsapp.news.photoCarousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class PhotoCarouselItemFragment_ViewBinding implements Unbinder {
    private PhotoCarouselItemFragment target;

    public PhotoCarouselItemFragment_ViewBinding(PhotoCarouselItemFragment target, View source) {
        this.target = target;

        // This throws if the layout lacks recycler_view or if that view is not a RecyclerView.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PhotoCarouselItemFragment target = this.target;
        // Repeated unbind calls are no-ops, because the target is cleared on the first one.
        if (target == null) return;
        this.target = null;

        target.recycler_view = null;
    }
}
