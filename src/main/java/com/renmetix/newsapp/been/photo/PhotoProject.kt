/*
 * Holds one photo project item and lets Android components pass it through a Parcel. writeToParcel
 * writes the fields in constructor order, and the CREATOR companion rebuilds an instance by
 * reading them back by position. The two sequences must therefore stay in step: adding, removing
 * or reordering a field on one side alone shifts every later read. fullImagePath is a var, so
 * whatever value it holds when parcelled is what the copy receives.
 */
package com.renmetix.newsapp.been.photo

import android.os.Parcel
import android.os.Parcelable

data class PhotoProject(
    val defaultImageFile: String = "",
    val imageFile: String = "",
    val imageID: Int = 0,
    val imageText: String = "",
    val newsID: Int = 0,
    val onlineTime: String? = null,
    val pageGroupID: Int = 0,
    val projectDescription: String = "",
    val projectId: Int = 0,
    val projectTitle: String = "",
    val projectTypeID: Int? = null,
    val projectTypeName: String? = null,
    val shareURL: String = "",
    val shortSlug: String = "",
    val url: String ? = null,
    val youtubeURL: String? = null,
    val youtubeURN: String? = null,
    var fullImagePath : String = "",
): Parcelable {

    /**
     * Each write pairs with the read at the same position in createFromParcel, because a Parcel
     * carries no field names.
     */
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
        // Presence flag followed by the value
        if (projectTypeID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(projectTypeID)
        }
        parcel.writeString(projectTypeName)
        parcel.writeString(shareURL)
        parcel.writeString(shortSlug)
        parcel.writeString(url)
        parcel.writeString(youtubeURL)
        parcel.writeString(youtubeURN)
        parcel.writeString(fullImagePath)
    }

    /**
     * Zero declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoProject> {
        override fun createFromParcel(parcel: Parcel): PhotoProject {
            // Arguments are positional and follow the constructor. The !! marks the non-null
            // String fields and throws if a null was read in their slot; for projectTypeID the
            // second int is read only after a flag of 1.
            return PhotoProject(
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
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Gives the framework a null-filled array of the requested size to fill when unparcelling
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<PhotoProject?> {
            return arrayOfNulls(size)
        }
    }

}
