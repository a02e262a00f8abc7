/*
 * Hides the soft keyboard when a touch lands outside the focused EditText, and can also hide or
 * show it directly. The touch version asks isShouldHideKeyboard whether the event falls outside
 * the view's rectangle, then hides the keyboard and clears the view's focus. getInstance hands out
 * one lazily created object with no state of its own.
 */
package com.renmetix.newsapp.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class KeyboardUtil {
    private static KeyboardUtil sKeyboardUtil;

    public static KeyboardUtil getInstance() {
        if (sKeyboardUtil == null) {
            sKeyboardUtil = new KeyboardUtil();
        }

        return sKeyboardUtil;
    }

    /**
     * 點擊外部鍵盤fold
     * */
    public void hideKeyboard(View v, MotionEvent event, Context context) {
        // A touch inside the EditText, or any view that is not an EditText, does nothing, so focus
        // is cleared only together with hiding.
        if (isShouldHideKeyboard(v, event)) {
            hideKeyboard(context);
            v.clearFocus();
        }
    }

    /**
     * 隱藏鍵盤
     * */
    public void hideKeyboard(Context context) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);

            // The token comes from the activity's decor view, so only an AppCompatActivity context
            // hides anything; any other context leaves the keyboard as it is.
            if(context instanceof AppCompatActivity) {
                inputMethodManager.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
            }

        } catch (NullPointerException npe) {
            // A null service or window ends here; the trace is printed and the keyboard is left
            // unchanged.
            npe.printStackTrace();
        }
    }

    /**
     * 顯示鍵盤
     * */
    public void showKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            // Showing through the focused view leaves a keyboard that is already shown in place.
            inputMethodManager.showSoftInput(focus, InputMethodManager.SHOW_FORCED);
        } else {
            // Without a focused view this toggles the keyboard, so calling it while the keyboard
            // is already shown hides it.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds are the view's window position plus its size, and the test is strict, so a
            // touch exactly on an edge counts as outside. Example: a view at (10, 20) sized 100 by
            // 40 spans 10..110 and 20..60; a touch at (50, 70) is below 60, so this returns true.
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦點不是EditText則忽略
        return false;
    }
}
