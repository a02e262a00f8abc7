/*
 * Fills NewsListBigAD.ad_layout from the row in the constructor and clears it in unbind, holding
 * on to the holder between the two calls.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class NewsListBigAD_ViewBinding implements Unbinder {
  private NewsListBigAD target;

  public NewsListBigAD_ViewBinding(NewsListBigAD target, View source) {
    this.target = target;

    // Also throws if the view found at that id is not a RelativeLayout, with the quoted field name
    // in the message.
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsListBigAD target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_layout = null;
  }
}
