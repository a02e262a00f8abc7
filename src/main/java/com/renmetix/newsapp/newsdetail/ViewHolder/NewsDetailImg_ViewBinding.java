/*
 * Looks up the news_detail_img view for NewsDetailImg and later releases it. The held target is
 * set to null before the field is cleared, which makes a second unbind throw.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class NewsDetailImg_ViewBinding implements Unbinder {
  private NewsDetailImg target;

  @UiThread
  public NewsDetailImg_ViewBinding(NewsDetailImg target, View source) {
    this.target = target;

    target.news_img = Utils.findRequiredViewAsType(source, R.id.news_detail_img, "field 'news_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailImg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_img = null;
  }
}
