/*
 * The constructor fills SecondLiveBigViewHolder's image, title and date from the row; unbind nulls
 * them and drops the holder, so it may run only once per binding.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class SecondLiveBigViewHolder_ViewBinding implements Unbinder {
  private SecondLiveBigViewHolder target;

  public SecondLiveBigViewHolder_ViewBinding(SecondLiveBigViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws, leaving fields set by earlier lines in place.
    target.image_news_view_item = Utils.findRequiredViewAsType(source, R.id.image_news_view_item, "field 'image_news_view_item'", ImageView.class);
    target.text_news_view_title = Utils.findRequiredViewAsType(source, R.id.text_news_view_title, "field 'text_news_view_title'", TextView.class);
    target.text_news_view_date = Utils.findRequiredViewAsType(source, R.id.text_news_view_date, "field 'text_news_view_date'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondLiveBigViewHolder target = this.target;
    // A repeated unbind throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_news_view_item = null;
    target.text_news_view_title = null;
    target.text_news_view_date = null;
  }
}
