/*
 * Holds one block of photo news (a title, a cell type, two ordering numbers, its photo items and
 * its ads) so Android can pass it between components through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must mirror each other exactly, because the Parcel has no field names.
 * Each list is written as a count followed by its items. Ads go through Java serialization, while
 * photo items use PhotoNewsModel's own parcel layout written inline.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable

data class PhotoNewsListModel(
    val androidADs: List<ADModel>,
    val blockTitle: String,
    val cellType: String,
    val dataList: List<PhotoNewsModel>,
    val orderseq: Int,
    val sort: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PhotoNewsListModel> {
        override fun createFromParcel(parcel: Parcel): PhotoNewsListModel {
            val androidADsSize = parcel.readInt()
            val androidADs = ArrayList<ADModel>(androidADsSize).apply {
                repeat(androidADsSize) {
                    // The cast throws ClassCastException if the stream is out of step with
                    // writeToParcel.
                    add(parcel.readSerializable() as ADModel)
                }
            }
            // The !! throws only if a null string was read, which writeToParcel never produces
            // because blockTitle is non-null.
            val blockTitle = parcel.readString()!!
            val cellType = parcel.readString()!!
            val dataListSize = parcel.readInt()
            val dataList = ArrayList<PhotoNewsModel>(dataListSize).apply {
                repeat(dataListSize) {
                    // Calling the item CREATOR directly reads exactly the bytes the item's
                    // writeToParcel wrote, with no class-name header before them.
                    add(PhotoNewsModel.createFromParcel(parcel))
                }
            }
            val orderseq = parcel.readInt()
            val sort = parcel.readInt()

            return PhotoNewsListModel(
                androidADs,
                blockTitle,
                cellType,
                dataList,
                orderseq,
                sort
            )
        }

        override fun newArray(size: Int): Array<PhotoNewsListModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as its size followed by the items
        dest.writeInt(androidADs.size)
        androidADs.forEach {
            dest.writeSerializable(it)
        }
        dest.writeString(blockTitle)
        dest.writeString(cellType)
        // A size of 0 writes no item bytes, and the reader then builds an empty list.
        dest.writeInt(dataList.size)
        dataList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(orderseq)
        dest.writeInt(sort)
    }

}
