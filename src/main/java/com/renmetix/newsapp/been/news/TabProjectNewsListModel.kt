/*
 * Holds one project tab's details and its news items, and lets Android pass the tab between
 * components as a Parcel. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, so both must change together. The news list is stored as a count
 * followed by each item's own data, and is rebuilt through TabProjectNewsModel.CREATOR.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TabProjectNewsListModel(
    val id: Int,
    val isAssignPage: Boolean,
    val name: String,
    val onTime: String = "",
    val pageGroupID: String ="",
    val priority: String="",
    val projectImgURL: String?,
    val projectNews: List<TabProjectNewsModel>,
    val url: String
) : Parcelable {
    /**
     * Reading with !! throws if name, onTime, pageGroupID, priority or url was written as null;
     * only projectImgURL may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        // Item count followed by each item written without a null marker
        parcel.readInt().let { size ->
            ArrayList<TabProjectNewsModel>(size).apply {
                repeat(size) { add(TabProjectNewsModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // A Parcel has no boolean slot here, so any nonzero int reads back as true.
        parcel.writeInt(if (isAssignPage) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(onTime)
        parcel.writeString(pageGroupID)
        parcel.writeString(priority)
        parcel.writeString(projectImgURL)
        // Two items write 2 and then both items' data, so the reader sizes its list to 2 before
        // reading them.
        parcel.writeInt(projectNews.size)
        for (item in projectNews) {
            item.writeToParcel(parcel, flags)
        }
        // The url is written after the list, so it is only read once every item has been consumed.
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TabProjectNewsListModel> {
        override fun createFromParcel(parcel: Parcel): TabProjectNewsListModel {
            return TabProjectNewsListModel(parcel)
        }

        override fun newArray(size: Int): Array<TabProjectNewsListModel?> {
            return arrayOfNulls(size)
        }
    }
}
