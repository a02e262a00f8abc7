/*
 * Carries one news entry from a project tab and flattens it into an Android Parcel so it can pass
 * between components. writeToParcel writes every field in constructor order, with the nested image
 * placed right after hasVideo. Creator.createFromParcel reads them back by position in that same
 * order. Adding, removing or reordering a field on only one side shifts every later read.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable

data class TabProjectNewsModel(
    val area: Int,
    val categoryID: Int,
    val defaultImageFile: String,
    val expertName: String = "",
    val hasVideo: Boolean,
    val image: Image,
    val imageFile: String,
    val imageID: Int,
    val imageSlug: String,
    val isAdult: Boolean,
    val isRedTitle: Boolean,
    val newSlug: String,
    val newsID: Int,
    val onTime: String = "",
    val onlineTime: String,
    val pageGroupID: Int,
    val pageGroupName: String = "",
    val pageID: Int,
    val pageType: Int,
    val projectId: Int,
    val rankNo: Int,
    val shortSlug: String,
    val sourceID: Int,
    val sourceName: String = "",
    val summary: String,
    val tags: String,
    val url: String,
    val videoID: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(area)
        parcel.writeInt(categoryID)
        parcel.writeString(defaultImageFile)
        parcel.writeString(expertName)
        // Booleans are written as ints, true as 1 and false as 0; the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (hasVideo) 1 else 0)
        // The image is written inline, without a class name header
        image.writeToParcel(parcel, flags)
        parcel.writeString(imageFile)
        parcel.writeInt(imageID)
        parcel.writeString(imageSlug)
        parcel.writeInt(if (isAdult) 1 else 0)
        parcel.writeInt(if (isRedTitle) 1 else 0)
        parcel.writeString(newSlug)
        parcel.writeInt(newsID)
        parcel.writeString(onTime)
        parcel.writeString(onlineTime)
        parcel.writeInt(pageGroupID)
        parcel.writeString(pageGroupName)
        parcel.writeInt(pageID)
        parcel.writeInt(pageType)
        parcel.writeInt(projectId)
        parcel.writeInt(rankNo)
        parcel.writeString(shortSlug)
        parcel.writeInt(sourceID)
        parcel.writeString(sourceName)
        parcel.writeString(summary)
        parcel.writeString(tags)
        parcel.writeString(url)
        parcel.writeInt(videoID)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TabProjectNewsModel> {
        override fun createFromParcel(parcel: Parcel): TabProjectNewsModel {
            // The arguments are positional and mirror the write order exactly. The image is read
            // here through Image.CREATOR, so its bytes are consumed in place. Each readString is
            // forced with !!, so a null string in the parcel throws NullPointerException rather
            // than building the object. Defaulted parameters such as expertName are still passed
            // explicitly.
            return TabProjectNewsModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                Image.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * The framework fills the slots afterwards, so they start as null.
         */
        override fun newArray(size: Int): Array<TabProjectNewsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabProjectNewsModel> = Creator()
    }
}
