/*
 * Switches a TextInputLayout's floating hint between an active and an inactive look, using one
 * shared instance created on first use. Each method posts its work 100 ms later on the layout's
 * message queue, so the change happens after the caller's current pass. The active form sets the
 * active hint color, a 10-pixel top margin on the EditText and the active hint style. The inactive
 * form resets the EditText to full width, content height and no margin, then applies the inactive
 * color and style.
 */
package com.renmetix.newsapp.Utils;

import android.content.res.ColorStateList;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.renmetix.newsapp.R;

public class TextInputLayoutUtil {
    private static TextInputLayoutUtil sTextInputLayoutUtil;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static TextInputLayoutUtil getInstance() {
        if (sTextInputLayoutUtil == null)
            sTextInputLayoutUtil = new TextInputLayoutUtil();
        return sTextInputLayoutUtil;
    }

    public void setFloatLabelActive(EditText editText, TextInputLayout textInputLayout) {
        textInputLayout.postDelayed(() -> {
            ColorStateList color = ColorStateList.valueOf(editText.getContext().getResources().getColor(R.color.member_info_text_active_hint));
            textInputLayout.setDefaultHintTextColor(color);
            FrameLayout.LayoutParams edittextparams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so this is 10 px whatever the screen density.
            edittextparams.setMargins(0, 10, 0, 0);
            editText.setLayoutParams(edittextparams);
            textInputLayout.setHintTextAppearance(R.style.TextInputLayoutActive);
        }, 100);
    }


    public void setFloatLabelDeActivate(EditText editText, TextInputLayout textInputLayout) {
        textInputLayout.postDelayed(() -> {
            ColorStateList color = ColorStateList.valueOf(editText.getContext().getResources().getColor(R.color.member_info_text_hint));
            FrameLayout.LayoutParams edittextparams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // These fresh params carry no margins, which removes the 10-pixel top margin that the
            // active form adds.
            editText.setLayoutParams(edittextparams);
            textInputLayout.setDefaultHintTextColor(color);
            textInputLayout.setHintTextAppearance(R.style.TextInputLayoutDeActivate);
        }, 100);
    }
}
