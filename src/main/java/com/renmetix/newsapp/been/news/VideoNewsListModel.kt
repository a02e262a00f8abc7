/*
 * Holds one block of video news items with its ads, sort value, cell type and title, and converts
 * it to and from an Android Parcel. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Each video item is nested through VideoNewsModel's own parcel
 * methods, and each ad is written as a Serializable.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class VideoNewsListModel(
    val dataList: List<VideoNewsModel>? = null,
    val androidADs: List<ADModel>, // 添加ad资讯
    val sort: Int,
    val cellType: String,
    val blockTitle: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<VideoNewsModel>().apply {
            repeat(parcel.readInt()) { add(VideoNewsModel.CREATOR.createFromParcel(parcel)) }
        },
        mutableListOf<ADModel>().apply {
            repeat(parcel.readInt()){add(parcel.readSerializable() as ADModel)}
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then size and each element
        if (dataList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            dataList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Ads have no presence flag, so an empty list writes only 0 and reads back as an empty
        // list.
        parcel.writeInt(androidADs.size)
        androidADs.forEach {
            parcel.writeSerializable(it as Serializable)
        }
        parcel.writeInt(sort)
        parcel.writeString(cellType)
        parcel.writeString(blockTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoNewsListModel> {
        override fun createFromParcel(parcel: Parcel): VideoNewsListModel {
            return VideoNewsListModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoNewsListModel?> {
            return arrayOfNulls(size)
        }
    }


}
