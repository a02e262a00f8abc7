/*
 * Ties an AwardGiftTitleViewHolder to its row. The constructor assigns gift_name from the source
 * view, and unbind drops the holder reference before nulling the field.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class AwardGiftTitleViewHolder_ViewBinding implements Unbinder {
  private AwardGiftTitleViewHolder target;

  @UiThread
  public AwardGiftTitleViewHolder_ViewBinding(AwardGiftTitleViewHolder target, View source) {
    this.target = target;

    // The quoted field text only feeds the error raised when the id is absent or the view is not a
    // TextView.
    target.gift_name = Utils.findRequiredViewAsType(source, R.id.gift_name, "field 'gift_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardGiftTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gift_name = null;
  }
}
