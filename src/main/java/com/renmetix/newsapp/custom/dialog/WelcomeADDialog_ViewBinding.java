/*
 * Looks up the four views of a WelcomeADDialog by id inside a root view, assigns them to its
 * fields, and clears those fields on unbind. Each lookup throws if the id is missing or the view
 * has a different type.
 */
package com.renmetix.newsapp.custom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class WelcomeADDialog_ViewBinding implements Unbinder {
  private WelcomeADDialog target;

  public WelcomeADDialog_ViewBinding(WelcomeADDialog target, View source) {
    this.target = target;

    target.ADView = Utils.findRequiredViewAsType(source, R.id.ADView, "field 'ADView'", ImageView.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeADDialog target = this.target;
    // Only one unbind is allowed, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views.
    target.ADView = null;
    target.skip = null;
    target.more = null;
    target.layout_bottom = null;
  }
}
