package com.renmetix.newsapp.utils

/**
 * Centralized place to toggle feature availability.
 */
object FeatureFlags {

    /**
     * Whether the HiLife permission features are enabled.
     */
    const val HILIFE_PERMISSION_ENABLED: Boolean = false
}
