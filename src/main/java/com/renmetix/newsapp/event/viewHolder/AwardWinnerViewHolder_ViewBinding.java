/*
 * Assigns the three winner text views of an AwardWinnerViewHolder from its row view, in the order
 * name, phone, email, and clears them again in unbind.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class AwardWinnerViewHolder_ViewBinding implements Unbinder {
  private AwardWinnerViewHolder target;

  @UiThread
  public AwardWinnerViewHolder_ViewBinding(AwardWinnerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so a failure on phone leaves name already set.
    target.winner_name = Utils.findRequiredViewAsType(source, R.id.winner_name, "field 'winner_name'", TextView.class);
    target.winner_phone = Utils.findRequiredViewAsType(source, R.id.winner_phone, "field 'winner_phone'", TextView.class);
    target.winner_email = Utils.findRequiredViewAsType(source, R.id.winner_email, "field 'winner_email'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardWinnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.winner_name = null;
    target.winner_phone = null;
    target.winner_email = null;
  }
}
