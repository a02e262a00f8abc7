/*
 * Sets sendBTN on an EventReplySubmitViewHolder from its row view and clears it in unbind, which
 * throws if the bindings were already cleared.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class EventReplySubmitViewHolder_ViewBinding implements Unbinder {
  private EventReplySubmitViewHolder target;

  @UiThread
  public EventReplySubmitViewHolder_ViewBinding(EventReplySubmitViewHolder target, View source) {
    this.target = target;

    // Fails if the row has no sendBTN view or that view is not a Button.
    target.sendBTN = Utils.findRequiredViewAsType(source, R.id.sendBTN, "field 'sendBTN'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventReplySubmitViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendBTN = null;
  }
}
