/*
 * Builds an alert dialog with a transparent window background. Its title, message, button texts,
 * cancel visibility and click listeners are set through chained setters that each return the
 * dialog.
 */
package com.renmetix.newsapp.Custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class CustomAlertDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.divide)
    View divide;
    @BindView(R.id.notice)
    TextView notice;

    public CustomAlertDialog(Context context) {
        super(context, R.style.customDialog);
        init();
    }

    /**
     * Null or empty values are ignored, so the text from the layout stays; the message and button
     * setters work the same way.
     */
    public CustomAlertDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        return this;
    }

    public CustomAlertDialog setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            tv_message.setText(message);
        }
        return this;
    }

    public CustomAlertDialog setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            confirm.setText(confirmText);
        }
        return this;
    }

    public CustomAlertDialog setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        return this;
    }

    /**
     * Cancelability is the inverse of flag. With the cancel button shown, back presses and outside
     * taps no longer close the dialog, while a confirm-only dialog can be closed that way. Passing
     * true shows the cancel button but leaves divide as it was.
     */
    public CustomAlertDialog setShowCancel(boolean flag) {
        setCancelable(!flag);
        if (!flag) {
            divide.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Nothing here dismisses the dialog on a click, so the listener must do it if the dialog
     * should close.
     */
    public CustomAlertDialog setConfirmListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
        return this;
    }

    public CustomAlertDialog setCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
        return this;
    }

    private void init() {
        setContentView(R.layout.dialog_custom_alert);
        ButterKnife.bind(this);
        // Color 0 is transparent, which lets the layout's own background shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
