/*
 * Binds the RecyclerView with id list into AllTagFragment.list and clears it again on unbind.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class AllTagFragment_ViewBinding implements Unbinder {
  private AllTagFragment target;

  public AllTagFragment_ViewBinding(AllTagFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllTagFragment target = this.target;
    // Clearing twice throws, since the first unbind already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
