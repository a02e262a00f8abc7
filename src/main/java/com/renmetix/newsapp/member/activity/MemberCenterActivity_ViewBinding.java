/*
 * Connects a MemberCenterActivity to the views of its inflated layout and later disconnects it.
 * The constructor looks up seventeen views under the given source view and stores each one in a
 * field of the target activity, and unbind sets the same seventeen fields back to null. The two
 * calls pair up: one binding per constructed object, and at most one unbind, because a second call
 * finds no target and throws.
 */
package com.renmetix.newsapp.member.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sandrios.sandriosCamera.R;
import com.renmetix.newsapp.Custom.CustomCollapsingToolbarLayout;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the bindings have already been
   * cleared.
   */
  private MemberCenterActivity target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which finds the view by id under source
   * and casts it to the given class. If an id is absent, it throws with the quoted field
   * description, so a layout missing any of these views fails here rather than at a later use.
   * Lookups run top to bottom, and a failure leaves the later fields unset.
   */
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.member_icon = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.member_icon, "field 'member_icon'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CustomCollapsingToolbarLayout.class);
    target.member_name = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.member_name, "field 'member_name'", TextView.class);
    target.toolbar_member_name = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.toolbar_member_name, "field 'toolbar_member_name'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.member_coin = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.member_coin, "field 'member_coin'", TextView.class);
    target.member_coin_layout = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.member_coin_layout, "field 'member_coin_layout'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.refresh, "field 'refresh'", ImageView.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.alertTV = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.alertTV, "field 'alertTV'", TextView.class);
    target.coin_icon = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.coin_icon, "field 'coin_icon'", ImageView.class);
    target.member_serial_number = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.member_serial_number, "field 'member_serial_number'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.copy, "field 'copy'", ImageView.class);
    target.member_serial_number_layout = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.member_serial_number_layout, "field 'member_serial_number_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // Refuses a second unbind: the first call already set this.target to null, so a repeat call
    // ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // activity, and any later unbind fails at the check above.
    this.target = null;

    // Nulls every field set in the constructor, so the activity keeps no references to the
    // released layout's views; code that reads these fields after unbind sees null.
    target.recycler_view = null;
    target.mToolbar = null;
    target.member_icon = null;
    target.appbar = null;
    target.collapsing_toolbar = null;
    target.member_name = null;
    target.toolbar_member_name = null;
    target.mProgressBar = null;
    target.member_coin = null;
    target.member_coin_layout = null;
    target.refresh = null;
    target.refreshRL = null;
    target.alertTV = null;
    target.coin_icon = null;
    target.member_serial_number = null;
    target.copy = null;
    target.member_serial_number_layout = null;
  }
}
