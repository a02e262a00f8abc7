/*
 * Assigns the three header views of BaseMemberActivity on construction and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so it must run after the
 * activity's content is set.
 */
package com.renmetix.newsapp.member.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

/**
 * ButterKnife's binding of BaseMemberActivity's @BindView fields (the toolbar of
 * activity_base_member); each member screen's binding extends it.
 */
public class BaseMemberActivity_ViewBinding implements Unbinder {
  private BaseMemberActivity target;

  @UiThread
  public BaseMemberActivity_ViewBinding(BaseMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMemberActivity_ViewBinding(BaseMemberActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.member_logo = Utils.findRequiredViewAsType(source, R.id.member_logo, "field 'member_logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMemberActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.member_logo = null;
  }
}
