/*
 * Binds TopicListTitleViewHolder's title TextView and close ImageView from the row view on
 * construction; unbind nulls both fields and clears target, so one binding serves one holder and
 * unbinds once.
 */
package com.renmetix.newsapp.recommendPushList.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

/**
 * Written in the ButterKnife generator's form from TopicListTitleViewHolder's @BindView fields.
 */
public class TopicListTitleViewHolder_ViewBinding implements Unbinder {
  private TopicListTitleViewHolder target;

  @UiThread
  public TopicListTitleViewHolder_ViewBinding(TopicListTitleViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Both lookups are required: a missing R.id.close, or one that is not an ImageView, throws
    // here instead of leaving close null.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.close = null;
  }
}
