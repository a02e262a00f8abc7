package com.renmetix.newsapp.recommendPushList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

/**
 * Binds the picker fragment's topic_list field to the RecyclerView with that id and clears the
 * field on unbind. The view must exist with that type, or binding fails.
 */
public class TopicSubscribeSelectFragment_ViewBinding implements Unbinder {
  private TopicSubscribeSelectFragment target;

  public TopicSubscribeSelectFragment_ViewBinding(TopicSubscribeSelectFragment target, View source) {
    this.target = target;

    target.topic_list = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'topic_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicSubscribeSelectFragment target = this.target;
    // Clearing the target makes a repeated unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_list = null;
  }
}
