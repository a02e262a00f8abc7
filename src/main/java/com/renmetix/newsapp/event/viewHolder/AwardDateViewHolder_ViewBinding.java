/*
 * Connects an AwardDateViewHolder to its row view. The constructor looks up award_date in the
 * source view and stores it on the holder, and unbind clears it, refusing a second call.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class AwardDateViewHolder_ViewBinding implements Unbinder {
  private AwardDateViewHolder target;

  @UiThread
  public AwardDateViewHolder_ViewBinding(AwardDateViewHolder target, View source) {
    this.target = target;

    target.award_date = Utils.findRequiredViewAsType(source, R.id.award_date, "field 'award_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardDateViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.award_date = null;
  }
}
