/*
 * Stand-in for the Google Mobile Ads Next-Gen SDK's initialization status (not served by the
 * registry): no mediation adapters.
 */
package com.google.android.libraries.ads.mobile.sdk.initialization

class InitializationStatus {
    val adapterStatusMap: Map<String, Any> = emptyMap()
}
