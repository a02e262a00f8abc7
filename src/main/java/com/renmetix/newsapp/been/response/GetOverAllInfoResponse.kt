/*
 * Parcels the overall-info response: a banner list, an optional live list, a list of marquee
 * messages and a single watermark, in that order. writeToParcel writes each list as a count plus
 * serialized items, with live preceded by a 0/1 presence flag, and appends the watermark as one
 * serialized object. Creator.createFromParcel reads the same sequence back and passes the results
 * to the constructor.
 */
package com.renmetix.newsapp.been.response

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.overAllInfo.MarqueeModel
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel
import com.renmetix.newsapp.been.overAllInfo.WaterMarkModel

data class GetOverAllInfoResponse(
    val banner: List<OverAllInfoModel>,
    val live: List<OverAllInfoModel>? = null,
    val fastMessage: List<MarqueeModel>,
    val adWaterMark: WaterMarkModel
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(banner.size)
        banner.forEach {
            parcel.writeSerializable(it)
        }
        // Null live writes only the 0 flag, while an empty list writes 1 and a count of 0, so the
        // reader restores null and empty as distinct values.
        if (live == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(live.size)
            live.forEach {
                parcel.writeSerializable(it)
            }
        }
        parcel.writeInt(fastMessage.size)
        fastMessage.forEach {
            parcel.writeSerializable(it)
        }
        // The watermark is a single object, not a list, so no count precedes it and it must be the
        // last value read.
        parcel.writeSerializable(adWaterMark)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetOverAllInfoResponse> {
        override fun createFromParcel(parcel: Parcel): GetOverAllInfoResponse {

            val bannerCount = parcel.readInt()
            val banners = arrayListOf<OverAllInfoModel>()
            for (index in 0 until bannerCount) {
                val result = parcel.readSerializable() as OverAllInfoModel
                banners.add(result)
            }

            // A flag of 0 restores null; any other value is followed by a count, for example 1
            // then 3 reads three OverAllInfoModel objects.
            val lives: List<OverAllInfoModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val result = arrayListOf<OverAllInfoModel>()
                for (index in 0 until count) {
                    val model = parcel.readSerializable()
                    result.add(model as OverAllInfoModel)
                }
                result
            }

            val fastMessageCount = parcel.readInt()
            val fastMessages = arrayListOf<MarqueeModel>()
            for (index in 0 until fastMessageCount) {
                val result = parcel.readSerializable() as MarqueeModel
                fastMessages.add(result)
            }

            // Read last, matching its position at the end of writeToParcel.
            val addWaterMark = parcel.readSerializable() as WaterMarkModel

            return GetOverAllInfoResponse(banners, lives, fastMessages, addWaterMark)
        }

        override fun newArray(size: Int): Array<GetOverAllInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOverAllInfoResponse> = Creator()
    }
}
