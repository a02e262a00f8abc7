/*
 * Pairs with NewsDetailNewsTitle: the constructor stores the holder and fills its title field from
 * the news_detail_title view. unbind drops the stored holder and clears that field.
 */
package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class NewsDetailNewsTitle_ViewBinding implements Unbinder {
  private NewsDetailNewsTitle target;

  @UiThread
  public NewsDetailNewsTitle_ViewBinding(NewsDetailNewsTitle target, View source) {
    this.target = target;

    // Fails fast when the layout has no news_detail_title view or that view is not a TextView.
    target.news_detail_title = Utils.findRequiredViewAsType(source, R.id.news_detail_title, "field 'news_detail_title'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsDetailNewsTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news_detail_title = null;
  }
}
