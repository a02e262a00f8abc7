/*
 * ButterKnife binder that fills the three views of an AiLabTutorialsViewHolder from its row view.
 * On unbind it clears those views and drops its own reference to the holder.
 */
package com.renmetix.newsapp.recommendPushList.tutorials;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class AiLabTutorialsViewHolder_ViewBinding implements Unbinder {
  private AiLabTutorialsViewHolder target;

  @UiThread
  public AiLabTutorialsViewHolder_ViewBinding(AiLabTutorialsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing from the row or the view is
    // of another type, so the row layout must contain all three ids.
    target.tutorials_icon = Utils.findRequiredViewAsType(source, R.id.tutorials_icon, "field 'tutorials_icon'", ImageView.class);
    target.tutorials_name = Utils.findRequiredViewAsType(source, R.id.tutorials_name, "field 'tutorials_name'", TextView.class);
    target.tutorials_tag_icon = Utils.findRequiredViewAsType(source, R.id.tutorials_tag_icon, "field 'tutorials_tag_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiLabTutorialsViewHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorials_icon = null;
    target.tutorials_name = null;
    target.tutorials_tag_icon = null;
  }
}
