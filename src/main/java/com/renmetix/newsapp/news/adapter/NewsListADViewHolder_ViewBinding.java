/*
 * The constructor copies three views from the row into NewsListADViewHolder's fields in
 * declaration order; unbind nulls the same three and forgets the holder.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class NewsListADViewHolder_ViewBinding implements Unbinder {
  private NewsListADViewHolder target;

  public NewsListADViewHolder_ViewBinding(NewsListADViewHolder target, View source) {
    this.target = target;

    // If a lookup throws, views assigned by the lines above stay set, so a failing row leaves the
    // holder partly filled.
    target.text_sponsor = Utils.findRequiredViewAsType(source, R.id.text_sponsor, "field 'text_sponsor'", TextView.class);
    target.text_ad_title = Utils.findRequiredViewAsType(source, R.id.text_ad_title, "field 'text_ad_title'", TextView.class);
    target.native_ad = Utils.findRequiredViewAsType(source, R.id.native_ad, "field 'native_ad'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsListADViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any call after this one hits the guard above.
    this.target = null;

    target.text_sponsor = null;
    target.text_ad_title = null;
    target.native_ad = null;
  }
}
