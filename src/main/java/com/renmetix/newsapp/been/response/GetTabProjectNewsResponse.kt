/*
 * Wraps a list of tab project news models and sends it through an Android Parcel. The list is
 * written as its size followed by each model's own writeToParcel output. The Parcel constructor
 * reads that count and rebuilds that many models through the model's CREATOR, so the two sides
 * must stay in step.
 */
package com.renmetix.newsapp.been.response

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.news.TabProjectNewsListModel

data class GetTabProjectNewsResponse(
    var tabProjectNewsListModel: ArrayList<TabProjectNewsListModel>

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<TabProjectNewsListModel>(size).apply {
                repeat(size) { add(TabProjectNewsListModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tabProjectNewsListModel.size)
        tabProjectNewsListModel.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetTabProjectNewsResponse> {
        override fun createFromParcel(parcel: Parcel): GetTabProjectNewsResponse {
            return GetTabProjectNewsResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetTabProjectNewsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
