/*
 * The constructor fills NewsListItem's four fields from the row, checking that the main image is a
 * NewsItemImageView; unbind nulls them and releases the holder, after which another unbind throws.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

public class NewsListItem_ViewBinding implements Unbinder {
  private NewsListItem target;

  public NewsListItem_ViewBinding(NewsListItem target, View source) {
    this.target = target;

    // Throws IllegalStateException if the view at image_news_view_item is not a NewsItemImageView,
    // even though other holders bind the same id as a plain ImageView.
    target.image_news_view_item = Utils.findRequiredViewAsType(source, R.id.image_news_view_item, "field 'image_news_view_item'", NewsItemImageView.class);
    target.image_news_view_video = Utils.findRequiredViewAsType(source, R.id.image_news_view_video, "field 'image_news_view_video'", ImageView.class);
    target.text_news_view_title = Utils.findRequiredViewAsType(source, R.id.text_news_view_title, "field 'text_news_view_title'", TextView.class);
    target.text_news_view_date = Utils.findRequiredViewAsType(source, R.id.text_news_view_date, "field 'text_news_view_date'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops keeping the holder reachable; the fields are then nulled
    // through the local copy.
    this.target = null;

    target.image_news_view_item = null;
    target.image_news_view_video = null;
    target.text_news_view_title = null;
    target.text_news_view_date = null;
  }
}
