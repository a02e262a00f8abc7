/*
 * Data model passed between Android components through a Parcel. writeToParcel writes each field
 * in constructor order, with booleans stored as 1 or 0 ints, and Creator.createFromParcel reads
 * them back in that same order, so the two lists must always change together.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable

data class CheckCBCAcModel(
    val alreadyRead: Boolean,
    val appEndPointId: String,
    val canAppend: Boolean,
    val frequencyTimes: Int,
    val frequencyType: Int,
    val paramId: Int,
    val pointValue: Int,
    val staySec: Int,
    val storeId: String,
    val updateReturnValue: String,
    val userCurrentTimes: Int,
    val webEndPointId: String
):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as ints, and the read side treats any nonzero value as true.
        dest.writeInt(if (alreadyRead) 1 else 0)
        dest.writeString(appEndPointId)
        dest.writeInt(if (canAppend) 1 else 0)
        dest.writeInt(frequencyTimes)
        dest.writeInt(frequencyType)
        dest.writeInt(paramId)
        dest.writeInt(pointValue)
        dest.writeInt(staySec)
        dest.writeString(storeId)
        dest.writeString(updateReturnValue)
        dest.writeInt(userCurrentTimes)
        dest.writeString(webEndPointId)
    }

    override fun describeContents(): Int {
        return  0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckCBCAcModel> = Creator()
    }

    class Creator : Parcelable.Creator<CheckCBCAcModel> {
        override fun createFromParcel(source: Parcel): CheckCBCAcModel {
            // Reads must mirror the write order exactly, or adjacent ints land in the wrong
            // fields; readString()!! throws if the parcel holds null.
            return CheckCBCAcModel(
                source.readInt() != 0,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CheckCBCAcModel?> {
            return arrayOfNulls(size)
        }
    }
}
