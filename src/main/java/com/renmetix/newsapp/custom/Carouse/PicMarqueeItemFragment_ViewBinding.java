/*
 * Links PicMarqueeItemFragment's four view fields (image, title, date and the tappable layout) to
 * views found by id under a given root. Each lookup throws if the view is missing or has the wrong
 * type. unbind clears the fields and the target.
 */
package com.renmetix.newsapp.custom.Carouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class PicMarqueeItemFragment_ViewBinding implements Unbinder {
  private PicMarqueeItemFragment target;

  @UiThread
  public PicMarqueeItemFragment_ViewBinding(PicMarqueeItemFragment target, View source) {
    this.target = target;

    target.image_news_view_item = Utils.findRequiredViewAsType(source, R.id.image_news_view_item, "field 'image_news_view_item'", ImageView.class);
    target.text_news_view_title = Utils.findRequiredViewAsType(source, R.id.text_news_view_title, "field 'text_news_view_title'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", RelativeLayout.class);
    target.text_news_view_date = Utils.findRequiredViewAsType(source, R.id.text_news_view_date, "field 'text_news_view_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicMarqueeItemFragment target = this.target;
    // Releasing twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be reclaimed, and it means any later use of them by the
    // fragment fails fast.
    target.image_news_view_item = null;
    target.text_news_view_title = null;
    target.item_layout = null;
    target.text_news_view_date = null;
  }
}
