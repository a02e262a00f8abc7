/*
 * Wires AnswerReplyActivity's view fields to views found under a root view, then clears them
 * again. The constructor looks up each view by resource id, and unbind later sets the same five
 * fields back to null, so the constructor must run before unbind, and unbind can run only once.
 */
package com.renmetix.newsapp.event.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sandrios.sandriosCamera.R;

public class AnswerReplyActivity_ViewBinding implements Unbinder {
  private AnswerReplyActivity target;

  public AnswerReplyActivity_ViewBinding(AnswerReplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if source does not contain the id or the view there is not of the
    // requested class; the quoted field text only labels that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131362414, "field 'recyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.alertTV = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.alertTV, "field 'alertTV'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerReplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mToolbar = null;
    target.mProgressBar = null;
    target.refreshRL = null;
    target.alertTV = null;
  }
}
