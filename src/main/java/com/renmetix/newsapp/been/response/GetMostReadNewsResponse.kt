/*
 * Wraps a popular-news list whose JSON adapter Moshi generates, and which also travels through an
 * Android Parcel. writeToParcel writes the list size and then each item, and CREATOR reads that
 * count back and rebuilds each item with BaseNewsModel.CREATOR, so both sides must keep the same
 * order.
 */
package com.renmetix.newsapp.been.response

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMostReadNewsResponse(
    @Json(name = "popularNews")
    val popularNews: List<BaseNewsModel>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells createFromParcel how many items to read back, and an empty list writes
        // just 0.
        parcel.writeInt(popularNews.size)
        popularNews.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetMostReadNewsResponse> {
        override fun createFromParcel(parcel: Parcel): GetMostReadNewsResponse {
            val size = parcel.readInt()
            val listNews=mutableListOf<BaseNewsModel>().apply {
                repeat(size){
                    this.add(BaseNewsModel.CREATOR.createFromParcel(parcel))
                }
            }
            return GetMostReadNewsResponse(
                popularNews = listNews
            )
        }

        override fun newArray(size: Int): Array<GetMostReadNewsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
