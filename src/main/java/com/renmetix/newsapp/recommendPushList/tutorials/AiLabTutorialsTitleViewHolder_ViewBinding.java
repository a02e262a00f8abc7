/*
 * Binds AiLabTutorialsTitleViewHolder's title TextView from the row view when constructed and
 * clears it in unbind, which releases the holder so a second unbind throws.
 */
package com.renmetix.newsapp.recommendPushList.tutorials;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

/**
 * Written in the ButterKnife generator's form from AiLabTutorialsTitleViewHolder's @BindView field.
 */
public class AiLabTutorialsTitleViewHolder_ViewBinding implements Unbinder {
  private AiLabTutorialsTitleViewHolder target;

  @UiThread
  public AiLabTutorialsTitleViewHolder_ViewBinding(AiLabTutorialsTitleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time when R.id.title is absent from source or is not a
    // TextView, so layout changes fail here rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiLabTutorialsTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
