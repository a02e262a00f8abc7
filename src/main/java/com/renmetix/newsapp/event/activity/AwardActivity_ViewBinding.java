/*
 * Attaches AwardActivity's eight view fields to views found under a root view and later detaches
 * them. The constructor fills the fields one by one by resource id. unbind reads and clears the
 * stored target, then nulls the same eight fields, so afterwards the activity holds no reference
 * to those views through them.
 */
package com.renmetix.newsapp.event.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sandrios.sandriosCamera.R;

public class AwardActivity_ViewBinding implements Unbinder {
  private AwardActivity target;

  public AwardActivity_ViewBinding(AwardActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, so the layout passed as
    // source must contain every id listed here.
    target.event_img = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.event_img, "field 'event_img'", ImageView.class);
    target.event_title = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.event_title, "field 'event_title'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.alertTV = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.alertTV, "field 'alertTV'", TextView.class);
  }

  @Override
  public void unbind() {
    AwardActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.event_img = null;
    target.event_title = null;
    target.mToolbar = null;
    target.toolbar_title = null;
    target.recycler_view = null;
    target.progress_bar = null;
    target.refreshRL = null;
    target.alertTV = null;
  }
}
