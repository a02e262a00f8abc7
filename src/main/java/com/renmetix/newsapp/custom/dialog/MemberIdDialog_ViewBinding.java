/*
 * Looks up the four views of a MemberIdDialog by id inside a root view, assigns them to its
 * fields, and clears them again on unbind. Each lookup throws if the id is missing or the view has
 * a different type.
 */
package com.renmetix.newsapp.custom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class MemberIdDialog_ViewBinding implements Unbinder {
  private MemberIdDialog target;

  public MemberIdDialog_ViewBinding(MemberIdDialog target, View source) {
    this.target = target;

    target.vMemberId = Utils.findRequiredViewAsType(source, R.id.v_member_id, "field 'vMemberId'", TextView.class);
    target.vTvClose = Utils.findRequiredViewAsType(source, R.id.v_tv_close, "field 'vTvClose'", TextView.class);
    target.vMemberIcQRCode = Utils.findRequiredViewAsType(source, R.id.v_member_ic_qrCode, "field 'vMemberIcQRCode'", ImageView.class);
    target.vCopy = Utils.findRequiredViewAsType(source, R.id.v_copy, "field 'vCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberIdDialog target = this.target;
    // Only one unbind is allowed, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the views.
    target.vMemberId = null;
    target.vTvClose = null;
    target.vMemberIcQRCode = null;
    target.vCopy = null;
  }
}
