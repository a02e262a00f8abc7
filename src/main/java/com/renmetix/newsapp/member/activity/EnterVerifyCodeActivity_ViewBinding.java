/*
 * Binds the six @BindView fields of EnterVerifyCodeActivity by looking up each id in the source
 * view and casting it to the field's type, after the superclass constructor binds the base
 * activity's views. Utils.findRequiredViewAsType throws an exception naming the field when a view
 * is missing or has the wrong type.
 */
package com.renmetix.newsapp.member.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class EnterVerifyCodeActivity_ViewBinding extends BaseMemberActivity_ViewBinding {
    private EnterVerifyCodeActivity target;

    public EnterVerifyCodeActivity_ViewBinding(EnterVerifyCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.code_layout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'code_layout'", LinearLayout.class);
        target.btn_verify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btn_verify'", Button.class);
        target.count_down = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'count_down'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.error_message = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'error_message'", TextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }

}
