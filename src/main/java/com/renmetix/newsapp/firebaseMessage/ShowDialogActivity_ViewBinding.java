/*
 * Binds ShowDialogActivity's six annotated view fields to views looked up by ID in a source view,
 * and sets them back to null on unbind. The constructor fails at once, naming the field, when an
 * ID is missing or its view has a different type. unbind works only once, because it clears the
 * stored target.
 */
package com.renmetix.newsapp.firebaseMessage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.DialogNotificationViewPager;

public class ShowDialogActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null means the bindings have been cleared.
     */
    private ShowDialogActivity target;

    public ShowDialogActivity_ViewBinding(ShowDialogActivity target, View source) {
        this.target = target;

        target.message_count = Utils.findRequiredViewAsType(source, R.id.message_count, "field 'message_count'", TextView.class);
        target.HintLeft = Utils.findRequiredViewAsType(source, R.id.HintLeft, "field 'HintLeft'", ImageView.class);
        target.HintRight = Utils.findRequiredViewAsType(source, R.id.HintRight, "field 'HintRight'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_notification, "field 'viewPager'", DialogNotificationViewPager.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", Button.class);
        target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", Button.class);
    }

    @Override
    public void unbind() {
        ShowDialogActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message_count = null;
        target.HintLeft = null;
        target.HintRight = null;
        target.viewPager = null;
        target.close = null;
        target.show = null;
    }
}
