/*
 * Binds the RecyclerView with id list into AllRankTagFragment.list when constructed, and clears
 * that field again on unbind.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class AllRankTagFragment_ViewBinding implements Unbinder {
  private AllRankTagFragment target;

  public AllRankTagFragment_ViewBinding(AllRankTagFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllRankTagFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
