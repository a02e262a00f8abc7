/*
 * Carries a news detail with its prior and optional next article, server time entries and
 * page-group fields through an Android Parcel. A Parcel stores no field names, so createFromParcel
 * must read the values in exactly the order writeToParcel wrote them, and any reordering on one
 * side corrupts every later read.
 */
package com.renmetix.newsapp.been.response

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.basicSetting.SystemTimeModel
import com.renmetix.newsapp.been.news.NewsDetailModel

data class GetNewsDetailResponse(
    val sysTime: List<SystemTimeModel>,
    val currentContent: NewsDetailModel,
    val priorContent: NewsDetailModel,
    val nextContent: NewsDetailModel? = null,
    val pageGroupID: Int,
    val pageGroupName: String,
    val soundURL: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // sysTime goes out as a count followed by one serialized entry each, and the creator loops
        // that many times to read them back.
        parcel.writeInt(sysTime.size)
        sysTime.forEach {
            parcel.writeSerializable(it)
        }
        parcel.writeSerializable(currentContent)
        parcel.writeSerializable(priorContent)
        // nextContent may be null, and readSerializable then returns null, which is why the read
        // side casts to a nullable type.
        parcel.writeSerializable(nextContent)
        parcel.writeInt(pageGroupID)
        parcel.writeString(pageGroupName)
        parcel.writeString(soundURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetNewsDetailResponse> {
        override fun createFromParcel(parcel: Parcel): GetNewsDetailResponse {
            val size = parcel.readInt()
            val listSysTime=mutableListOf<SystemTimeModel>().apply {
                repeat(size){
                    add(parcel.readSerializable() as SystemTimeModel)
                }
            }
            // Kotlin evaluates named arguments in the order they are written, so these reads
            // follow the write order.
            return GetNewsDetailResponse(
                sysTime = listSysTime,
                currentContent = parcel.readSerializable() as NewsDetailModel,
                priorContent = parcel.readSerializable() as NewsDetailModel,
                nextContent = parcel.readSerializable() as NewsDetailModel?,
                pageGroupID = parcel.readInt(),
                pageGroupName = parcel.readString()!!,
                soundURL = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GetNewsDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
