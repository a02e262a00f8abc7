/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeAdView of play-services-ads 20+ (the build
 * uses 19.0.1, which has no nativead package). The new news list only names the type in an ad
 * callback: a plain FrameLayout, as the SDK's view is one.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
