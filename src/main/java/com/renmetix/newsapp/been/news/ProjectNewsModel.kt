/*
 * Holds one project entry and moves it through a Parcel. Each nullable field is written as a 0/1
 * presence flag, and its value follows only when the flag is 1. createFromParcel reads the flag
 * and then reads the value only when the flag is non-zero, so reads and writes must keep the same
 * field order.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable

data class ProjectNewsModel(
    val defaultNews: DefaultNewsModel? = null,
    val id: Int,
    val isAssignPage: Boolean,
    val name: String,
    val onTime: Int? = null,
    val pageGroupID: Int? = null,
    val priority: Int? = null,
    val projectImgURL: String,
    var url: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProjectNewsModel> {
        override fun createFromParcel(parcel: Parcel): ProjectNewsModel {
            // Kotlin evaluates constructor arguments left to right, which keeps these reads in
            // write order. The last string is read without a null check because url may be null.
            return ProjectNewsModel(
                if (parcel.readInt() != 0) DefaultNewsModel.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProjectNewsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null defaultNews writes only 0, so the reader reads one int and skips
        // DefaultNewsModel.
        if (defaultNews == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaultNews.writeToParcel(dest, flags)
        }
        dest.writeInt(id)
        // The Boolean is written as an int; any non-zero value reads back as true.
        dest.writeInt(if (isAssignPage) 1 else 0)
        dest.writeString(name)
        if (onTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For onTime = 30 the stream gets 1 and then 30; for null it gets only 0.
            dest.writeInt(onTime)
        }
        if (pageGroupID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pageGroupID)
        }
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        dest.writeString(projectImgURL)
        dest.writeString(url)
    }
}
