/*
 * Attaches a MemberInformationActivity to nineteen views of its inflated layout and detaches it
 * again. The constructor fills nineteen activity fields from lookups under the source view, and
 * unbind nulls the same nineteen fields. One object binds once and can be unbound once; a second
 * unbind throws.
 */
package com.renmetix.newsapp.member.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sandrios.sandriosCamera.R;
import com.renmetix.newsapp.Custom.CustomTextInputLayout;

public class MemberInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings that have already been cleared.
   */
  private MemberInformationActivity target;

  /**
   * findRequiredViewAsType searches source for each id and casts the result to the stated class.
   * It throws with the quoted field description if the id is missing, so all nineteen views must
   * exist in the inflated layout. Lookups run in this order, which differs from the activity's
   * declaration order, and a failure stops the constructor with the later fields unset.
   */
  public MemberInformationActivity_ViewBinding(MemberInformationActivity target, View source) {
    this.target = target;

    target.ti_email = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.ti_email, "field 'ti_email'", CustomTextInputLayout.class);
    target.ti_name = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.ti_name, "field 'ti_name'", CustomTextInputLayout.class);
    target.ti_phone_number = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.ti_phone_number, "field 'ti_phone_number'", CustomTextInputLayout.class);
    target.ti_birthday = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.ti_birthday, "field 'ti_birthday'", CustomTextInputLayout.class);
    target.ti_gender = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.ti_gender, "field 'ti_gender'", CustomTextInputLayout.class);
    target.ti_address = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.ti_address, "field 'ti_address'", CustomTextInputLayout.class);
    target.gender_layout = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.gender_layout, "field 'gender_layout'", LinearLayout.class);
    target.birthday_layout = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.birthday_layout, "field 'birthday_layout'", LinearLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.member_icon = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.member_icon, "field 'member_icon'", ImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, com.facebook.login.R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
    target.load_progress = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.load_progress, "field 'load_progress'", ProgressBar.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.alertTV = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.alertTV, "field 'alertTV'", TextView.class);
    target.btn_edit_member_info = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.btn_edit_member_info, "field 'btn_edit_member_info'", Button.class);
    target.vMemberIdLayout = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.vMemberIdLayout, "field 'vMemberIdLayout'", LinearLayout.class);
    target.vMemberEventNumber = Utils.findRequiredViewAsType(source, com.renmetix.newsapp.R.id.vMemberEventNumber, "field 'vMemberEventNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberInformationActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so afterwards this object holds no reference to the
    // activity.
    this.target = null;

    // Every field bound in the constructor is set back to null, so the activity stops referencing
    // the released views; any use of these fields afterwards sees null.
    target.ti_email = null;
    target.ti_name = null;
    target.ti_phone_number = null;
    target.ti_birthday = null;
    target.ti_gender = null;
    target.ti_address = null;
    target.gender_layout = null;
    target.birthday_layout = null;
    target.toolbar_title = null;
    target.toolbar = null;
    target.member_icon = null;
    target.progress_bar = null;
    target.nested_scroll_view = null;
    target.load_progress = null;
    target.refreshRL = null;
    target.alertTV = null;
    target.btn_edit_member_info = null;
    target.vMemberIdLayout = null;
    target.vMemberEventNumber = null;
  }
}
