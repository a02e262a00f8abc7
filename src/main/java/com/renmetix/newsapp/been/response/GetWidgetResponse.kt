/*
 * Wraps a list of widget models to send through an Android Parcel. writeToParcel puts the count
 * first and then each WidgetModel's own fields. The Parcel constructor reads that count, sizes the
 * ArrayList to it and calls WidgetModel.CREATOR once per item. An empty list writes only 0.
 */
package com.renmetix.newsapp.been.response

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.widget.WidgetModel

data class GetWidgetResponse(
    val widgetList: ArrayList<WidgetModel>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<WidgetModel>(size).apply {
                repeat(size) { add(WidgetModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(widgetList.size)
        widgetList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetWidgetResponse> {
        override fun createFromParcel(parcel: Parcel): GetWidgetResponse {
            return GetWidgetResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetWidgetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
