/*
 * Builds the row list for a news category screen and merges ads into it. getNewsData and
 * getNewsList start load coroutines kept in fetchJob. The format methods append head news,
 * widgets, banners, live items, section modules and news rows to the shared dataItems list, while
 * handleNewsData and formatNewsList count the expected ad slots and ask ADUtil for ads through
 * getAD. sortAdListToAdd files each formatted ad per page in adMap and waits until addedAdCounts
 * reaches adsCount; it then inserts the ads by position and hands the page to
 * submitDataToNewsList, which merges every page into newsListResult. The suspend get methods read
 * ApiCacheRepository first and fall back to a stale entry on network errors.
 */
package com.renmetix.newsapp.news.list

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.ad.FormatAdModel
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.been.news.HotTagModel
import com.renmetix.newsapp.been.news.TabProjectNewsListModel
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel
import com.renmetix.newsapp.been.response.GetHotTagResponse
import com.renmetix.newsapp.been.response.GetNewsListResponse
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.been.response.GetTabProjectNewsResponse
import com.renmetix.newsapp.been.response.GetWidgetResponse
import com.renmetix.newsapp.been.widget.WidgetModel
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.utils.ADUtil
import com.renmetix.newsapp.utils.HandlerUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.launchSafe
import kotlinx.coroutines.Job
import retrofit2.HttpException
import java.io.IOException

class NewsListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set by getAD from ADUtil.getInstance; onCleared uses it to detach this model's listener.
     */
    var mADUtil: ADUtil? = null
    /**
     * The last listener handed to ADUtil; each getAD call replaces it, so only the listener of the
     * newest request stays registered.
     */
    private var adListener: NewsListViewModelAdListener? = null
    /**
     * handleNewsData requests ads only while this field is 0, and getTabProjectNewsList uses it in
     * both its cache key and its request.
     */
    var page = 0
    val _newsListResult = MutableLiveData<ArrayList<ViewItems>>()
     val _overAllInfoModel = MutableLiveData<GetOverAllInfoResponse>()
    val _tabProjectList = MutableLiveData<ArrayList<TabProjectNewsListModel>>()
    val _hotTagList = MutableLiveData<ArrayList<HotTagModel>>()
    val _widgetList = MutableLiveData<ArrayList<WidgetModel>>()
    /**
     * Rows from every page are appended here by the format methods, which return this same list
     * rather than a copy; refreshList clears it.
     */
    val dataItems: ArrayList<ViewItems> = ArrayList()
    var type = 1
    /**
     * Reset to 0 by handleNewsData and formatNewsList, then compared with adsCount before any ad
     * is placed.
     */
    var addedAdCounts = 0
    /**
     * Expected ad slots for the current response, summed from the repeats positions of ads whose
     * adMode is not 3; sortAdListToAdd holds the list back while addedAdCounts is below it.
     */
    var adsCount = 0
    /**
     * A value of 0 selects FirstNews rows; any other value, null included, selects FirstBigNews
     * rows.
     */
    val layoutSize: Int? by SharedPreferenceUtil(application, "Setting", "PREF_Laouyt", 0)

    var fetchJob: Job? = null
    /**
     * Finished rows per page number; submitDataToNewsList merges all of them into one list.
     */
    val newsItemList = HashMap<Int, ArrayList<ViewItems>>()
    /**
     * Ads keyed by page, then by their target index in that page's rows; a later ad with the same
     * index replaces the earlier one.
     */
    val adMap = HashMap<Int, HashMap<Int, FormatAdModel>>()
    /**
     * Per-page count added to every ad position in sortAdListToAdd; a page with no entry counts as
     * 0.
     */
    val firstNewsMap: HashMap<Int, Int> = HashMap()
    /**
     * Pages already passed to submitDataToNewsList; refreshList empties it.
     */
    val submittedPages = mutableSetOf<Int>()

    var pageId: String? = null
    var newsCategoryName: String? = null
    var image: String? = null
    var url = ""
    val _listApiError = MutableLiveData<String>()
    val newsListResult: LiveData<ArrayList<ViewItems>> get() = _newsListResult
    val listApiError: LiveData<String> get() = _listApiError

    /**
     * Every per-page store is cleared before loading, so the rows and ads of the old list cannot
     * be merged into the new one. The empty list is posted first, so observers drop the old rows
     * at once.
     */
    fun refreshList(typeId: String) {
        page = 0
        dataItems.clear()
        newsItemList.clear()
        adMap.clear()
        firstNewsMap.clear()
        submittedPages.clear()
        _newsListResult.postValue(ArrayList())

        getNewsData(typeId)
    }

    /**
     * 1. 設定廣告類型並請求廣告
     */
    fun getAD(ads: ArrayList<ADModel>, adType: Int, newsPage: Int) {
        // repeats 格式檢查 (以逗號分隔的數字)
        val validRepeatsRegex = "^\\d+(,\\d+)*$".toRegex()

        // The pattern must cover the whole string: "3,8,13" passes, while "3, 8" or "3," is
        // dropped. An ad with null repeats is kept.
        val validAds = ArrayList<ADModel>()
        ads.forEach { ad ->
            val repeatsValue = ad.repeats

            // 如果 repeats 不符合格式，則跳過此廣告，視為廣告資料異常
            if (repeatsValue != null && !validRepeatsRegex.containsMatchIn(repeatsValue)) {

                return@forEach // 跳過此廣告
            }
            // Tags each kept ad with the caller's kind; the callers pass 6 for mainNews2 groups
            // and 11 for mainNewsAll groups.
            ad.type = adType
            validAds.add(ad)
        }



        mADUtil = ADUtil.getInstance(getApplication())

        // The listener carries newsPage along with this model. Setting it on ADUtil replaces
        // whatever listener was there before.
        val listener = NewsListViewModelAdListener(this, newsPage)
        adListener = listener
        mADUtil?.mADListener = listener
        val r = Runnable {
            mADUtil?.getAD(validAds)
        }
        // The request runs on HandlerUtil's handler 100 ms later, after the caller has returned.
        // The Runnable captures validAds.
        HandlerUtil.handler.postDelayed(r, 100)
    }

    override fun onCleared() {
        super.onCleared()
        // The ADUtil listener is cleared only when it is still this model's own, compared by
        // identity, so a listener set by a later getAD elsewhere stays in place.
        if (adListener != null && mADUtil?.mADListener === adListener) {
            mADUtil?.mADListener = null
        }
        adListener = null
    }

    fun getNewsData(typeId: String?) {
        // An empty typeId loads overall info instead of a category. Assigning a new job replaces
        // fetchJob without cancelling the previous one.
        fetchJob = if (typeId != "") {
            viewModelScope.launchSafe { loadNewsData(typeId!!) }
        } else {
            viewModelScope.launchSafe { loadOverAllInfo() }
        }
    }

    /**
     * The next page of a category: the news alone, without the modules of page 0.
     */
    fun getNewsList(typeId: String) {
        fetchJob = viewModelScope.launchSafe { loadNewsList(typeId, null, null, null, null) }
    }

    /**
     * 2. 把廣告資料結合到新聞資料中
     */
    fun handleNewsData(newsData: GetNewsListResponse, page: Int): ArrayList<BaseNewsModel> {
        // The counters are reset for this response. Each ad's repeats string counts one expected
        // slot per position, except for adMode 3. Example: repeats "3,8" adds 2.
        adsCount = 0
        addedAdCounts = 0
        val baseNewsItems: ArrayList<BaseNewsModel> = ArrayList()

        if (newsData.mainNews2.isNotEmpty()) {
            newsData.mainNews2.forEach { mainNewsModel ->
                mainNewsModel.androidADs.forEach { adModel ->

                    val repeatsList =
                        adModel.repeats?.split(",")?.map { delay -> delay.toInt() }
                    val adCount = repeatsList?.size?:0
                    if (adModel.adMode != 3) {
                        adsCount += adCount
                    }
                }
                baseNewsItems.addAll(mainNewsModel.dataList ?: emptyList())

                // This checks the page field, not the page parameter; the parameter only goes to
                // getAD as the page the ads belong to.
                if (this.page == 0) {
                    getAD(
                        mainNewsModel.androidADs as ArrayList<ADModel>,
                        6,
                        page
                    )
                }
            }
        }
        if (newsData.mainNewsAll.isNotEmpty()) {
            // Repeats are first stretched over the group's news count, so "3,8" with 20 news
            // counts 4 slots (3, 8, 13, 18).
            newsData.mainNewsAll.forEach { mainNewsModel ->
                mainNewsModel.androidADs.expandRepeatingAds(mainNewsModel.dataList?.size?:0).forEach { adModel ->

                    val repeatsList =
                        adModel.repeats?.split(",")?.map { delay -> delay.toInt() }
                    val adCount = repeatsList?.size?:0
                    if (adModel.adMode != 3) {
                        adsCount += adCount
                    }
                }
                baseNewsItems.addAll(mainNewsModel.dataList ?: emptyList())
                if (this.page == 0) {
                    // The ads are expanded again with the same count, so the positions requested
                    // match the slots just counted.
                    getAD(
                        ArrayList(mainNewsModel.androidADs.expandRepeatingAds(mainNewsModel.dataList?.size?:0)),
                        11,
                        page
                    )
                }

            }
        }

        return baseNewsItems
    }

    /**
     * Unlike handleNewsData, this reads only mainNewsAll groups and requests ads for every group
     * whatever the page, tagged with the page field.
     */
    fun formatNewsList(newsData: GetNewsListResponse): ArrayList<ViewItems> {
        val baseNewsItems: ArrayList<BaseNewsModel> = ArrayList()
        adsCount = 0
        addedAdCounts = 0
        if (newsData.mainNewsAll.isNotEmpty()) {
            newsData.mainNewsAll.forEach { mainNewsModel ->
                val dataList = mainNewsModel.dataList ?: emptyList()
                val expandedAds = mainNewsModel.androidADs.expandRepeatingAds(dataList.size)
                expandedAds.forEach { adModel ->

                    val repeatsList =
                        adModel.repeats?.split(",")?.map { delay -> delay.toInt() }
                    val adCount = repeatsList?.size?:0
                    if (adModel.adMode != 3) {
                        adsCount += adCount
                    }
                }
                baseNewsItems.addAll(dataList)
                getAD(ArrayList(expandedAds), 11, page)
            }
        }
        // Rows go after everything already in dataItems, so the returned list also holds earlier
        // pages.
        baseNewsItems.forEach { newsModel ->
            if (layoutSize == 0) {
                dataItems.add(ViewItems.FirstNews(newsModel))
            } else {
                dataItems.add(ViewItems.FirstBigNews(newsModel))
            }
        }
        return dataItems
    }

    fun formatHotNewsList(
        newsData: GetNewsListResponse,
        overAllInfo: GetOverAllInfoResponse,
        page: Int
    ): ArrayList<ViewItems> {
        // Row order is the head news marquee items, then one banner row when the overall info has
        // banners, then all news rows.
        newsData.headNews?.forEach { headNews ->
            dataItems.add(ViewItems.PicMarquee(headNews))
        }
        if (overAllInfo.banner.isNotEmpty()) {
            dataItems.add(ViewItems.BannerNews(overAllInfo))
        }
        // handleNewsData runs after the header rows are added; its ad requests still wait 100 ms
        // in getAD before starting.
        handleNewsData(newsData, page).forEach { newsModel ->
            if (layoutSize == 0) {
                dataItems.add(ViewItems.FirstNews(newsModel))
            } else {
                dataItems.add(ViewItems.FirstBigNews(newsModel))
            }
        }
        return dataItems
    }

    fun formatElseNewsList(
        newsData: GetNewsListResponse,
        tabProjectList: List<TabProjectNewsListModel>,
        hotTagList: List<HotTagModel>,
        overAllInfo: GetOverAllInfoResponse,
        widgetList: List<WidgetModel>?,
        page: Int
    ): ArrayList<ViewItems> {
        // News items are used in chunks between module rows. Example: 23 news give 5 rows, the
        // first live item, 5 rows, projects, 10 rows, hot tags, videos, then the last 3 rows.
        val baseNewsItems = handleNewsData(newsData, page)
        newsData.headNews?.forEach { headNews ->
            dataItems.add(ViewItems.PicMarquee(headNews))
        }
        // The widget row is added only for a non-empty list; null counts as empty.
        if (!widgetList.isNullOrEmpty()) {
            dataItems.add(ViewItems.WidgetNews(GetWidgetResponse(widgetList as ArrayList<WidgetModel>)))
        }
        if (overAllInfo.banner.isNotEmpty()) {
            dataItems.add(ViewItems.BannerNews(overAllInfo))
        }
        baseNewsItems.take(5).forEach { newsModel ->
            if (layoutSize == 0) {
                dataItems.add(ViewItems.FirstNews(newsModel))
            } else {
                dataItems.add(ViewItems.FirstBigNews(newsModel))
            }
            // take returns a new list, so removing from baseNewsItems inside this loop is allowed
            // and leaves the remaining items for the next chunk.
            baseNewsItems.remove(newsModel)
        }
        val liveList = overAllInfo.live as ArrayList<OverAllInfoModel>
        if (liveList.isNotEmpty()) {
            // Only the first live item becomes a row here.
            liveList.forEachIndexed { index, _ ->
                if (index == 0) {
                    dataItems.add(ViewItems.MainLiveNews(liveList[0]))
                }
            }
        }
        baseNewsItems.take(5).forEach { newsModel ->
            if (layoutSize == 0) {
                dataItems.add(ViewItems.FirstNews(newsModel))
            } else {
                dataItems.add(ViewItems.FirstBigNews(newsModel))
            }
            baseNewsItems.remove(newsModel)
        }
        if (tabProjectList.isNotEmpty()) {
            dataItems.add(ViewItems.ProjectNews(GetTabProjectNewsResponse(tabProjectList as ArrayList<TabProjectNewsListModel>)))
        }
        baseNewsItems.take(10).forEach { newsModel ->
            if (layoutSize == 0) {
                dataItems.add(ViewItems.FirstNews(newsModel))
            } else {
                dataItems.add(ViewItems.FirstBigNews(newsModel))
            }
            baseNewsItems.remove(newsModel)
        }
        if (hotTagList.isNotEmpty()) {
            dataItems.add(ViewItems.HotTagNews(GetHotTagResponse(hotTagList as ArrayList<HotTagModel>)))
        }
        if (newsData.videoNews.isNotEmpty()) {
            newsData.videoNews.forEach { videoNews ->
                dataItems.add(ViewItems.VideoNews(videoNews))
            }
        }
        // Whatever the chunks did not use goes at the end.
        baseNewsItems.forEach { newsModel ->
            if (layoutSize == 0) {
                dataItems.add(ViewItems.FirstNews(newsModel))
            } else {
                dataItems.add(ViewItems.FirstBigNews(newsModel))
            }
        }
        return dataItems
    }

    /**
     * The order differs from formatElseNewsList: the first live item comes before the banner and a
     * second one follows it. After that come news chunks of 5, 5 and 10 around projects and hot
     * tags, then video, photo and the remaining news rows.
     */
    fun formatImmediateNewsList(
        newsData: GetNewsListResponse,
        tabProjectList: List<TabProjectNewsListModel>,
        hotTagList: List<HotTagModel>,
        overAllInfo: GetOverAllInfoResponse,
        widgetList: List<WidgetModel>?,
        page: Int
    ): ArrayList<ViewItems> {
        val baseNewsItems = handleNewsData(newsData, page)
        newsData.headNews?.forEach { headNews ->
            dataItems.add(ViewItems.PicMarquee(headNews))
        }
        if (!widgetList.isNullOrEmpty()) {
            dataItems.add(ViewItems.WidgetNews(GetWidgetResponse(widgetList as ArrayList<WidgetModel>)))
        }
        val liveList = overAllInfo.live as ArrayList<OverAllInfoModel>
        if (liveList.isNotEmpty()) {
            liveList.forEachIndexed { index, _ ->
                if (index == 0) {
                    dataItems.add(ViewItems.MainLiveNews(liveList[0]))
                }
            }
        }
        if (overAllInfo.banner.isNotEmpty()) {
            dataItems.add(ViewItems.BannerNews(overAllInfo))
        }
        // 第二則直播依版面大小顯示
        if (liveList.isNotEmpty() && liveList.size >= 2) {
            if (layoutSize == 0) {
                dataItems.add(ViewItems.SecondLiveNews(liveList[1]))
            } else {
                dataItems.add(ViewItems.SecondLiveBigNews(liveList[1]))
            }
        }
        baseNewsItems.take(5).forEach { newsModel ->
            if (layoutSize == 0) {
                dataItems.add(ViewItems.FirstNews(newsModel))
            } else {
                dataItems.add(ViewItems.FirstBigNews(newsModel))
            }
            baseNewsItems.remove(newsModel)
        }
        if (tabProjectList.isNotEmpty()) {
            dataItems.add(ViewItems.ProjectNews(GetTabProjectNewsResponse(tabProjectList as ArrayList<TabProjectNewsListModel>)))
        }
        baseNewsItems.take(5).forEach { newsModel ->
            if (layoutSize == 0) {
                dataItems.add(ViewItems.FirstNews(newsModel))
            } else {
                dataItems.add(ViewItems.FirstBigNews(newsModel))
            }
            baseNewsItems.remove(newsModel)
        }
        if (hotTagList.isNotEmpty()) {
            dataItems.add(ViewItems.HotTagNews(GetHotTagResponse(hotTagList as ArrayList<HotTagModel>)))
        }
        baseNewsItems.take(10).forEach { newsModel ->
            if (layoutSize == 0) {
                dataItems.add(ViewItems.FirstNews(newsModel))
            } else {
                dataItems.add(ViewItems.FirstBigNews(newsModel))
            }
            baseNewsItems.remove(newsModel)
        }
        if (newsData.videoNews.isNotEmpty()) {
            newsData.videoNews.forEach { videoNews ->
                dataItems.add(ViewItems.VideoNews(videoNews))
            }
        }
        if (newsData.photoNews.isNotEmpty()) {
            newsData.photoNews.forEach { photoNews ->
                dataItems.add(ViewItems.PhotoNews(photoNews))
            }
        }
        baseNewsItems.forEach { newsModel ->
            if (layoutSize == 0) {
                dataItems.add(ViewItems.FirstNews(newsModel))
            } else {
                dataItems.add(ViewItems.FirstBigNews(newsModel))
            }
        }
        return dataItems
    }

    /**
     * 3. 依廣告位置把廣告插入新聞列表，全部廣告到齊後才送出
     */
    fun sortAdListToAdd(position: Int, formatAdModel: FormatAdModel, newsItems: ArrayList<ViewItems>, newsPage: Int) {
        // Every call files its ad first and returns until all expected ads are counted. The final
        // call rebuilds the page from newsItems, so ads filed earlier are inserted once, not once
        // per call.
        val firstNewsCount = firstNewsMap[newsPage] ?: 0
        val pageAdMap = adMap.getOrPut(newsPage) { HashMap() }
        if (formatAdModel.arrayType == 11) {
            // Index rule for arrayType 11: position plus the page's first-news count, plus 30 on
            // page 0, minus 1. Example: position 3, count 4, page 0 gives 36. Other ads use
            // position + count - 1, here 6, and are kept only on page 0.
            pageAdMap[position + firstNewsCount + (if (newsPage == 0) 30 else 0) - 1] = formatAdModel
        } else if (newsPage == 0) {
            pageAdMap[position + firstNewsCount - 1] = formatAdModel
        }
        // When adsCount is 0 there is no wait, and the list is built at once.
        if (adsCount > 0 && addedAdCounts < adsCount) {
            return
        }
        val resultList = newsItems.toMutableList()
        // Section indexes come from newsItems before any ad is inserted. They are moved forward
        // when an ad is placed before them.
        var projectIndex = newsItems.indexOfFirst { it is ViewItems.ProjectNews }
        var hotTagIndex = newsItems.indexOfFirst { it is ViewItems.HotTagNews }
        var videoIndex = newsItems.indexOfFirst { it is ViewItems.VideoNews }
        var photoIndex = newsItems.indexOfFirst { it is ViewItems.PhotoNews }
        var insertedCount = 0
        // Keys are handled in ascending order, so each insert shifts only rows after it.
        pageAdMap.entries.sortedBy { it.key }.forEach { (key, ad) ->
            val insertedOffset: Int
            var sectionOffset = 0
            if (ad.arrayType == 11) {
                // A type 11 ad is pushed back by the number of non-11 ads handled before it.
                insertedOffset = insertedCount
            } else {
                // 廣告位置在區塊之後時需位移，否則區塊位置往後移
                if (projectIndex >= 0) { if (key > projectIndex) sectionOffset++ else projectIndex++ }
                if (hotTagIndex >= 0) { if (key > hotTagIndex) sectionOffset++ else hotTagIndex++ }
                if (photoIndex >= 0) { if (key > photoIndex) sectionOffset++ else photoIndex++ }
                if (videoIndex >= 0) { if (key > videoIndex) sectionOffset++ else videoIndex++ }
                insertedOffset = 0
            }
            // An ad whose insert index falls outside resultList is dropped. The
            // loop then goes on with the remaining ads.
            try {
                when (ad.type) {
                    500 -> {
                        // An ad is skipped when the row just before its slot is already an ad of
                        // the same kind. Types 500 and 503 both make DFPAdList rows, and any other
                        // type adds nothing.
                        if (resultList.getOrNull(key + insertedOffset + sectionOffset - 1) !is ViewItems.DFPAdList) {
                            resultList.add(key + insertedOffset + sectionOffset, ViewItems.DFPAdList(ad))
                        }
                    }
                    501 -> {
                        if (resultList.getOrNull(key + insertedOffset + sectionOffset - 1) !is ViewItems.NativeAdList) {
                            resultList.add(key + insertedOffset + sectionOffset, ViewItems.NativeAdList(ad))
                        }
                    }
                    503 -> {
                        if (resultList.getOrNull(key + insertedOffset + sectionOffset - 1) !is ViewItems.DFPAdList) {
                            resultList.add(key + insertedOffset + sectionOffset, ViewItems.DFPAdList(ad))
                        }
                    }
                    504 -> {
                        if (resultList.getOrNull(key + insertedOffset + sectionOffset - 1) !is ViewItems.NativeBigAdList) {
                            resultList.add(key + insertedOffset + sectionOffset, ViewItems.NativeBigAdList(ad))
                        }
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
            // This counts entries handled, not rows inserted, so it grows even when the add was
            // skipped or failed.
            if (ad.arrayType != 11) {
                insertedCount++
            }
        }
        // A new list is submitted; newsItems itself is left unchanged.
        submitDataToNewsList(newsPage, resultList)
    }




    suspend fun getWidget(id: String): List<WidgetModel>? {
        try {
            // The key includes the id, so each widget set is cached separately.
            val cacheKey = "getWidget$id"
            val cacheDuration = ApiCacheRepository.CacheDuration.SHORT
            val cache = ApiCacheRepository.get(cacheKey)
            // A cached entry still valid for the SHORT duration is used without a request.
            val gotWidgetList = if (cache != null && ApiCacheRepository.isCacheValid(cache.timestamp, cacheDuration)) {
                cache.data as List<WidgetModel>
            } else {
                try {
                    // Retrofit's HttpException is a RuntimeException, not an IOException, so an
                    // HTTP error status skips the stale-cache fallback below and reaches the outer
                    // catch.
                    val response = SetnNewsApi.getRetrofitService().getWidget(id)
                    ApiCacheRepository.put(response, cacheKey)
                    response
                } catch (e: IOException) {
                    // 網路錯誤時改用既有快取
                    if (cache == null) throw e
                    cache.data as List<WidgetModel>
                }
            }

            _widgetList.postValue(gotWidgetList as ArrayList<WidgetModel>?)
            gotWidgetList.toString()
            return gotWidgetList
        } catch (e: HttpException) {
            // This exception is thrown for non-successful responses (status codes >= 400)
            val statusCode = e.message
            // HTTP errors are only logged here. Unlike the other loaders, widget failures never
            // post to _listApiError; any other failure posts an empty widget list.
            Log.e("NewsListViewModel", "getWidget onErrorResponse statusCode= " + statusCode)
            // 記錄完整錯誤內容
            return null
        } catch (e: Exception) {
            _widgetList.postValue(ArrayList())
            Log.e("NewsListViewModel", "getWidget onErrorResponse = " + e.message)
        }
        return null
    }
    suspend fun getHotTag(id: String): List<HotTagModel>? {
        try {
            val cacheKey = "getHotTag$id"
            val cacheDuration = ApiCacheRepository.CacheDuration.SHORT
            val cache = ApiCacheRepository.get(cacheKey)
            val gotHotTagList = if (cache != null && ApiCacheRepository.isCacheValid(cache.timestamp, cacheDuration)) {
                cache.data as List<HotTagModel>
            } else {
                try {
                    // id.toInt() throws NumberFormatException for a non-numeric id. That is not an
                    // IOException, so it reaches the outer catch and its message is posted to
                    // _listApiError.
                    val response = SetnNewsApi.getRetrofitService().getHotTag(id.toInt())
                    ApiCacheRepository.put(response, cacheKey)
                    response
                } catch (e: IOException) {
                    // 網路錯誤時改用既有快取
                    if (cache == null) throw e
                    cache.data as List<HotTagModel>
                }
            }


            _hotTagList.postValue(gotHotTagList as ArrayList<HotTagModel>?)
            gotHotTagList.toString()
            return gotHotTagList
        } catch (e: HttpException) {
            // This exception is thrown for non-successful responses (status codes >= 400)
            val statusCode = e.message
            // The HTTP status code is posted as text, for example "404".
            _listApiError.postValue(e.code().toString())
            Log.e("NewsListViewModel", "getHotTag onErrorResponse statusCode= " + statusCode)
            // 記錄完整錯誤內容
            return null
        } catch (e: Exception) {
            _listApiError.postValue(e.message.toString())
            Log.e("NewsListViewModel", "getHotTag onErrorResponse = " + e.message)
        }
        return null
    }

    suspend fun getOverAllInfo(): GetOverAllInfoResponse? {

        try {
            // There is one fixed key, since the request takes no arguments.
            val cacheKey = "getOverAllInfo"
            val cacheDuration = ApiCacheRepository.CacheDuration.SHORT

            // Check cache first
            val cachedResponse = ApiCacheRepository.get(cacheKey)
            val response = if (cachedResponse != null &&
                ApiCacheRepository.isCacheValid(cachedResponse.timestamp, cacheDuration)) {
                // Return cached response if valid
                cachedResponse.data as GetOverAllInfoResponse
            } else {
                try {
                    // Fetch fresh data if cache is invalid or missing
                    val response = SetnNewsApi.getRetrofitService().getOverAllInfo()
                    // Cache the new response
                    ApiCacheRepository.put(response, cacheKey)
                    response
                } catch (e: IOException) {
                    // 網路錯誤時改用既有快取
                    if (cachedResponse == null) throw e
                    cachedResponse.data as GetOverAllInfoResponse
                }
            }

            // Posted for both fresh and cached results, including a stale entry used after a
            // network error.
            _overAllInfoModel.postValue(response)

            response.toString()
            return response
        } catch (e: HttpException) {
            // This exception is thrown for non-successful responses (status codes >= 400)
            val statusCode = e.message
            _listApiError.postValue(e.code().toString())
            Log.e("NewsListViewModel", "getOverAllInfo onErrorResponse statusCode= " + statusCode)
            // 記錄完整錯誤內容
            return null
        } catch (e: Exception) {
            _listApiError.postValue(e.message.toString())
            Log.e("NewsListViewModel", "getOverAllInfo onErrorResponse = " + e.message)
        }
        return null
    }
    suspend fun getTabProjectNewsList(searchWord: String): List<TabProjectNewsListModel>? {
        try {
            // The page field is part of both the key and the request, so each page caches its own
            // project list.
            val cacheKey = "getTabProjectList$searchWord$page"
            val cacheDuration = ApiCacheRepository.CacheDuration.SHORT

            val cachedResponse = ApiCacheRepository.get(cacheKey)
            val tabProjectList = if (cachedResponse != null &&
                ApiCacheRepository.isCacheValid(cachedResponse.timestamp, cacheDuration)) {
                cachedResponse.data as List<TabProjectNewsListModel>
            } else {
                try {
                    val response = SetnNewsApi.getRetrofitService().getTabProjectList(searchWord.toInt(), page)
                    ApiCacheRepository.put(response, cacheKey)
                    response
                } catch (e: IOException) {
                    // 網路錯誤時改用既有快取
                    if (cachedResponse == null) throw e
                    cachedResponse.data as List<TabProjectNewsListModel>
                }
            }

            _tabProjectList.postValue(tabProjectList as ArrayList<TabProjectNewsListModel>?)
            return tabProjectList
        } catch (e: HttpException) {
            // Both error paths post to _listApiError and fall through to return null.
            _listApiError.postValue(e.code().toString())
            Log.e("NewsListViewModel", "getTabProjectNewsList onErrorResponse statusCode= ${e.message}")
        } catch (e: Exception) {
            _listApiError.postValue(e.message.toString())
            Log.e("NewsListViewModel", "getTabProjectNewsList onErrorResponse = ${e.message}")
        }
        return null
    }

    fun submitDataToNewsList(newsPage: Int, newsItems: List<ViewItems>) {
        // Any earlier list stored for this page is replaced, so resubmitting a page does not
        // duplicate its rows.
        submittedPages.add(newsPage)
        val safeItems = ArrayList(newsItems) // 避免外部引用同一 list
        newsItemList[newsPage] = safeItems
        val allMergedList = ArrayList<ViewItems>() // 用新的 list 裝合併後的資料
        // Pages are merged in HashMap iteration order; nothing here sorts them by page number.
        newsItemList.forEach { (_, items) ->
            allMergedList.addAll(items)
        }
        // postValue may be called from any thread; if several posts come before the main thread
        // runs, only the latest is delivered.
        _newsListResult.postValue(allMergedList) // 傳新的 list
    }



    companion object {

        /**
         * Each ad whose repeats holds at least two distinct positive integers is copied with the
         * series extended by its last gap, up to maxSize. Other ads come back as given, and a
         * maxSize of 0 or less returns the list unchanged.
         */
        fun List<ADModel>.expandRepeatingAds(maxSize: Int): List<ADModel> {
            if (maxSize <= 0) return this
            return this.map { ad ->
                val baseRepeats = ad.repeats
                    ?.split(",")
                    ?.mapNotNull { it.toIntOrNull() }
                    ?.filter { it > 0 }
                    ?.distinct()
                    ?.sorted()
                    ?: emptyList()

                // 至少要有兩個值，才能推算間隔
                if (baseRepeats.size < 2) return@map ad

                // 取間隔(這裡是等差)
                val step = baseRepeats.zipWithNext { a, b -> b - a }
                    .lastOrNull { it > 0 } ?: return@map ad

                // After distinct and sorted every gap is positive, so the step is the last gap.
                // Example: "3,8,10" with maxSize 15 gives step 2 and "3,8,10,12,14".
                val expanded = mutableListOf<Int>().apply { addAll(baseRepeats) }
                var last = expanded.last()

                while (true) {
                    last += step
                    // A value equal to maxSize is still added; only a value beyond it stops the
                    // loop.
                    if (last > maxSize) break
                    expanded.add(last)
                }

                // Even when nothing is added, the copy carries the cleaned and sorted list, so
                // "8,3,x" becomes "3,8".
                ad.copy(repeats = expanded.joinToString(","))
            }
        }
    }
}
