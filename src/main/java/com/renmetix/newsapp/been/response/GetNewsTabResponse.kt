/*
 * Parcels a tab-configuration response as two ints, startPage and fixColumn, then a count and that
 * many serialized TabModel objects. Creator reads the same sequence back to rebuild it.
 */
package com.renmetix.newsapp.been.response

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.news.TabModel

data class GetNewsTabResponse(
    val startPage: Int,
    var fixColumn: Int,
    val tabItem: List<TabModel>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startPage)
        parcel.writeInt(fixColumn)
        // The count tells the reader how many serialized tabs follow; an empty list writes just 0
        // and reads back as an empty list.
        parcel.writeInt(tabItem.size)
        tabItem.forEach {
            parcel.writeSerializable(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetNewsTabResponse> {
        override fun createFromParcel(parcel: Parcel): GetNewsTabResponse {
            val startPage = parcel.readInt()
            val fixColumn = parcel.readInt()
            val size = parcel.readInt()
            val tabItem = arrayListOf<TabModel>()
            for (index in 0 until size) {
                val model = parcel.readSerializable() as TabModel
                tabItem.add(model)
            }
            return GetNewsTabResponse(startPage, fixColumn, tabItem)
        }

        override fun newArray(size: Int): Array<GetNewsTabResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetNewsTabResponse> = Creator()
    }

}
