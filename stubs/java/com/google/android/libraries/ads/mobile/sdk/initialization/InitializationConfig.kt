/*
 * Stand-in for the Google Mobile Ads Next-Gen SDK's initialization config (not served by the registry).
 */
package com.google.android.libraries.ads.mobile.sdk.initialization

class InitializationConfig private constructor(val applicationId: String) {
    class Builder(private val applicationId: String) {
        fun build(): InitializationConfig = InitializationConfig(applicationId)
    }
}
