/*
 * An ad record filled from JSON by Gson, whose SerializedName keys match the field names. It is
 * written to and read from a Parcel by hand so it can travel in Bundles and Intents.
 */
package com.renmetix.newsapp.ad

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ADCodeModel(

    @SerializedName("ADPage")
    val ADPage: String,

    @SerializedName("ADRowid")
    val ADRowid: Int,

    @SerializedName("AdUrl")
    val AdUrl: String,

    @SerializedName("ImgUrl")
    val ImgUrl: String,

    @SerializedName("Sponsor")
    val Sponsor: String? = null,

    @SerializedName("Text")
    val Text: String,

    @SerializedName("Url")
    val Url: String
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel. Sponsor may be null, which
     * writeString accepts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(ADPage)
            writeInt(ADRowid)
            writeString(AdUrl)
            writeString(ImgUrl)
            writeString(Sponsor)
            writeString(Text)
            writeString(Url)
        }
    }

    override fun describeContents(): Int = 0

   companion object CREATOR : Parcelable.Creator<ADCodeModel> {

       /**
        * Every slot except the fifth (Sponsor) is read with !!, so a null in any of them throws
        * NullPointerException.
        */
       override fun createFromParcel(parcel: Parcel): ADCodeModel = ADCodeModel(
           parcel.readString()!!,
           parcel.readInt(),
           parcel.readString()!!,
           parcel.readString()!!,
           parcel.readString(),
           parcel.readString()!!,
           parcel.readString()!!
       )
        override fun newArray(size: Int): Array<ADCodeModel?> = arrayOfNulls(size)
    }
}
