/*
 * The constructor copies four views from the row into NewsListItemBig in the order image, title,
 * play hint, date; unbind clears the same four and drops the holder, so it can run once.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class NewsListItemBig_ViewBinding implements Unbinder {
  private NewsListItemBig target;

  public NewsListItemBig_ViewBinding(NewsListItemBig target, View source) {
    this.target = target;

    target.image_news_view_item = Utils.findRequiredViewAsType(source, R.id.image_news_view_item, "field 'image_news_view_item'", ImageView.class);
    target.text_news_view_title = Utils.findRequiredViewAsType(source, R.id.text_news_view_title, "field 'text_news_view_title'", TextView.class);
    // NewsListItem's binding looks up image_news_view_video instead of this id, so a row for this
    // holder must carry news_play_hint.
    target.news_play_hint = Utils.findRequiredViewAsType(source, R.id.news_play_hint, "field 'news_play_hint'", ImageView.class);
    target.text_news_view_date = Utils.findRequiredViewAsType(source, R.id.text_news_view_date, "field 'text_news_view_date'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListItemBig target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_news_view_item = null;
    target.text_news_view_title = null;
    target.news_play_hint = null;
    target.text_news_view_date = null;
  }
}
