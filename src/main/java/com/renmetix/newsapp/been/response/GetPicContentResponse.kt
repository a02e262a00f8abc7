/*
 * Holds a picture-content reply (an fb URL, the next and prior IDs, and two project lists) and
 * turns it into an Android Parcel and back. writeToParcel and the Parcel constructor must keep the
 * same field order. Each list is sent as its count followed by its items, which each item's own
 * writeToParcel writes and its type's CREATOR reads back.
 */
package com.renmetix.newsapp.been.response

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.photo.PhotoProject
import com.renmetix.newsapp.been.photo.RelatePhotoProject

data class GetPicContentResponse(
    val fbURL: String,

    val nextID: String,

    val photoProject: List<PhotoProject>,

    val priorID: String,

    val relatePhotoProject: List<RelatePhotoProject>

) : Parcelable {
    /**
     * Strings are read with !!, so a null string in the parcel throws here. The read order is
     * fbURL, nextID, photo list, priorID, related list, the same as in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<PhotoProject>(size).apply {
                repeat(size) { add(PhotoProject.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<RelatePhotoProject>(size).apply {
                repeat(size) { add(RelatePhotoProject.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fbURL)
        parcel.writeString(nextID)
        parcel.writeInt(photoProject.size)
        photoProject.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(priorID)
        parcel.writeInt(relatePhotoProject.size)
        relatePhotoProject.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPicContentResponse> {
        override fun createFromParcel(parcel: Parcel): GetPicContentResponse {
            return GetPicContentResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetPicContentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
