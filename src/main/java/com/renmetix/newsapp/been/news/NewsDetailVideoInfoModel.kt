/*
 * Carries a news video's URL, ad code, title and image between Android components as a Parcelable,
 * written by writeToParcel and rebuilt by Creator in matching order.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable

data class NewsDetailVideoInfoModel(
    val videoUrl: String = "",
    val adCode: String = "",
    val videoTitle: String = "",
    val videoImage: String = ""
) : Parcelable {
    /**
     * createFromParcel reads positionally, so reordering these four writes swaps fields on the
     * receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(videoUrl)
            writeString(adCode)
            writeString(videoTitle)
            writeString(videoImage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewsDetailVideoInfoModel> {
        override fun createFromParcel(parcel: Parcel): NewsDetailVideoInfoModel {
            // All fields are non-null, so the !! assertions hold for parcels written above.
            return NewsDetailVideoInfoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewsDetailVideoInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsDetailVideoInfoModel> = Creator()
    }
}
