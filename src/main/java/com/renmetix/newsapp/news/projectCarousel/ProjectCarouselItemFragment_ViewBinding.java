/*
 * Sets the fragment's RecyclerView field from the inflated page layout, and on unbind releases
 * that field together with the fragment reference.
 */
package com.renmetix.newsapp.news.projectCarousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class ProjectCarouselItemFragment_ViewBinding implements Unbinder {
    private ProjectCarouselItemFragment target;

    public ProjectCarouselItemFragment_ViewBinding(ProjectCarouselItemFragment target, View source) {
        this.target = target;

        // This throws if recycler_view is missing from the layout or is not a RecyclerView.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProjectCarouselItemFragment target = this.target;
        // The early return makes a second unbind harmless, because the first call nulls the
        // target.
        if (target == null) return;
        this.target = null;

        target.recycler_view = null;
    }
}
