/*
 * Links FindUsDialog's three icon fields to views found by id under a given root. Each lookup
 * throws if the view is missing or is not an ImageView. unbind clears the fields and the target.
 */
package com.renmetix.newsapp.custom.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class FindUsDialog_ViewBinding implements Unbinder {
  private FindUsDialog target;

  @UiThread
  public FindUsDialog_ViewBinding(FindUsDialog target, View source) {
    this.target = target;

    target.fbIV = Utils.findRequiredViewAsType(source, R.id.fbIV, "field 'fbIV'", ImageView.class);
    target.youtubeIV = Utils.findRequiredViewAsType(source, R.id.youtubeIV, "field 'youtubeIV'", ImageView.class);
    target.lineIV = Utils.findRequiredViewAsType(source, R.id.lineIV, "field 'lineIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindUsDialog target = this.target;
    // Each binding can be released once; a second call finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fbIV = null;
    target.youtubeIV = null;
    target.lineIV = null;
  }
}
