/*
 * Defines the closed set of rows a news list can hold, each wrapping one response or model object,
 * so consumers can branch over them exhaustively with `when`. Every instance gets its own random
 * string id when built, whatever its payload. Several variants share a payload type and differ
 * only by subclass.
 */
package com.renmetix.newsapp.news.list

import com.renmetix.newsapp.ad.FormatAdModel
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.been.news.NewsListModel
import com.renmetix.newsapp.been.news.PhotoNewsListModel
import com.renmetix.newsapp.been.news.TabProjectNewsListModel
import com.renmetix.newsapp.been.news.VideoNewsListModel
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel
import com.renmetix.newsapp.pictureSeries.Model.PhotoListModel as PicListModel
import com.renmetix.newsapp.been.programme.Live
import com.renmetix.newsapp.been.programme.VideoReviewModel
import com.renmetix.newsapp.been.response.GetHotTagResponse
import com.renmetix.newsapp.been.response.GetLiveContentResponse
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.been.response.GetTabProjectNewsResponse
import com.renmetix.newsapp.been.response.GetWidgetResponse
import com.renmetix.newsapp.Video.Model.VideoListModel
import java.util.UUID

sealed class ViewItems {
    /**
     * Because this is set in the base class body rather than a constructor, data-class equality
     * ignores it. Two items with equal payloads compare equal yet have different ids, and copy()
     * gets a fresh id.
     */
    val id = UUID.randomUUID().toString()
    data class BannerNews(val banners: GetOverAllInfoResponse) : ViewItems()
    data class HotTagNews(val hotTag: GetHotTagResponse) : ViewItems()
    data class PicMarquee(val headNews: NewsListModel) : ViewItems()
    data class WidgetNews(val widgetNews: GetWidgetResponse) : ViewItems()
    /**
     * These three wrap the same OverAllInfoModel type. Data-class equality also compares the
     * class, so a MainLiveNews never equals a SecondLiveNews holding the same payload.
     */
    data class MainLiveNews(val mainLiveNews: OverAllInfoModel) : ViewItems()
    data class SecondLiveNews(val secondLiveNews: OverAllInfoModel) : ViewItems()
    data class SecondLiveBigNews(val secondLiveBigNews: OverAllInfoModel) : ViewItems()
    data class FirstNews(val mainNews2: BaseNewsModel) : ViewItems()
    data class FirstBigNews(val mainBigNews: BaseNewsModel) : ViewItems()
    data class ProgrammeListNews(val programmeList: Live) : ViewItems()
    data class LiveListNews(val liveList: Live) : ViewItems()
    data class ProjectListNews(val projectList: TabProjectNewsListModel) : ViewItems()
    data class VideoListNews(val videoList: VideoListModel) : ViewItems()
    data class PhotoNews(val photoNews: PhotoNewsListModel) : ViewItems()
    data class VideoNews(val videoNews: VideoNewsListModel) : ViewItems()
    /**
     * These three ad items likewise share FormatAdModel and are told apart only by subclass.
     */
    data class DFPAdList(val dfpAdList: FormatAdModel) : ViewItems()
    data class NativeAdList(val nativeAdList: FormatAdModel) : ViewItems()
    data class NativeBigAdList(val nativeBigAdList: FormatAdModel) : ViewItems()
    data class CategoryTitle(val categoryTitle: String) : ViewItems()

    //撥放清單
    data class ProgrammeLive(val programmeContent: GetLiveContentResponse) : ViewItems()
    /**
     * This has the same payload type as ProgrammeLive, yet the two are never equal.
     */
    data class ProgrammeContent(val programmeContent: GetLiveContentResponse) : ViewItems()

    /**
     * This is a plain class because a data class needs a constructor parameter. Hand-written
     * equality over the constant title makes all instances equal, with one shared hash code.
     */
    class ProgrammeVideoReViewTitle() : ViewItems() {
        val programmeVideoReViewTitle = "影音回顧"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProgrammeVideoReViewTitle) return false

            if (programmeVideoReViewTitle != other.programmeVideoReViewTitle) return false

            return true
        }

        override fun hashCode(): Int {
            return programmeVideoReViewTitle.hashCode()
        }

        override fun toString(): String {
            return "ProgrammeVideoReViewTitle(programmeVideoReViewTitle=$programmeVideoReViewTitle)"
        }
    }
    data class ProgrammeVideoReView(val programmeVideoReView: VideoReviewModel) : ViewItems()
    data class PhotoSeriesNews(val photoSeriesList: PicListModel) : ViewItems()
    /**
     * This holds a whole GetTabProjectNewsResponse, whereas ProjectListNews holds one
     * TabProjectNewsListModel.
     */
    data class ProjectNews(val projectNews: GetTabProjectNewsResponse) : ViewItems()

}
