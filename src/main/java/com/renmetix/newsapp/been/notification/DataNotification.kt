/*
 * Carries a notification's nullable title, body and image URL, filled by Gson from either the
 * capitalized or lowercase JSON key and passed between Android components as a Parcelable.
 */
package com.renmetix.newsapp.been.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataNotification(
    @SerializedName(
        value = "Title",
        alternate = ["title"]
    )
    val title: String?,
    @SerializedName(
        value = "Body",
        alternate = ["body"]
    )
    val body: String?,
    @SerializedName(
        value = "imageUrl",
        alternate = ["ImageUrl"]
    )
    val imageUrl: String?
) : Parcelable {

    /**
     * Order matters: createFromParcel reads three strings back in this same sequence, so
     * reordering either side swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        // Zero flags no special contents such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataNotification> {
        override fun createFromParcel(parcel: Parcel): DataNotification {
            return DataNotification(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataNotification?> {
            return arrayOfNulls(size)
        }
    }
}
