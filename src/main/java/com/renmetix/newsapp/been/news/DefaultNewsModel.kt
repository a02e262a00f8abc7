/*
 * Holds one news item and makes it Parcelable so it can be passed through an Android Parcel.
 * writeToParcel flattens every field, and Creator.createFromParcel rebuilds the object by reading
 * the same values back by position. Booleans are stored as 0/1 ints, and the image goes through
 * Java serialization. CREATOR exposes the Creator to the platform.
 */
package com.renmetix.newsapp.been.news

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.topic.TopicImageModel as ImageModel

data class DefaultNewsModel(
	val area: Int,
	val categoryID: Int,
	val defaultImageFile: String,
	val expertName: String? = null,
	val hasVideo: Boolean,
	val image: ImageModel,
	val imageFile: String,
	val imageID: Int,
	val imageSlug: String? = null,
	val isAdult: Boolean,
	val isRedTitle: Boolean,
	val newSlug: String? = null,
	val newsID: Int,
	val onTime: Int? = null,
	val onlineTime: String,
	val pageGroupID: Int,
	val pageGroupName: String? = null,
	val pageID: Int,
	val pageType: Int,
	val projectId: Int,
	val rankNo: Int,
	val shortSlug: String,
	val sourceID: Int,
	val sourceName: String? = null,
	val summary: String,
	val url: String? = null,
	val videoID: Int? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The order of the writes is the wire format. Adding, removing or reordering a field needs the
	 * same change in createFromParcel, or later reads will take the wrong values.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(area)
		dest.writeInt(categoryID)
		dest.writeString(defaultImageFile)
		dest.writeString(expertName)
		dest.writeInt(if(hasVideo) 1 else 0)
		// Read back with readSerializable and a cast to ImageModel in createFromParcel.
		dest.writeSerializable(image)
		dest.writeString(imageFile)
		dest.writeInt(imageID)
		dest.writeString(imageSlug)
		dest.writeInt(if(isAdult) 1 else 0)
		dest.writeInt(if(isRedTitle) 1 else 0)
		dest.writeString(newSlug)
		dest.writeInt(newsID)
		// Nullable ints are written as a presence flag followed by the value
		if (onTime == null) {
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(onTime)
		}
		dest.writeString(onlineTime)
		dest.writeInt(pageGroupID)
		dest.writeString(pageGroupName)
		dest.writeInt(pageID)
		dest.writeInt(pageType)
		dest.writeInt(projectId)
		dest.writeInt(rankNo)
		dest.writeString(shortSlug)
		dest.writeInt(sourceID)

		dest.writeString(sourceName)
		dest.writeString(summary)
		dest.writeString(url)

		// videoID uses the same flag scheme. For example, null writes only 0, while 42 writes 1
		// and then 42.
		if (videoID==null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(videoID)
		}

	}

	class Creator : Parcelable.Creator<DefaultNewsModel> {
		override fun createFromParcel(source: Parcel): DefaultNewsModel {
			// Kotlin evaluates the arguments left to right, so each read takes the next value in
			// write order. A 0 flag consumes one int and yields null. The !! on required strings
			// throws if the parcel holds null there.
			return DefaultNewsModel(
				source.readInt(),source.readInt(),source.readString()!!,source.readString(), source.readInt()!=0,
				source.readSerializable() as ImageModel,source.readString()!!,source.readInt(),source.readString(),
				source.readInt()!=0,source.readInt()!=0,source.readString(),source.readInt(),
				if (source.readInt()==0) null else source.readInt(),source.readString()!!,
				source.readInt(),source.readString(),source.readInt(),source.readInt(),source.readInt(),
				source.readInt(),source.readString()!!,source.readInt(),source.readString(),source.readString()!!,source.readString(),
				if (source.readInt()==0) null else source.readInt(),
			)
		}

		override fun newArray(size: Int): Array<DefaultNewsModel?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DefaultNewsModel> = Creator()
	}
}
