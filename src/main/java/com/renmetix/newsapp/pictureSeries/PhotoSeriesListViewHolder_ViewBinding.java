/*
 * Looks up the six row views of a photo series list item by ID, assigns them to the holder's
 * public fields, and sets them back to null on unbind.
 */
package com.renmetix.newsapp.pictureSeries;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.PhotoSeriesImageView;

public class PhotoSeriesListViewHolder_ViewBinding implements Unbinder {
  private PhotoSeriesListViewHolder target;

  @UiThread
  public PhotoSeriesListViewHolder_ViewBinding(PhotoSeriesListViewHolder target, View source) {
    this.target = target;

    target.image_live_view_item = Utils.findRequiredViewAsType(source, R.id.image_live_view_item, "field 'image_live_view_item'", PhotoSeriesImageView.class);
    target.text_live_view_title = Utils.findRequiredViewAsType(source, R.id.text_live_view_title, "field 'text_live_view_title'", TextView.class);
    target.text_live_view_item_date = Utils.findRequiredViewAsType(source, R.id.text_live_view_item_date, "field 'text_live_view_item_date'", TextView.class);
    target.image_live_view_item_live = Utils.findRequiredViewAsType(source, R.id.image_live_view_item_live, "field 'image_live_view_item_live'", ImageView.class);
    target.play_hint = Utils.findRequiredViewAsType(source, R.id.play_hint, "field 'play_hint'", ImageView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSeriesListViewHolder target = this.target;
    // Unbinding twice throws; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.image_live_view_item = null;
    target.text_live_view_title = null;
    target.text_live_view_item_date = null;
    target.image_live_view_item_live = null;
    target.play_hint = null;
    target.title_layout = null;
  }
}
