/*
 * Binder for OldRecommendListViewHolder. Its constructor looks up a required TextView with id
 * title in the source view, and its unbind always throws IllegalStateException.
 */
package com.renmetix.newsapp.recommendPushList.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.verizon.ads.R;

public class OldRecommendListViewHolder_ViewBinding implements Unbinder {
  public OldRecommendListViewHolder_ViewBinding(OldRecommendListViewHolder target, View source) {
    TextView title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    throw null;
  }

  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
