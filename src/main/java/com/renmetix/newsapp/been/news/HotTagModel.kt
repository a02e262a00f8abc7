package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable

/**
 * One tag of APPv7/GetHotTag/{tabId} and APPv7/GetNewsHashTag/{newsID}. GetHotTagResponse writes
 * these inline and reads them back through CREATOR, so both sides keep this field order.
 */
data class HotTagModel(
    val tagId: Int = 0,
    val tagText: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tagId)
        parcel.writeString(tagText)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HotTagModel> {
        override fun createFromParcel(parcel: Parcel) = HotTagModel(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<HotTagModel>(size)
    }
}
