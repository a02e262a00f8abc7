/*
 * Connects NewsDetailVideo's ImageView field to the news_detail_video view and disconnects it on
 * unbind. A second unbind throws because the target has already been cleared.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class NewsDetailVideo_ViewBinding implements Unbinder {
  private NewsDetailVideo target;

  @UiThread
  public NewsDetailVideo_ViewBinding(NewsDetailVideo target, View source) {
    this.target = target;

    // Type-checked lookup: a missing view, or one that is not an ImageView, fails here.
    target.news_detail_video = Utils.findRequiredViewAsType(source, R.id.news_detail_video, "field 'news_detail_video'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_detail_video = null;
  }
}
