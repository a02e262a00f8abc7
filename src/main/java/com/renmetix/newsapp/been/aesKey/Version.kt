/*
 * Serializable value of three required strings with generated equals, hashCode and copy.
 */
package com.renmetix.newsapp.been.aesKey

import java.io.Serializable

data class Version(
    val android: String,
    val androidBehavior: String,
    val androidVersionCode: String
) : Serializable
