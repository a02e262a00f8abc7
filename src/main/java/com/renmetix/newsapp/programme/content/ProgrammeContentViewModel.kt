/*
 * Loads a programme's live content and its video review list, trying a cache entry still within
 * the SHORT duration first, then the network, then an older cache entry if the network throws
 * IOException. getLiveContent passes the response through addMultiLive, which prepends a MultiLive
 * entry and posts share data, then publishes it. getVideoReviewList takes that response and builds
 * one mixed list of view items. listPage is shared state: it goes into the review cache key and
 * API call and decides whether header items appear, so callers set it before requesting reviews.
 */
package com.renmetix.newsapp.programme.content

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.programme.VideoReviewModel
import com.renmetix.newsapp.been.programme.liveList.MultiLive
import com.renmetix.newsapp.been.response.GetLiveContentResponse
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.room.ApiCacheRepository
import java.io.IOException
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

class ProgrammeContentViewModel: ViewModel() {
    val _liveContent = MutableLiveData<GetLiveContentResponse>()
    /**
     * Receives "null" for a response class without fields, an HTTP status code as text, or an
     * exception message.
     */
    val _liveContentApiError = MutableLiveData<String>()
    val _programmeContentListResult = MutableLiveData<ArrayList<Any>>()
    /**
     * The same instance is cleared and refilled on every format call, so the list posted earlier
     * is the object that the next call empties.
     */
    private val dataItems = ArrayList<Any>()
    /**
     * Zero marks the first page; only then are the live, content and title items added.
     */
    var listPage = 0
    val shareInfo = MutableLiveData<HashMap<String, String?>>()

