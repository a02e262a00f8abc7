/*
 * Shows a non-cancelable dialog whose only content is an image; the layout is inflated and its
 * image view bound while the dialog is built, and setImg swaps the picture afterwards.
 */
package com.renmetix.newsapp.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;

public class MemberDialog extends Dialog {

    @BindView(R.id.img)
    ImageView img;

    public MemberDialog(Context context) {
        this(context, R.style.transparentBackgroundDiaolg);
    }

    public MemberDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_member);
        // Binding has to follow setContentView so that the image view already exists in the
        // window.
        ButterKnife.bind(this);

        setCancelable(false);
    }

    public void setImg(int resId) {
        img.setImageResource(resId);
    }
}
