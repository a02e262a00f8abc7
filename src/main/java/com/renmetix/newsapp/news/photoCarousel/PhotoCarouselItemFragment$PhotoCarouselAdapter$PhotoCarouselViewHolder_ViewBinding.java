/*
 * Wires the title TextView and the NewsItemImageView of the nested grid-cell view holder from its
 * item view. On unbind it nulls both fields and drops the holder reference.
 */
package com.renmetix.newsapp.news.photoCarousel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

public class PhotoCarouselItemFragment$PhotoCarouselAdapter$PhotoCarouselViewHolder_ViewBinding implements Unbinder {
    private PhotoCarouselItemFragment.PhotoCarouselAdapter.PhotoCarouselViewHolder target;

    public PhotoCarouselItemFragment$PhotoCarouselAdapter$PhotoCarouselViewHolder_ViewBinding(PhotoCarouselItemFragment.PhotoCarouselAdapter.PhotoCarouselViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the cell layout or if the view there has
        // another type.
        target.text_news_view_title = Utils.findRequiredViewAsType(source, R.id.text_news_view_title, "field 'text_news_view_title'", TextView.class);
        target.image_news_view_item = Utils.findRequiredViewAsType(source, R.id.image_news_view_item, "field 'image_news_view_item'", NewsItemImageView.class);
    }

    @Override
    public void unbind() {
        PhotoCarouselItemFragment.PhotoCarouselAdapter.PhotoCarouselViewHolder target = this.target;
        // A repeated unbind returns early, because the first call already cleared the target.
        if (target == null) return;
        this.target = null;

        target.text_news_view_title = null;
        target.image_news_view_item = null;
    }
}
