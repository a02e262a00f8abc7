/*
 * Carries one news block with its ads and project entries, and moves it between Android components
 * as a Parcel. Each list is written as a count followed by its items, and createFromParcel reads
 * the fields back in exactly the order writeToParcel wrote them.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable

data class ProjectNewsListModel(
    val androidADs: MutableList<ADModel>,
    val blockTitle: String,
    val cellType: String,
    val dataList: MutableList<ProjectNewsModel>,
    val orderseq: Int,
    val sort: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProjectNewsListModel> {
        override fun createFromParcel(parcel: Parcel): ProjectNewsListModel {
            // The ad count is read first because the ad items follow it directly in the stream; a
            // count of 2 reads exactly two serialized ADModel objects.
            val length = parcel.readInt()
            return ProjectNewsListModel(
                MutableList(length) { parcel.readSerializable() as ADModel },
                parcel.readString()!!,
                parcel.readString()!!,
                MutableList(parcel.readInt()) { ProjectNewsModel.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProjectNewsListModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    };

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(androidADs.size)
        // Ads go through Java serialization, so every ADModel item is written with
        // writeSerializable.
        androidADs.forEach(dest::writeSerializable)
        dest.writeString(blockTitle)
        dest.writeString(cellType)
        dest.writeInt(dataList.size)
        // Items are written with no type marker, which matches the plain
        // ProjectNewsModel.createFromParcel calls on the read side.
        dataList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(orderseq)
        dest.writeInt(sort)
    }
}
