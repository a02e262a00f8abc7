/*
 * ButterKnife.bind finds this class by the holder's name and runs its constructor, which fills the
 * holder's two view fields from the row; unbind empties them and drops the holder, and works only
 * once.
 */
package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class LiveVideoViewHolder_ViewBinding implements Unbinder {
  private LiveVideoViewHolder target;

  public LiveVideoViewHolder_ViewBinding(LiveVideoViewHolder target, View source) {
    this.target = target;

    target.player_layout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'player_layout'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveVideoViewHolder target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player_layout = null;
    target.tv_title = null;
  }
}
