/*
 * Sets gift_title on an EventReplyGiftTitleViewHolder from its row view. On unbind it clears the
 * holder reference and then the field, failing if they were already cleared.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class EventReplyGiftTitleViewHolder_ViewBinding implements Unbinder {
  private EventReplyGiftTitleViewHolder target;

  @UiThread
  public EventReplyGiftTitleViewHolder_ViewBinding(EventReplyGiftTitleViewHolder target,
      View source) {
    this.target = target;

    // Throws when gift_title is absent from the row or is not a TextView.
    target.gift_title = Utils.findRequiredViewAsType(source, R.id.gift_title, "field 'gift_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventReplyGiftTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gift_title = null;
  }
}
