/*
 * Passes one carousel card between components as a Parcelable. The plain fields go through the
 * parcel one by one, while the weather list and stock block travel as Java-serialized objects, so
 * WeatherInfo and StockInfo, and everything they hold, must stay Serializable.
 */
package com.renmetix.newsapp.been.widget

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One card of APPv7/GetCarousel/{tabId}. action picks the layout ("1" weather, "2" stock, anything
 * else recommend), priority the order, and every card opens url.
 */
data class WidgetModel(
    val action: String? = null,
    val priority: Int = 0,
    val title: String = "",
    val shortSlug: String = "",
    val imgURL: String = "",
    val url: String? = null,
    val weatherInfo: List<WeatherInfo> = listOf(),
    val stockInfo: StockInfo = StockInfo()
) : Parcelable {

    data class WeatherInfo(
        val area: String = "",
        val temperature: String = "",
        val pop: String = "",
        val cwaIconURL: String = ""
    ) : Serializable

    data class StockInfo(
        val queryDate: String = "",
        val queryTime: String = "",
        val upDownMark: String = ""
    ) : Serializable

    /**
     * Write order must match createFromParcel; the two nested parts travel serialized.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // action and url are nullable and writeString accepts null; the other strings are non-null
        // by type, which createFromParcel's !! relies on.
        parcel.writeString(action)
        parcel.writeInt(priority)
        parcel.writeString(title)
        parcel.writeString(shortSlug)
        parcel.writeString(imgURL)
        parcel.writeString(url)
        // Copied into an ArrayList because a Kotlin List is not guaranteed to be Serializable, and
        // createFromParcel casts the value back to ArrayList.
        parcel.writeSerializable(ArrayList(weatherInfo))
        parcel.writeSerializable(stockInfo)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WidgetModel> {
        /**
         * The cast to ArrayList<WeatherInfo> cannot check its element type at run time, hence the
         * suppression.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = WidgetModel(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readSerializable() as ArrayList<WeatherInfo>,
            parcel.readSerializable() as StockInfo
        )

        override fun newArray(size: Int) = arrayOfNulls<WidgetModel>(size)
    }
}
