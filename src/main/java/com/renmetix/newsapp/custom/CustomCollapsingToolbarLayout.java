/*
 * Extends CollapsingToolbarLayout so that one registered listener hears when the scrim starts an
 * animated show or hide. Only animated changes are reported, and only after the superclass has
 * begun them. Instant changes pass without notice.
 */
package com.renmetix.newsapp.Custom;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private Listener mListener;

    public CustomCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        // Passing null to setListener turns notification off.
        if (animate && mListener != null)
            mListener.onContentScrimAnimationStarted(shown);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onContentScrimAnimationStarted(boolean isShow);
    }
}
