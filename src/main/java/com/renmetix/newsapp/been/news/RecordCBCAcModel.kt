/*
 * Holds immutable ids, counts and flags; each field defaults to -1, an empty string or false when
 * omitted.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the code that writes instances to a Parcel and reads them back.
 */
@Parcelize
data class RecordCBCAcModel(
    val paramId: Int = -1,
    val storeId: String = "",
    val appEndPointId: String = "",
    val webEndPointId: String = "",
    val pointValue: Int = -1,
    val staySec: Int = -1,
    val frequencyType: Int = -1,
    val canAppend: Boolean = false,
    val alreadyRead: Boolean = false,
    val userCurrentTimes: Int = -1,
    val updateReturnValue: String = ""
) : Parcelable
