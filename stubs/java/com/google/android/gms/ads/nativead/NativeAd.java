/*
 * Stand-in for com.google.android.gms.ads.nativead.NativeAd of play-services-ads 20+ (the build uses
 * 19.0.1, which has no nativead package; 20+ is not served with its dependencies). The new news
 * list only names the type in an ad callback: an empty abstract class, as the SDK's is abstract.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
