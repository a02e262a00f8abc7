/*
 * Models one photo news item and flattens it to and from a Parcel. writeToParcel writes the fields
 * in declaration order, and createFromParcel reads them back in that same order. Non-null strings
 * are asserted with !! on read. Nullable strings round-trip through writeString and readString,
 * which carry null themselves. The nullable Int projectDescription uses a separate presence flag.
 * PhotoNewsListModel embeds these items inline in its own parcel, so any change to this layout
 * also changes the layout of that list.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable

data class PhotoNewsModel(
    val defaultImageFile: String,
    val imageFile: String,
    val imageID: Int,
    val imageText: String,
    val newsID: Int,
    val onlineTime: String,
    val pageGroupID: Int,
    val projectDescription: Int? = null,
    val projectId: Int,
    val projectTitle: String,
    val projectTypeID: Int,
    val projectTypeName: String? = null,
    val shareURL: String? = null,
    val shortSlug: String? = null,
    val url: String? = null,
    val youtubeURL: String? = null,
    val youtubeURN: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PhotoNewsModel> {
        override fun createFromParcel(parcel: Parcel): PhotoNewsModel {
            val defaultImageFile = parcel.readString()!!
            val imageFile = parcel.readString()!!
            val imageID = parcel.readInt()
            val imageText = parcel.readString()!!
            val newsID = parcel.readInt()
            val onlineTime = parcel.readString()!!
            val pageGroupID = parcel.readInt()
            var projectDescription: Int? = null
            // The flag tells a missing value apart from a real 0. For example, null is written as
            // just 0, so only one int is read here. A value of 5 is written as 1 then 5, so two
            // ints are read.
            if (parcel.readInt() != 0) {
                projectDescription = parcel.readInt()
            }
            val projectId = parcel.readInt()
            val projectTitle = parcel.readString()!!
            val projectTypeID = parcel.readInt()
            // These need no flag because a null string written by writeString reads back as null.
            val projectTypeName = parcel.readString()
            val shareURL = parcel.readString()
            val shortSlug = parcel.readString()
            val url = parcel.readString()
            val youtubeURL = parcel.readString()
            val youtubeURN = parcel.readString()
            return PhotoNewsModel(
                defaultImageFile,
                imageFile,
                imageID,
                imageText,
                newsID,
                onlineTime,
                pageGroupID,
                projectDescription,
                projectId,
                projectTitle,
                projectTypeID,
                projectTypeName,
                shareURL,
                shortSlug,
                url,
                youtubeURL,
                youtubeURN
            )
        }

        override fun newArray(size: Int): Array<PhotoNewsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of the writes below is the whole format. Adding, removing or moving a field needs
     * the same change in createFromParcel, or every later field reads the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(defaultImageFile)
        dest.writeString(imageFile)
        dest.writeInt(imageID)
        dest.writeString(imageText)
        dest.writeInt(newsID)
        dest.writeString(onlineTime)
        dest.writeInt(pageGroupID)
        // Presence flag, then the value when present
        if (projectDescription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(projectDescription as Int)
        }
        // From here on the order must keep matching the reads that start at projectId in
        // createFromParcel.
        dest.writeInt(projectId)
        dest.writeString(projectTitle)
        dest.writeInt(projectTypeID)
        dest.writeString(projectTypeName)
        dest.writeString(shareURL)
        dest.writeString(shortSlug)
        dest.writeString(url)
        dest.writeString(youtubeURL)
        dest.writeString(youtubeURN)
    }
}
