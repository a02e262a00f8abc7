/*
 * Carries one news item as a Parcelable with hand-written parceling: writeToParcel writes the
 * fields in a fixed order, and the nested Creator reads them back in that same order, so the two
 * must change together.
 */
package com.renmetix.newsapp.been.mostReadNews

import android.os.Parcel
import android.os.Parcelable

data class BaseNewsModel(
        val newsID: Int? = null,
        val pic: String = "",
        val title: String? = null,
        var shortSlug : String? = null,
        val date: String? = null,
        val hasVideo:Boolean? = null ,
        val url: String? = null,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag and then its value: null writes 0, and 42
        // writes 1 then 42.
        if (newsID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(newsID)
        }
        dest.writeString(pic)
        dest.writeString(title)
        dest.writeString(shortSlug)
        dest.writeString(date)
        // hasVideo uses the same flag scheme: null writes 0, true writes 1,1 and false writes 1,0.
        if (hasVideo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasVideo) 1 else 0)
        }

        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<BaseNewsModel> {
        /**
         * Reads must follow writeToParcel's order exactly; pic uses !!, so reading a null string
         * there throws.
         */
        override fun createFromParcel(parcel: Parcel): BaseNewsModel {
            return BaseNewsModel(
                    newsID = if (parcel.readInt() == 0) null else parcel.readInt(),
                    pic = parcel.readString()!!,
                    title = parcel.readString(),
                    shortSlug = parcel.readString(),
                    date = parcel.readString(),
                    hasVideo = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    url = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BaseNewsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseNewsModel> = Creator()
    }
}
