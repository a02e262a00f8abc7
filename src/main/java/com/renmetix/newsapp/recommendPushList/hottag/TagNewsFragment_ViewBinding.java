/*
 * Binds each annotated view of TagNewsFragment to the matching id in the given root view, and
 * unbind clears those fields. The constructor must run before any field is used, and unbind
 * releases the fragment so it is not held through the binding.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Custom.CustomTabLayout;

public class TagNewsFragment_ViewBinding implements Unbinder {
  private TagNewsFragment target;

  @UiThread
  public TagNewsFragment_ViewBinding(TagNewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or its view is not of the
    // given type, and names the field in its message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.help_me_pick = Utils.findRequiredViewAsType(source, R.id.help_me_pick, "field 'help_me_pick'", MaterialCardView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", ConstraintLayout.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", TextView.class);
    target.unselect_all = Utils.findRequiredViewAsType(source, R.id.unselect_all, "field 'unselect_all'", TextView.class);
    target.select_all = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'select_all'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagNewsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here, so unbinding leaves no view held by the
    // fragment.
    target.tabLayout = null;
    target.list = null;
    target.help_me_pick = null;
    target.progress_bar = null;
    target.edit = null;
    target.edit_layout = null;
    target.done = null;
    target.unselect_all = null;
    target.select_all = null;
    target.delete = null;
    target.refreshRL = null;
    target.alertTV = null;
  }
}
