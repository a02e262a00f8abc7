/*
 * The constructor fills the five fields of NewsListFlurryADViewHolder from the row, one typed
 * lookup each; unbind nulls the same five and releases the holder, and a second unbind throws.
 * Lookup order matches unbind order, so adding a field means adding a line to both.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class NewsListFlurryADViewHolder_ViewBinding implements Unbinder {
  private NewsListFlurryADViewHolder target;

  public NewsListFlurryADViewHolder_ViewBinding(NewsListFlurryADViewHolder target, View source) {
    this.target = target;

    // Each lookup both finds the id and casts; a view of the wrong class throws
    // IllegalStateException here rather than a ClassCastException later.
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", RelativeLayout.class);
    target.text_sponsor = Utils.findRequiredViewAsType(source, R.id.text_sponsor, "field 'text_sponsor'", TextView.class);
    target.text_ad_title = Utils.findRequiredViewAsType(source, R.id.text_ad_title, "field 'text_ad_title'", TextView.class);
    target.native_ad = Utils.findRequiredViewAsType(source, R.id.native_ad, "field 'native_ad'", ImageView.class);
    target.ad_sponsor = Utils.findRequiredViewAsType(source, R.id.ad_sponsor, "field 'ad_sponsor'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListFlurryADViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_layout = null;
    target.text_sponsor = null;
    target.text_ad_title = null;
    target.native_ad = null;
    target.ad_sponsor = null;
  }
}
