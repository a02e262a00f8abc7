/*
 * Wraps a list of hot tags as a Parcelable. Each tag is written through HotTagModel's own
 * parceling rather than Java serialization.
 */
package com.renmetix.newsapp.been.response

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.news.HotTagModel

data class GetHotTagResponse(var hotTagListModel:ArrayList<HotTagModel>):Parcelable {
    /**
     * Reads the count first, then calls HotTagModel.CREATOR that many times, matching the layout
     * writeToParcel produces.
     */
    constructor(parcel: Parcel) : this(
        ArrayList(List(parcel.readInt()) { HotTagModel.CREATOR.createFromParcel(parcel) })) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hotTagListModel.size)
        // Each tag writes its fields inline, so its reader must consume exactly what it writes or
        // the tags after it misalign.
        for (model in hotTagListModel) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetHotTagResponse> {
        override fun createFromParcel(parcel: Parcel): GetHotTagResponse {
            return GetHotTagResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetHotTagResponse?> {
            return arrayOfNulls(size)
        }
    }

}
