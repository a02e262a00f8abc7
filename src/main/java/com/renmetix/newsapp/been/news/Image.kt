package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable

/**
 * The image object of a TabProjectNewsModel. Nothing reads its fields, so none are kept; it only
 * has to travel inline in TabProjectNewsModel's parcel, where it takes no bytes.
 */
class Image : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel) = Image()

        override fun newArray(size: Int) = arrayOfNulls<Image>(size)
    }
}
