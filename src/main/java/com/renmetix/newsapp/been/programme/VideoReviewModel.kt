/*
 * Carries one video item as a Parcelable; writeToParcel flattens its ten fields and the Creator
 * rebuilds the object by reading them back in the same order.
 */
package com.renmetix.newsapp.been.programme

import android.os.Parcel
import android.os.Parcelable

/**
 * 精選影片
 */
data class VideoReviewModel(
        val captionText: String, val defaultImgURL: String, val detailId: Int, val imageUrl: String,
        val slvid: Int, val startTime: String, val title: String, val url: String, val videoText: String,
        val vodVideoURL: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Two ints sit between the strings, at positions three and five; createFromParcel must call
     * readInt at exactly those positions or every later field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(captionText)
            writeString(defaultImgURL)
            writeInt(detailId)
            writeString(imageUrl)
            writeInt(slvid)
            writeString(startTime)
            writeString(title)
            writeString(url)
            writeString(videoText)
            writeString(vodVideoURL)
        }
    }

    class Creator : Parcelable.Creator<VideoReviewModel> {
        override fun createFromParcel(parcel: Parcel): VideoReviewModel {
            with(parcel) {
                // Each !! throws NullPointerException if the parcel holds a null string at that
                // position.
                return VideoReviewModel(
                        readString()!!, readString()!!, readInt(), readString()!!, readInt(), readString()!!,
                        readString()!!, readString()!!, readString()!!, readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<VideoReviewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, the name Android reflects on when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoReviewModel> = Creator()
    }
}
