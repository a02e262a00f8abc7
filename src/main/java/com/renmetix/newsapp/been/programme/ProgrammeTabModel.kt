/*
 * Carries one menu entry as a Parcelable so it can travel between Android components;
 * writeToParcel and Creator must use the same field order.
 */
package com.renmetix.newsapp.been.programme

import android.os.Parcel
import android.os.Parcelable

/**
 * 節目影片分類按鈕
 */
data class ProgrammeTabModel(val menuID: Int, val menuName: String, val menuType: Int, val menuURL: String, val sort: Int, val typeId: Int) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the six fields in constructor order, which createFromParcel reads back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(menuID)
            writeString(menuName)
            writeInt(menuType)
            writeString(menuURL)
            writeInt(sort)
            writeInt(typeId)
        }
    }

    class Creator : Parcelable.Creator<ProgrammeTabModel> {
        override fun createFromParcel(parcel: Parcel): ProgrammeTabModel {
            with(parcel) {
                return ProgrammeTabModel(
                        readInt(), readString()!!, readInt(), readString()!!, readInt(), readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<ProgrammeTabModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProgrammeTabModel> = Creator()
    }
}
