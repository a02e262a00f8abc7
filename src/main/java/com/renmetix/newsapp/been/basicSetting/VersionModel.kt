/*
 * Holds the Android version, its version code and a behavior value, all as strings.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class VersionModel(
    val android: String,
    val androidVersionCode: String,
    val androidBehavior: String
) : Serializable
