package com.renmetix.newsapp.newsDetail.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

/**
 * Binding for NewsDetailShare that looks up the fb_comment TextView, keeps no target and has an
 * empty unbind.
 */
public class NewsDetailShare_ViewBinding implements Unbinder {

  @UiThread
  public NewsDetailShare_ViewBinding(NewsDetailShare target, View source) {
    // The lookup throws if the source has no fb_comment view of type TextView.
    TextView view = Utils.findRequiredViewAsType(source, R.id.fb_comment, "field 'fb_comment'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
