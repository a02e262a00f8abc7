/*
 * Fills the nine @BindView fields of LiveContentActivity by looking up each view id in the source
 * view, and unbind sets them back to null. A binding can be cleared only once: unbind drops its
 * target and throws if it is called again.
 */
package com.renmetix.newsapp.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class LiveContentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks that the bindings were already cleared.
   */
  private LiveContentActivity target;

  public LiveContentActivity_ViewBinding(LiveContentActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has another type, so a layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.live_content_online_time = Utils.findRequiredViewAsType(source, R.id.live_content_online_time, "field 'live_content_online_time'", TextView.class);
    target.live_content_content = Utils.findRequiredViewAsType(source, R.id.live_content_content, "field 'live_content_content'", TextView.class);
    target.live_recycler_view = Utils.findRequiredViewAsType(source, R.id.live_recycler_view, "field 'live_recycler_view'", RecyclerView.class);
    target.relative_layout_face_book = Utils.findRequiredViewAsType(source, R.id.relative_layout_face_book, "field 'relative_layout_face_book'", RelativeLayout.class);
    target.live_content_title = Utils.findRequiredViewAsType(source, R.id.live_content_title, "field 'live_content_title'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveContentActivity target = this.target;
    // A second unbind call reaches this line with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.toolbar = null;
    target.live_content_online_time = null;
    target.live_content_content = null;
    target.live_recycler_view = null;
    target.relative_layout_face_book = null;
    target.live_content_title = null;
    target.progress_bar = null;
    target.refreshRL = null;
    target.alertTV = null;
  }
}
