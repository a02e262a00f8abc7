/*
 * Flattens a news-list response into an Android Parcel and rebuilds it from one. writeToParcel
 * writes seven sections in a fixed order: headNews, sysTime, mainNews2, videoNews, projectNews,
 * photoNews and mainNewsAll. Each section is an int count followed by its items, and
 * Creator.createFromParcel reads them back in that same order. Plain news and system-time items
 * use Java serialization, while video, project and photo items write and read themselves through
 * their own Parcelable code. The parcel carries no field names, so any change to order or encoding
 * on one side must be mirrored on the other.
 */
package com.renmetix.newsapp.been.response

import android.os.Parcel
import android.os.Parcelable
import com.renmetix.newsapp.been.basicSetting.SystemTimeModel
import com.renmetix.newsapp.been.news.NewsListModel
import com.renmetix.newsapp.been.news.PhotoNewsListModel
import com.renmetix.newsapp.been.news.ProjectNewsListModel
import com.renmetix.newsapp.been.news.VideoNewsListModel

data class GetNewsListResponse(
    val headNews: List<NewsListModel>? = null,
    val sysTime: List<SystemTimeModel>,
    val mainNews2: List<NewsListModel>,
    val videoNews: List<VideoNewsListModel>,
    val projectNews: List<ProjectNewsListModel>,
    val photoNews: List<PhotoNewsListModel>,
    val mainNewsAll: List<NewsListModel>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // headNews is the only optional list, so it gets a presence flag first. Null writes just
        // 0, while an empty list writes 1 then a count of 0, so the reader can tell the two apart.
        if (headNews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(headNews.size)
            headNews.forEach {
                parcel.writeSerializable(it)
            }
        }

        parcel.writeInt(sysTime.size)
        sysTime.forEach {
            parcel.writeSerializable(it)
        }

        parcel.writeInt(mainNews2.size)
        mainNews2.forEach {
            parcel.writeSerializable(it)
        }

        parcel.writeInt(videoNews.size)
        // Each video item appends its fields inline with no type marker, so the reader must call
        // VideoNewsListModel.CREATOR exactly this many times before moving on.
        videoNews.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(projectNews.size)
        projectNews.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(photoNews.size)
        photoNews.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(mainNewsAll.size)
        mainNewsAll.forEach {
            parcel.writeSerializable(it)
        }
    }

    /**
     * Returns 0, which reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    class Creator : Parcelable.Creator<GetNewsListResponse> {
        override fun createFromParcel(parcel: Parcel): GetNewsListResponse {
            // Mirrors the headNews flag: 0 yields null, and any other value means a count follows.
            // For example, flag 1 and count 2 read two serialized NewsListModel objects.
            val newsList: List<NewsListModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                //筆數
                val count = parcel.readInt()
                val result = arrayListOf<NewsListModel>()
                for (index in 0 until count) {
                    //資料 一個一個依序讀進來
                    val newsListModel = parcel.readSerializable()
                    // The cast throws ClassCastException if reading falls out of step with
                    // writeToParcel, for example when a section was added on only one side.
                    result.add(newsListModel as NewsListModel)//一個一個加到集合
                }
                result//回傳大箱集合
            }

            val sysTime = arrayListOf<SystemTimeModel>()
            val sysTimeCount = parcel.readInt()
            for (index in 0 until sysTimeCount) {
                val sysTimeModel = parcel.readSerializable() as SystemTimeModel
                sysTime.add(sysTimeModel)
            }

            val mainNew2 = arrayListOf<NewsListModel>()
            val mainNew2Count = parcel.readInt()
            for (index in 0 until mainNew2Count) {
                val newsListModel = parcel.readSerializable() as NewsListModel
                mainNew2.add(newsListModel)
            }

            val videoNews = arrayListOf<VideoNewsListModel>()
            val videoNewsCount = parcel.readInt()
            for (index in 0 until videoNewsCount) {
                // Reads one video item in place, leaving the parcel positioned after that item's
                // fields for the next read.
                val videoNewsModule = VideoNewsListModel.CREATOR.createFromParcel(parcel)
                videoNews.add(videoNewsModule)
            }

            val projectNews = arrayListOf<ProjectNewsListModel>()
            val projectNewsCount = parcel.readInt()
            for (index in 0 until projectNewsCount) {
                val projectNewsModel = ProjectNewsListModel.CREATOR.createFromParcel(parcel)
                projectNews.add(projectNewsModel)
            }

            val photoNews = arrayListOf<PhotoNewsListModel>()
            val photoNewsCount = parcel.readInt()
            for (index in 0 until photoNewsCount) {
                val photoNewsModel = PhotoNewsListModel.CREATOR.createFromParcel(parcel)
                photoNews.add(photoNewsModel)
            }

            val mainNewsAll = arrayListOf<NewsListModel>()
            val mainNewsCount = parcel.readInt()
            for (index in 0 until mainNewsCount) {
                val newsModel = parcel.readSerializable() as NewsListModel
                mainNewsAll.add(newsModel)
            }


            // Arguments are positional and follow the constructor order, so newsList becomes
            // headNews.
            return GetNewsListResponse(
                newsList,
                sysTime,
                mainNew2,
                videoNews,
                projectNews,
                photoNews,
                mainNewsAll
            )
        }

        override fun newArray(size: Int): Array<GetNewsListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetNewsListResponse> = Creator()
    }
}
