/*
 * Carries one live-programme detail record between Android components by flattening it into a
 * Parcel and rebuilding it. writeToParcel writes the ten properties in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so both sequences must change
 * together.
 */
package com.renmetix.newsapp.been.programme.liveContent

import android.os.Parcel
import android.os.Parcelable

data class DetailLive(
    val captionText: String,
    val defaultImgURL: String,
    val detailId: Int,
    val imageUrl: String,
    val slvid: Int,
    var startTime: String,
    val title: String,
    val url: String,
    val videoText: String,
    val vodVideoURL: String
) : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a static Java field, which the Parcelable mechanism requires when it
         * rebuilds objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DetailLive> = Creator()
    }

    class Creator : Parcelable.Creator<DetailLive> {
        override fun createFromParcel(parcel: Parcel): DetailLive {
            // The !! assertions hold because writeToParcel writes only non-null Kotlin Strings in
            // these positions.
            return DetailLive(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DetailLive?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(captionText)
        dest.writeString(defaultImgURL)
        dest.writeInt(detailId)
        dest.writeString(imageUrl)
        dest.writeInt(slvid)
        // startTime is mutable, so the parcel gets whatever value it holds at write time.
        dest.writeString(startTime)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(videoText)
        dest.writeString(vodVideoURL)
    }

    override fun describeContents(): Int = 0

}
