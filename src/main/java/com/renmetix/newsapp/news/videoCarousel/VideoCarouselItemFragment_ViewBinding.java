/*
 * Wires a VideoCarouselItemFragment to its inflated page view. The constructor looks up the page
 * layout, thumbnail, title and date views and assigns them to the fragment's fields. unbind()
 * releases them again.
 */
package com.renmetix.newsapp.news.videoCarousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class VideoCarouselItemFragment_ViewBinding implements Unbinder {
  private VideoCarouselItemFragment target;

  public VideoCarouselItemFragment_ViewBinding(VideoCarouselItemFragment target, View source) {
    this.target = target;

    // These fields are package-private in the fragment, which is why the binder is in the same
    // package.
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", RelativeLayout.class);
    target.video_img = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'video_img'", ImageView.class);
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.text_news_view_date = Utils.findRequiredViewAsType(source, R.id.text_news_view_date, "field 'text_news_view_date'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoCarouselItemFragment target = this.target;
    // Nulling the target first makes repeated unbind() calls harmless, because a later call finds
    // null and returns.
    this.target = null;
    if (target == null) return;

    target.video_layout = null;
    target.video_img = null;
    target.video_title = null;
    target.text_news_view_date = null;
  }
}
