/*
 * Stand-in for the Verizon Media ads SDK's native ad (com.verizon.ads.nativeplacement), which the
 * registry does not serve. No ad is ever loaded (see NativeAdFactory); the type keeps the members
 * the old code calls: its JSON and the listener it implements.
 */
package com.verizon.ads.nativeplacement;

import com.verizon.ads.Component;
import com.verizon.ads.ErrorInfo;

import org.json.JSONObject;

import java.util.Map;

public class NativeAd {
    private final JSONObject json;

    public NativeAd(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJSON() {
        return json;
    }

    public interface NativeAdListener {
        void onError(NativeAd nativeAd, ErrorInfo errorInfo);

        void onEvent(NativeAd nativeAd, String source, String eventId, Map<String, Object> arguments);

        void onClicked(NativeAd nativeAd, Component component);

        void onClosed(NativeAd nativeAd);

        void onAdLeftApplication(NativeAd nativeAd);
    }
}
