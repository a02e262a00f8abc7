package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

/**
 * Keeps no target, so unbind has nothing to clear.
 */
public class EventReplyPolicyTitleViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public EventReplyPolicyTitleViewHolder_ViewBinding(EventReplyPolicyTitleViewHolder target,
      View source) {
    // findRequiredViewAsType throws if R.id.policy_title is missing from source or is not a
    // TextView.
    TextView view = Utils.findRequiredViewAsType(source, R.id.policy_title, "field 'policyTitle'", TextView.class);
    // The holder has no policyTitle field to receive the view, so binding always fails.
    throw null;
  }

  @Override
  public void unbind() {
  }
}
