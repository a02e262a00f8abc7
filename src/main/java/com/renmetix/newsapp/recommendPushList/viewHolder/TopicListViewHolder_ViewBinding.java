/*
 * ButterKnife binder for TopicListViewHolder. The constructor fills topic_name and delete from the
 * row view, and unbind, which is allowed only once, drops the target and nulls both fields.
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

public class TopicListViewHolder_ViewBinding implements Unbinder {
  private TopicListViewHolder target;

  @UiThread
  public TopicListViewHolder_ViewBinding(TopicListViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row lacks the id or the view has another class; the
    // quoted name labels that error.
    target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_name = null;
    target.delete = null;
  }
}
