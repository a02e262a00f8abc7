/*
 * ButterKnife binder for AiLabTutorialsDialog. The constructor fills tutorials_list from the
 * source view, and unbind clears it again; unbind works only once.
 */
package com.renmetix.newsapp.recommendPushList.tutorials;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class AiLabTutorialsDialog_ViewBinding implements Unbinder {
  private AiLabTutorialsDialog target;

  @UiThread
  public AiLabTutorialsDialog_ViewBinding(AiLabTutorialsDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view is not a RecyclerView; the
    // quoted field name appears in that message.
    target.tutorials_list = Utils.findRequiredViewAsType(source, R.id.tutorials_list, "field 'tutorials_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiLabTutorialsDialog target = this.target;
    // Because this.target is cleared first, a second unbind fails here and does not null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorials_list = null;
  }
}
