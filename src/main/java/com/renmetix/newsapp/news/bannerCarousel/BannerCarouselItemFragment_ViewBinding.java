/*
 * Assigns the fragment's image view field from the inflated layout, and on unbind releases both
 * that field and the fragment reference.
 */
package com.renmetix.newsapp.news.bannerCarousel;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class BannerCarouselItemFragment_ViewBinding implements Unbinder {
    private BannerCarouselItemFragment target;

    public BannerCarouselItemFragment_ViewBinding(BannerCarouselItemFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the layout has no view with this id or if
        // the view is not an ImageView.
        target.simple_drawee_view = Utils.findRequiredViewAsType(source, R.id.simple_drawee_view, "field 'simple_drawee_view'", ImageView.class);
    }

    @Override
    public void unbind() {
        BannerCarouselItemFragment target = this.target;
        // After the first unbind the target is null, so any later call returns here and does
        // nothing.
        if (target == null) return;
        this.target = null;

        target.simple_drawee_view = null;
    }
}
