/*
 * Assigns policy on an EventReplyPolicyViewHolder from its row view and clears it in unbind, which
 * may run only once because target is nulled first.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class EventReplyPolicyViewHolder_ViewBinding implements Unbinder {
  private EventReplyPolicyViewHolder target;

  @UiThread
  public EventReplyPolicyViewHolder_ViewBinding(EventReplyPolicyViewHolder target,
      View source) {
    this.target = target;

    // Fails if the row has no policy view or that view is not a TextView.
    target.policy = Utils.findRequiredViewAsType(source, R.id.policy, "field 'policy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventReplyPolicyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policy = null;
  }
}
