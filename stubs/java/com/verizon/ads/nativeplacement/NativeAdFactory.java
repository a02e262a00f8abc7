/*
 * Stand-in for the Verizon Media ads SDK's native ad factory (com.verizon.ads.nativeplacement),
 * which the registry does not serve: every load answers "no fill" through the factory listener,
 * as an ad server with nothing to show would.
 */
package com.verizon.ads.nativeplacement;

import android.content.Context;

import com.verizon.ads.ErrorInfo;

public class NativeAdFactory {
    public static final int ERROR_NO_FILL = -2;

    private final String placementId;
    private final NativeAdFactoryListener listener;

    public NativeAdFactory(Context context, String placementId, String[] adTypes, NativeAdFactoryListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load(NativeAd.NativeAdListener nativeAdListener) {
        if (listener != null) {
            listener.onError(this, new ErrorInfo(NativeAdFactory.class.getName(), "No fill for placement " + placementId, ERROR_NO_FILL));
        }
    }

    /** Nothing is ever in flight: loads answer at once. */
    public void abortLoad() {
    }

    public interface NativeAdFactoryListener {
        void onLoaded(NativeAdFactory nativeAdFactory, NativeAd nativeAd);

        void onError(NativeAdFactory nativeAdFactory, ErrorInfo errorInfo);
    }
}
