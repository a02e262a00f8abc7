/*
 * Immutable, serializable launch image settings that pair a default file and a seasonal file, each
 * with its own edited key.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

/**
 * Season start and end stay plain strings; no parsing happens here.
 */
data class LaunchPhotoModel(val defaultEditedKey: String,
                            val defaultFile: String,
                            val seasonEditedKey: String,
                            val seasonFile: String,
                            val seasonStart: String,
                            val seasonEnd: String,
                            val launchMillisTime : Long) : Serializable
