/*
 * Holds the key-fetch reply's five sections and passes them between Android components as a
 * Parcelable. Each section is stored as one Java-serialized object.
 */
package com.renmetix.newsapp.been.response

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.aesKey.AdContentHeader
import com.renmetix.newsapp.been.aesKey.AesData
import com.renmetix.newsapp.been.aesKey.LaunchInterstitial
import com.renmetix.newsapp.been.aesKey.Version
import com.renmetix.newsapp.been.aesKey.WellcomeAnd

data class GetAesKeyResponse(
    val adContentHeader: AdContentHeader,
    val aes_data: AesData,
    val launchInterstitial: LaunchInterstitial,
    val version: Version,
    val wellcome_and: WellcomeAnd
): Parcelable {
    /**
     * Reads the five sections back in the exact order writeToParcel wrote them. A Parcel keeps no
     * field names, so reordering either side would cast the wrong object and fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as AdContentHeader,
        parcel.readSerializable() as AesData,
        parcel.readSerializable() as LaunchInterstitial,
        parcel.readSerializable() as Version,
        parcel.readSerializable() as WellcomeAnd
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(adContentHeader)
        parcel.writeSerializable(aes_data)
        parcel.writeSerializable(launchInterstitial)
        parcel.writeSerializable(version)
        parcel.writeSerializable(wellcome_and)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android reaches this companion through the static CREATOR field it produces, both to rebuild
     * an instance and to allocate arrays of it.
     */
    companion object CREATOR : Parcelable.Creator<GetAesKeyResponse> {
        override fun createFromParcel(parcel: Parcel): GetAesKeyResponse {
            return GetAesKeyResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetAesKeyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
