/*
 * An EditText built on SearchEditText's back-key handling that tints its background drawable with
 * the error color, or clears that tint, 50 ms after each call.
 */
package com.renmetix.newsapp.Custom;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SearchEditText;

public class ErrorUnderLineEditText extends SearchEditText {
    public ErrorUnderLineEditText(Context context) {
        super(context);
    }

    public ErrorUnderLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorUnderLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setErrorUnderLine() {
        this.postDelayed(() -> {
            int errorColor = ContextCompat.getColor(getContext(), R.color.colorff4d4d);
            // Android Q and later take a BlendModeColorFilter, while older versions use the
            // PorterDuff overload. SRC_ATOP keeps the drawable's shape and replaces its color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter porterDuffColorFilter = new BlendModeColorFilter(errorColor, BlendMode.SRC_ATOP);
                getBackground().setColorFilter(porterDuffColorFilter);
            } else {
                getBackground().setColorFilter(errorColor, PorterDuff.Mode.SRC_ATOP);
            }
        }, 50);
    }

    public void clearError() {
        // Uses the same 50 ms delay as setErrorUnderLine, so a clear called after a set runs after
        // it.
        this.postDelayed(() -> getBackground().clearColorFilter(), 50);
    }

}
