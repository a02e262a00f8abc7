/*
 * Holds one news item's detail fields as a data class and lets Android pass it between components
 * through a Parcel. writeToParcel flattens every property into the parcel in declaration order,
 * and the Parcel constructor reads them back in exactly the same order, so both sides must be
 * changed together. Nullable ints and booleans are written as a presence flag followed by the
 * value. Strings go through writeString, while the image and each content entry go through Java
 * serialization. The CREATOR field exposes the nested Creator, which the Parcelable machinery uses
 * to rebuild single instances and arrays.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.topic.TopicImageModel as ImageModel

/**
 * Every property defaults to null, so callers, including the parcel constructor, can supply any
 * subset. url is the only var, so it can be reassigned after construction, and data-class equality
 * and copy still include it.
 */
data class BaseNewsDetailModel(

    val pageGroupID: Int? = null,

    val pageGroupName: String? = null,

    val categoryID: Int? = null,

    val pageID: Int? = null,

    val pageType: Int? = null,

    val newsID: Int? = null,

    val rankNo: Int? = null,

    val shortSlug: String? = null,

    val newSlug: String? = null,

    val isRedTitle: Boolean? = null,

    val summary: String? = null,

    val onlineTime: String? = null,

    val onTime: String? = null,

    val image: ImageModel? = null,

    val defaultImageFile: String? = null,

    val expertName: String? = null,

    val hasVideo: Boolean? = null,

    val area: Int? = null,

    val imageID: Int? = null,

    val imageFile: String? = null,

    val imageSlug: String? = null,

    val sourceID: Int? = null,

    val sourceName: String? = null,

    var url: String? = null,

    val videoID: Int? = null,

    val isAdult: Boolean? = null,

    val projectId: Int? = null,

    val contentData: List<NewsDetailContentDataModel>? = null,

    val isAssignPage: Boolean? = null

) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
    constructor(parcel: Parcel) : this(
        pageGroupID = if (parcel.readInt() == 0) null else parcel.readInt(),
        pageGroupName = parcel.readString(),
        categoryID = if (parcel.readInt() == 0) null else parcel.readInt(),
        pageID = if (parcel.readInt() == 0) null else parcel.readInt(),
        pageType = if (parcel.readInt() == 0) null else parcel.readInt(),
        newsID = if (parcel.readInt() == 0) null else parcel.readInt(),
        rankNo = if (parcel.readInt() == 0) null else parcel.readInt(),
        shortSlug = parcel.readString(),
        newSlug = parcel.readString(),
        isRedTitle = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        summary = parcel.readString(),
        onlineTime = parcel.readString(),
        onTime = parcel.readString(),
        image = parcel.readSerializable() as ImageModel?,
        defaultImageFile = parcel.readString(),
        expertName = parcel.readString(),
        hasVideo = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        area = if (parcel.readInt() == 0) null else parcel.readInt(),
        imageID = if (parcel.readInt() == 0) null else parcel.readInt(),
        imageFile = parcel.readString(),
        imageSlug = parcel.readString(),
        sourceID = if (parcel.readInt() == 0) null else parcel.readInt(),
        sourceName = parcel.readString(),
        url = parcel.readString(),
        videoID = if (parcel.readInt() == 0) null else parcel.readInt(),
        isAdult = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        projectId = if (parcel.readInt() == 0) null else parcel.readInt(),
        contentData = if (parcel.readInt() == 0) {
            null
        } else {
            // Only reached when the flag was 1. The next int is the element count written by
            // writeToParcel, and that many serialized entries follow. An empty list is written as
            // 1 then 0 and comes back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<NewsDetailContentDataModel>(size)
            var i = 0
            while (i != size) {
                // Each entry must come back as a non-null NewsDetailContentDataModel, because the
                // cast here is non-nullable.
                list.add(parcel.readSerializable() as NewsDetailContentDataModel)
                i++
            }
            list
        },
        isAssignPage = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * The write order must match the reading constructor field for field, because swapping two
     * writes shifts every later read. For example, pageGroupID = 7 writes 1 then 7, while a null
     * pageGroupID writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pageGroupID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageGroupID)
        }
        parcel.writeString(pageGroupName)
        if (categoryID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryID)
        }
        if (pageID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageID)
        }
        if (pageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageType)
        }
        if (newsID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newsID)
        }
        if (rankNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rankNo)
        }
        parcel.writeString(shortSlug)
        parcel.writeString(newSlug)
        if (isRedTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as ints. isRedTitle = false becomes 1 then 0, and the reader
            // maps any nonzero second int to true.
            parcel.writeInt(if (isRedTitle) 1 else 0)
        }
        parcel.writeString(summary)
        parcel.writeString(onlineTime)
        parcel.writeString(onTime)
        // The image is written with Java serialization rather than as a Parcelable, so ImageModel
        // has to be Serializable. The reader casts the result back with a nullable cast.
        parcel.writeSerializable(image)
        parcel.writeString(defaultImageFile)
        parcel.writeString(expertName)
        if (hasVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasVideo) 1 else 0)
        }
        if (area == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(area)
        }
        if (imageID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageID)
        }
        parcel.writeString(imageFile)
        parcel.writeString(imageSlug)
        if (sourceID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sourceID)
        }
        parcel.writeString(sourceName)
        parcel.writeString(url)
        if (videoID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoID)
        }
        if (isAdult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAdult) 1 else 0)
        }
        if (projectId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(projectId)
        }
        // A list of two entries produces 1, then 2, then the two serialized entries. The count
        // lets the reader size its ArrayList and stop after the last entry.
        if (contentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contentData.size)
            for (item in contentData) {
                parcel.writeSerializable(item)
            }
        }
        // This is the last field. The early return only skips the value write, leaving the single
        // 0 flag that the reader expects for null.
        if (isAssignPage == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (isAssignPage) 1 else 0)
    }

    /**
     * Reports no special contents such as file descriptors, since only ints, strings and
     * serialized objects are written.
     */
    override fun describeContents() = 0

    /**
     * Rebuilds an instance through the Parcel constructor, and newArray returns an array of the
     * requested size with every slot null.
     */
    class Creator : Parcelable.Creator<BaseNewsDetailModel> {
        override fun createFromParcel(parcel: Parcel) = BaseNewsDetailModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BaseNewsDetailModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseNewsDetailModel> = Creator()
    }
}
