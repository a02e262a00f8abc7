/*
 * An EditText that takes the back key before the keyboard does: it hides the soft keyboard, clears
 * its own focus and consumes the event. Every other key goes to the normal handling.
 */
package com.renmetix.newsapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class SearchEditText extends AppCompatEditText {


    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // There is no action check, so both the down and the up event of one back press run this
        // branch.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }catch (NullPointerException e){
                e.printStackTrace();
            }
            clearFocus();
            return true;
        }

        return super.onKeyPreIme(keyCode, event);
    }
}
