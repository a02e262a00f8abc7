/*
 * The constructor assigns SecondLiveViewHolder's four fields from the row in declaration order;
 * unbind clears the same four and releases the holder. Keep the two lists in step when fields
 * change.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class SecondLiveViewHolder_ViewBinding implements Unbinder {
  private SecondLiveViewHolder target;

  public SecondLiveViewHolder_ViewBinding(SecondLiveViewHolder target, View source) {
    this.target = target;

    target.image_news_view_item = Utils.findRequiredViewAsType(source, R.id.image_news_view_item, "field 'image_news_view_item'", ImageView.class);
    target.text_news_view_title = Utils.findRequiredViewAsType(source, R.id.text_news_view_title, "field 'text_news_view_title'", TextView.class);
    target.text_news_view_date = Utils.findRequiredViewAsType(source, R.id.text_news_view_date, "field 'text_news_view_date'", TextView.class);
    // live_img is the only id here that SecondLiveBigViewHolder_ViewBinding does not also look up.
    target.live_img = Utils.findRequiredViewAsType(source, R.id.live_img, "field 'live_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecondLiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind fails at the guard above.
    this.target = null;

    target.image_news_view_item = null;
    target.text_news_view_title = null;
    target.text_news_view_date = null;
    target.live_img = null;
  }
}
