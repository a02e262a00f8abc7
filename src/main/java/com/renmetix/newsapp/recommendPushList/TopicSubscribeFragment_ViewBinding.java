/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor looks up every view at once and requires each one
 * to exist and have the declared type. unbind nulls each field and can run only once per binding.
 */
package com.renmetix.newsapp.recommendPushList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class TopicSubscribeFragment_ViewBinding implements Unbinder {
  private TopicSubscribeFragment target;

  public TopicSubscribeFragment_ViewBinding(TopicSubscribeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type, so a layout change surfaces here at bind time.
    target.mProgressBar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.add_topic = Utils.findRequiredViewAsType(source, R.id.add_topic, "field 'add_topic'", ImageView.class);
    target.subscribe_news_list = Utils.findRequiredViewAsType(source, R.id.subscribe_news_list, "field 'subscribe_news_list'", RecyclerView.class);
    target.empty_view_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_view_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicSubscribeFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.alertTV = null;
    target.refreshRL = null;
    target.empty_view = null;
    target.add_topic = null;
    target.subscribe_news_list = null;
    target.empty_view_image = null;
  }
}
