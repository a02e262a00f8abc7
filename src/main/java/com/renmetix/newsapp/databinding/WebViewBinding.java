/*
 * Wraps the web_view layout by its LinearLayout root alone; no child is referenced. Creation goes
 * through a detached inflate, an optional attach, then bind's null check and cast.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.R;

public final class WebViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind.
     */
    private WebViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_view, parent, false);
        // True with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass the cast and be stored, since casting null never
        // throws.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new WebViewBinding((LinearLayout) rootView);
    }
}
