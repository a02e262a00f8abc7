/*
 * Holds one video news item's captions, image and video links, ids and player type, and writes it
 * to and reads it from an Android Parcel. The Parcel constructor reads the fifteen fields in the
 * same order writeToParcel writes them, so adding or reordering a field means changing both
 * methods. VideoNewsListModel nests items by calling these same two methods.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable

data class VideoNewsModel(
    val adurl: String? = null,
    val captionText: String,
    val imageUrl: String,
    val newsID: Int,
    val pageGroupID: Int,
    val pageGroupName: String? = null,
    val playerType: Int,
    val startTime: String,
    val url: String? = null,
    val videoText: String,
    val vodVideoURL: String,
    val vpImg_Small: String? = null,
    val vpVideoURL: String? = null,
    val webUrl: String? = null,
    val youtubeURN: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so optional fields such as adurl need no separate presence
        // flag, unlike dataList in VideoNewsListModel.
        parcel.writeString(adurl)
        parcel.writeString(captionText)
        parcel.writeString(imageUrl)
        parcel.writeInt(newsID)
        parcel.writeInt(pageGroupID)
        parcel.writeString(pageGroupName)
        parcel.writeInt(playerType)
        parcel.writeString(startTime)
        parcel.writeString(url)
        parcel.writeString(videoText)
        parcel.writeString(vodVideoURL)
        parcel.writeString(vpImg_Small)
        parcel.writeString(vpVideoURL)
        parcel.writeString(webUrl)
        parcel.writeString(youtubeURN)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can rebuild instances, and so can VideoNewsListModel
     * through VideoNewsModel.CREATOR. newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<VideoNewsModel> {
        override fun createFromParcel(parcel: Parcel): VideoNewsModel {
            return VideoNewsModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoNewsModel?> {
            return arrayOfNulls(size)
        }
    }
}
