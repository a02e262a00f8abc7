/*
 * Binds LiveContentViewHolder's two view fields. The constructor looks up each view by id in
 * source and checks its type, and unbind nulls the fields and the target so the views are no
 * longer referenced.
 */
package com.renmetix.newsapp.live.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.renmetix.newsapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveContentViewHolder_ViewBinding implements Unbinder {
  private LiveContentViewHolder target;

  @UiThread
  public LiveContentViewHolder_ViewBinding(LiveContentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and names
    // the field in its message.
    target.player_layout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'player_layout'", FrameLayout.class);
    target.live_title = Utils.findRequiredViewAsType(source, R.id.live_title, "field 'live_title'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveContentViewHolder target = this.target;
    // The first unbind nulls target, so calling it a second time throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player_layout = null;
    target.live_title = null;
  }
}
