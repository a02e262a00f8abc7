/*
 * Wraps one red-point setting; its field type must also be Serializable.
 */
package com.renmetix.newsapp.been.basicSetting

import java.io.Serializable

data class CbcSettings(
    val redPoint: RedPointModel
) : Serializable
