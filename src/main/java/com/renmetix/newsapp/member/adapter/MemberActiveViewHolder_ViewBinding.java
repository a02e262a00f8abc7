/*
 * Fills and clears the image field of an active-item holder. The constructor looks the view up by
 * id in the source view, and unbind drops both the holder link and the field.
 */
package com.renmetix.newsapp.member.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.renmetix.newsapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemberActiveViewHolder_ViewBinding implements Unbinder {
  private MemberActiveViewHolder target;

  @UiThread
  public MemberActiveViewHolder_ViewBinding(MemberActiveViewHolder target, View source) {
    this.target = target;

    target.member_active = Utils.findRequiredViewAsType(source, R.id.member_active, "field 'member_active'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActiveViewHolder target = this.target;
    // A second unbind finds the holder link already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.member_active = null;
  }
}
