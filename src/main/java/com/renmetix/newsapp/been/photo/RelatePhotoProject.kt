/*
 * Holds one related photo project record and converts it to and from an Android Parcel.
 * writeToParcel writes the fields in declaration order, and Creator reads them back in exactly
 * that order, so adding or reordering a field means changing both together. The nullable project
 * type id travels as a presence flag followed by its value, while nullable strings rely on
 * writeString accepting null.
 */
package com.renmetix.newsapp.been.photo

import android.os.Parcel
import android.os.Parcelable

data class RelatePhotoProject(
    val defaultImageFile: String,
    val imageFile: String,
    val imageID: Int,
    val imageText: String,
    val newsID: Int,
    val onlineTime: String? = null,
    val pageGroupID: Int,
    val projectDescription: String,
    val projectId: Int,
    val projectTitle: String,
    val projectTypeID: Int? = null,
    val projectTypeName: String? = null,
    val shareURL: String? = null,
    val shortSlug: String? = null,
    val url: String? = null,
    val youtubeURL: String? = null,
    val youtubeURN: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultImageFile)
        parcel.writeString(imageFile)
        parcel.writeInt(imageID)
        parcel.writeString(imageText)
        parcel.writeInt(newsID)
        parcel.writeString(onlineTime)
        parcel.writeInt(pageGroupID)
        parcel.writeString(projectDescription)
        parcel.writeInt(projectId)
        parcel.writeString(projectTitle)
        // A presence flag precedes the optional project type id
        if (projectTypeID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(projectTypeID)
        }
        parcel.writeString(projectTypeName)
        parcel.writeString(shareURL)
        parcel.writeString(shortSlug)
        parcel.writeString(url)
        parcel.writeString(youtubeURL)
        parcel.writeString(youtubeURN)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RelatePhotoProject> {
        override fun createFromParcel(parcel: Parcel): RelatePhotoProject {
            // Arguments are positional and must match the write order; the five non-null strings
            // use !!, so a parcel with null there throws. For the type id, flag 0 gives null and
            // any other flag reads the next int, e.g. written 1, 42 yields 42.
            return RelatePhotoProject(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<RelatePhotoProject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelatePhotoProject> = Creator()
    }
}
