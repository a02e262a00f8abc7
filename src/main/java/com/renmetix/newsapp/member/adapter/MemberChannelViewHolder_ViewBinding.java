/*
 * Looks up the channel row's icon and title by id when built and nulls them on unbind. The holder
 * link is cleared first, so a repeated unbind is refused.
 */
package com.renmetix.newsapp.member.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.renmetix.newsapp.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemberChannelViewHolder_ViewBinding implements Unbinder {
  private MemberChannelViewHolder target;

  @UiThread
  public MemberChannelViewHolder_ViewBinding(MemberChannelViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes binding fail here
    // rather than leave a null field.
    target.member_channel_icon = Utils.findRequiredViewAsType(source, R.id.member_channel_icon, "field 'member_channel_icon'", ImageView.class);
    target.member_channel_title = Utils.findRequiredViewAsType(source, R.id.member_channel_title, "field 'member_channel_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.member_channel_icon = null;
    target.member_channel_title = null;
  }
}