    /**
     * Mutates and returns the same response. The first detailLive entry is used when present,
     * otherwise data. Any exception is printed and swallowed, so changes made before it remain.
     */
    private fun addMultiLive(liveContent: GetLiveContentResponse): GetLiveContentResponse {
        try {
            val firstLive = liveContent.detailLive?.firstOrNull()

            if (firstLive != null) {
                val startTime = firstLive.startTime

                var multiLive = MultiLive(
                    title = firstLive.captionText,
                    imgUrl = firstLive.defaultImgURL,
                    pcUrl = "",
                    mobileUrl = firstLive.vodVideoURL,
                    startTime = startTime,
                    endTime = "",
                    youtubeID = ""
                )

                firstLive.startTime = startTime
                // Index 0 places this entry ahead of any existing multiLive entries.
                liveContent.multiLive.add(0, multiLive)

                val shareInfoMap = HashMap<String, String?>()
                shareInfoMap["title"] = firstLive.captionText
                shareInfoMap["shareUrl"] = firstLive.url
                shareInfoMap["className"] = liveContent.liveTypeName
                // Setting value needs the main thread; callers reach here from viewModelScope,
                // which runs on the main dispatcher.
                shareInfo.value = shareInfoMap


            } else {
                val data = liveContent.data
                if (data == null) {
                    Log.w("LiveContentViewModel", "Live content data is null; skipping multiLive/share setup.")
                    // Returns before shareInfo is set, so observers keep any earlier value.
                    return liveContent
                }

                // The Z is quoted as a literal, so the text is read in the device's default time
                // zone and printed back unchanged: a value ending "T08:30:00Z" becomes "...
                // 08:30:00".
                val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                val targetFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                // Missing or blank strings give null; malformed text makes parse throw, which the
                // outer catch swallows, skipping the share info below.
                val startDate = data.startTime?.takeIf { it.isNotBlank() }?.let { originalFormat.parse(it) }
                val endDate = data.endTime?.takeIf { it.isNotBlank() }?.let { originalFormat.parse(it) }

                val formattedStartTime = startDate?.let { targetFormat.format(it) }
                val formattedEndTime = endDate?.let { targetFormat.format(it) }

                // Both times are required; if either is null no entry is added, but share info is
                // still posted.
                if (formattedStartTime != null && formattedEndTime != null) {
                    val multiLive = MultiLive(
                        title = data.captionText ?: "",
                        imgUrl = data.liveBeforeImgURL,
                        pcUrl = data.liveInPCVideoURL,
                        mobileUrl = data.liveInMobileVideoURL,
                        startTime = formattedStartTime,
                        endTime = formattedEndTime,
                        youtubeID = data.youtubeID
                    )
                    liveContent.multiLive.add(0, multiLive)
                }

                val shareInfoMap = HashMap<String, String?>()
                shareInfoMap["title"] = data.captionText ?: ""
                shareInfoMap["shareUrl"] = liveContent.url ?: ""
                shareInfoMap["className"] = liveContent.liveTypeName
                shareInfo.value = shareInfoMap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return liveContent
    }


    fun getLiveContent(liveId: Int, detailId: Int?) {
        viewModelScope.launch {
            try {
                // Ids are joined without a separator and a null detailId prints as "null", e.g.
                // liveId 12 with no detailId gives "getLiveContent12null".
                val cacheKey = "getLiveContent${liveId}${detailId}"
                val cached = ApiCacheRepository.get(cacheKey)
                // A cast failure here throws ClassCastException, reported by the generic catch.
                val response = if (cached != null && ApiCacheRepository.isCacheValid(cached.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                    cached.data as GetLiveContentResponse
                } else {
                    try {
                        val apiResponse = SetnNewsApi.getRetrofitService()
                            .getLiveContent(liveId, detailId)
                        // Only successful responses are stored; an HttpException leaves the cache
                        // untouched.
                        ApiCacheRepository.put(apiResponse, cacheKey)
                        apiResponse
                    } catch (e: IOException) {
                        // Network failure: fall back to the stale cache entry if there is one
                        if (cached != null) cached.data as GetLiveContentResponse else throw e
                    }
                }
                // A response class without fields is treated as an empty result
                if (response::class.java.declaredFields.isEmpty()) {
                    _liveContentApiError.value = "null"
                } else {



                    // Runs before publishing so observers see the prepended entry; shareInfo is
                    // posted before _liveContent.
                    addMultiLive(response)
                    _liveContent.value = response

                }
                response.toString()
            } catch (e: retrofit2.HttpException) {
                // Only the status code is reported; other exceptions, including the rethrown
                // IOException when nothing is cached, report their message.
                _liveContentApiError.value = e.code().toString()

                 Log.d("LiveContentViewModel", "getLiveContent onErrorResponse statusCode= ${e.message}")

            } catch (e: Exception) {
                _liveContentApiError.value = e.message.toString()

                 Log.d("LiveContentViewModel", "getLiveContent onErrorResponse = ${e.message}")

            }
        }
    }


    /**
     * Order is live item, content item, review title, then reviews. Reviews whose detailId equals
     * programmeSubId are left out; a null programmeSubId keeps all. Later pages return reviews
     * only.
     */
    private fun formatProgrammeContentList(
        liveContent: GetLiveContentResponse?,
        videoReviewModels: List<VideoReviewModel>,
        programmeSubId: Int?,
    ): ArrayList<Any> {
        dataItems.clear()
        if (listPage == 0 && liveContent != null) {
            dataItems.add(ViewItems.ProgrammeLive(liveContent))
            dataItems.add(ViewItems.ProgrammeContent(liveContent))
        }

        // The title is added when any review arrived, even if the filter below removes every one.
        if(listPage == 0 && videoReviewModels.isNotEmpty()) {
            dataItems.add(ViewItems.ProgrammeVideoReViewTitle())
        }

        for (item in videoReviewModels) {
            if (programmeSubId != null) {
                if (item.detailId != programmeSubId) {
                    dataItems.add(ViewItems.ProgrammeVideoReView(item))
                }
            } else {
                dataItems.add(ViewItems.ProgrammeVideoReView(item))

            }
        }


        return dataItems
    }

     fun getVideoReviewList(liveId: Int,liveContent: GetLiveContentResponse, detailId: Int?) {
        viewModelScope.launch {
            try {
                // Each page is cached separately; liveContent and detailId are not part of the
                // key.
                val cacheKey = "getVideoReview${liveId}_${listPage}"
                val cached = ApiCacheRepository.get(cacheKey)
                val response = if (cached != null && ApiCacheRepository.isCacheValid(cached.timestamp, ApiCacheRepository.CacheDuration.SHORT)) {
                    @Suppress("UNCHECKED_CAST")
                    cached.data as List<VideoReviewModel>
                } else {
                    try {
                        val apiResponse = SetnNewsApi.getRetrofitService()
                            .getVideoReview(liveId, listPage)
                        ApiCacheRepository.put(apiResponse, cacheKey)
                        apiResponse
                    } catch (e: IOException) {
                        // Network failure: fall back to the stale cache entry if there is one
                        if (cached != null) {
                            @Suppress("UNCHECKED_CAST")
                            cached.data as List<VideoReviewModel>
                        } else throw e
                    }
                }



                // Posts the shared dataItems instance, which the next call will clear.
                _programmeContentListResult.value = formatProgrammeContentList(liveContent, response, detailId)
                response.toString()
            } catch (e: retrofit2.HttpException) {
                // Errors share _liveContentApiError with getLiveContent, so one observer receives
                // both.
                _liveContentApiError.value = e.code().toString()

                 Log.d("LiveContentViewModel", "getVideoReviewList onErrorResponse statusCode= ${e.message}")

            } catch (e: Exception) {
                _liveContentApiError.value = e.message.toString()

                 Log.d("LiveContentViewModel", "getVideoReviewList onErrorResponse = ${e.message}")

            }
        }
    }
}
