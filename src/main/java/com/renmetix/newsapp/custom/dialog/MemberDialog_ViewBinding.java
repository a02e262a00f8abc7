/*
 * Assigns a MemberDialog's img field from the view with that id under a given root, and clears it
 * on unbind; a second unbind throws because target is already null.
 */
package com.renmetix.newsapp.custom.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class MemberDialog_ViewBinding implements Unbinder {
  private MemberDialog target;

  public MemberDialog_ViewBinding(MemberDialog target, View source) {
    this.target = target;

    // Throws if no view has this id or if it is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
