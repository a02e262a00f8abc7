/*
 * Binds SettingDefaultViewHolder's icon ImageView and title TextView from the row view on
 * construction; unbind nulls both and clears target, so calling it twice throws
 * IllegalStateException.
 */
package com.renmetix.newsapp.setting.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class SettingDefaultViewHolder_ViewBinding implements Unbinder {
  private SettingDefaultViewHolder target;

  @UiThread
  public SettingDefaultViewHolder_ViewBinding(SettingDefaultViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingDefaultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes every later unbind fail fast instead of
    // touching a released holder.
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
