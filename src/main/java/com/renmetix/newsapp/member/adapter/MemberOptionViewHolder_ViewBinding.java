/*
 * Sets and clears the nested list field of an option holder. The constructor finds the
 * RecyclerView by id, and unbind nulls the holder link before the field.
 */
package com.renmetix.newsapp.member.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemberOptionViewHolder_ViewBinding implements Unbinder {
  private MemberOptionViewHolder target;

  @UiThread
  public MemberOptionViewHolder_ViewBinding(MemberOptionViewHolder target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberOptionViewHolder target = this.target;
    // Clearing twice throws, since the first unbind has already set the holder link to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
