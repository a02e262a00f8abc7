/*
 * Binds the invoke-login screen's skip, close and login views onto the activity after the
 * superclass constructor has bound the shared member-screen views; any lookup throws if its id is
 * missing or the view has another type.
 */
package com.renmetix.newsapp.member.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class InvokeLoginActivity_ViewBinding extends BaseMemberActivity_ViewBinding {
  private InvokeLoginActivity target;

  public InvokeLoginActivity_ViewBinding(InvokeLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.keycloak_login = Utils.findRequiredViewAsType(source, R.id.keycloak_login, "field 'keycloak_login'", TextView.class);
  }
}
