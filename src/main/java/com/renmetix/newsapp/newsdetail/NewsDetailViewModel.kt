/*
 * Builds the news detail screen's content and ads, and handles the point-earning activity check.
 * formatData fills tempArray, a map from block type codes to display items, and checkCBCAc then
 * publishes that map through newsContent. The map's key order, set in init, fixes the block order.
 * formatData only appends to tempArray and never clears it, so a second call on the same instance
 * adds every item again. getContentAd picks one in-article DFP ad for contentAdItem, and both ad
 * paths build their backup codes through setFallbackAdCodes. The point calls first launch
 * GetAesKey when TempData holds an empty AES key.
 */
package com.renmetix.newsapp.newsdetail

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.base.BaseFormatModel
import com.renmetix.newsapp.been.basicSetting.CbcWatchNewsModel
import com.renmetix.newsapp.been.news.HotTagModel
import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.been.news.TabProjectNewsListModel
import com.renmetix.newsapp.been.response.GetBasicSettingResponse
import com.renmetix.newsapp.been.response.GetNewsDetailResponse
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.utils.ADUtil
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.TokenRefreshUtil
import com.renmetix.newsapp.utils.UrlUtil
import com.renmetix.newsapp.utils.launchSafe
import java.util.Objects

/**
 * Extends AndroidViewModel so the application context is available to the preference-backed
 * memberToken below.
 */
class NewsDetailViewModel(application: Application) : AndroidViewModel(application) {

    var newsId: Int? = null

    //文章內容
    val tempArray = linkedMapOf<Int, ArrayList<BaseFormatModel>>()
    /**
     * Receives the same map object that formatData returns, and only checkCBCAc sets it.
     */
    val newsContent = MutableLiveData<LinkedHashMap<Int, ArrayList<BaseFormatModel>>>()
    val contentAdItem = MutableLiveData<BaseFormatModel>()

    //浮水印
    val _waterMark = MutableLiveData<Any>()

    //熱門議題
    val _newsHotTag = MutableLiveData<List<HotTagModel>>()

    //分享資訊
    val shareInfo = MutableLiveData<HashMap<String, Any?>>()

    //語音
    val mSoundURL = MutableLiveData<String>()

    //文章內容錯誤
    val _newsDetailApiError = MutableLiveData<String>()

    //重整 Toolbar Title
    val newsToolbarTitle = MutableLiveData<String>()

    /**
     * Every path in checkCBCAc that does not launch a coroutine sets this to -1.
     */
    val _initDetailListSec = MutableLiveData<Int>()

    var mode: String = "0"

    var mNewsDetailModel: GetNewsDetailResponse? = null
    var mBasicConfigModel: GetBasicSettingResponse? = null

    //CBC點數
    var cbcWatchNewsModel: CbcWatchNewsModel? = null
    val _setCBCPointRecordModel = MutableLiveData<Any>()
    val _setCBCPointRecordStatus = MutableLiveData<Boolean>()


    /**
     * Reads the "memberToken" entry of the "member" preferences through SharedPreferenceUtil, with
     * an empty GetSocialLoginResponse as the default.
     */
    private val memberToken: GetSocialLoginResponse? by SharedPreferenceUtil<GetSocialLoginResponse>(
        Objects.requireNonNull(getApplication<Application>().applicationContext),
        "member",
        "memberToken",
        GetSocialLoginResponse(),
        GetSocialLoginResponse::class.java
    )

    /**
     * linkedMapOf keeps keys in insertion order, so these lines set the order in which blocks are
     * iterated. Putting 500 again on a later line keeps its first position. Keys added later, such
     * as 8 or 9 from project news, go to the end.
     */
    init {
        tempArray[150] = ArrayList<BaseFormatModel>()                   //VP影片
        tempArray[100] = ArrayList<BaseFormatModel>()                   //Youtube影片
        tempArray[400] = ArrayList<BaseFormatModel>()                   //圖片
        tempArray[200] = ArrayList<BaseFormatModel>()                   //標題
        tempArray[300] = ArrayList<BaseFormatModel>()                   //上線時間
        tempArray[500] = ArrayList<BaseFormatModel>()                   //內文
        tempArray[550] = ArrayList<BaseFormatModel>()
        tempArray[901] = ArrayList<BaseFormatModel>()                      //延伸新聞標題
        tempArray[900] = ArrayList<BaseFormatModel>()                      //延伸新聞
        tempArray[1301] = ArrayList<BaseFormatModel>()                      //排行新聞標題
        tempArray[1300] = ArrayList<BaseFormatModel>()                      //排行新聞
        tempArray[10] = ArrayList<BaseFormatModel>()                   //圖輯新聞
        tempArray[12] = ArrayList<BaseFormatModel>()
        tempArray[500] = ArrayList<BaseFormatModel>()
        tempArray[503] = ArrayList<BaseFormatModel>()                   //DFP廣告
    }

    /**
     * Cancels any pending token refresh once this view model is cleared.
     */
    override fun onCleared() {
        TokenRefreshUtil.cancel()
    }

    //無有效活動或未登入時直接顯示內容
    fun checkCBCAc(
        category: Int,
        model: CbcWatchNewsModel?,
        map: LinkedHashMap<Int, ArrayList<BaseFormatModel>>
    ) {
        // With no running activity there is nothing to check, so the content is shown at once.
        if (model == null) {
            _initDetailListSec.value = -1
            newsContent.value = map
            return
        }
        // A present but empty key makes GetAesKey fetch one first. It receives CHECK_CBC_AC with
        // the map, category and model so the check can resume afterwards. A null key, meaning no
        // TempData instance, skips the fetch.
        val aesKey = TempData.getInstance()?.aesKey
        if (aesKey != null && aesKey.isEmpty()) {
            viewModelScope.launchSafe(GetAesKey(AesComeFromType.CHECK_CBC_AC, map, this, category, model))
            return
        }
        // The server check runs only when staySec is at least 1, paramId is not -1 and a member
        // token is present. Otherwise the content is shown directly.
        if (model.staySec >= 1 && model.paramId != -1 && memberToken != null) {
            viewModelScope.launchSafe(CheckCBCAcApi(this, map, model, category))
            return
        }
        _initDetailListSec.value = -1
        newsContent.value = map
    }

    fun formatData(
        response: GetNewsDetailResponse,
        list: List<Any>,
        projectNewsList: List<TabProjectNewsListModel>,
        sendGA: Boolean
    ): LinkedHashMap<Int, ArrayList<BaseFormatModel>> {
        // Only the first newsContent entry is read, so an empty list throws here.
        val dataList = response.currentContent.newsContent[0].dataList
        if (sendGA) {
            GAManager.logEvent(
                "文中新聞",
                hashMapOf("content_id" to dataList.newsTitle, "label" to dataList.newsID.toString())
            )
        }

        //影音區塊：VP影片 > Youtube > 圖片
        if (!dataList.adurl.isNullOrEmpty() && !dataList.vpVideoURL.isNullOrEmpty()) {
            // The VP player block needs both adurl and vpVideoURL. The thumbnail variant uses the
            // five-argument constructor with a fixed 0.
            if (dataList.vpImg_Small != null) {
                val model = BaseFormatModel(150, dataList.vpVideoURL, 0, dataList.vpImg_Small!!, dataList.adurl!!)
                tempArray[150]?.add(model)
            } else {
                tempArray[150]?.add(BaseFormatModel(150, dataList.vpVideoURL, dataList.adurl))
            }
            // The KPI is sent only when the URL carries a videoId parameter; for example
            // "...?videoId=abc" sends "abc".
            val videoId = Uri.parse(dataList.vpVideoURL).getQueryParameter("videoId")
            if (videoId != null) {
                viewModelScope.launchSafe(SendVideoKPI(videoId, this))
            }
        } else if (!dataList.youtubeURL.isNullOrEmpty()) {
            if (dataList.vpImg_Small != null) {
                val model = BaseFormatModel(100, dataList.youtubeURL, dataList.vpImg_Small)
                tempArray[100]?.add(model)
            } else {
                tempArray[100]?.add(BaseFormatModel(100, dataList.youtubeURL))
            }
        } else {
            // With no video, the cover image URL built from imageID and imageFile fills the media
            // slot.
            tempArray[400]?.add(
                BaseFormatModel(
                    400,
                    UrlUtil.getPicUrl(response.currentContent.imageID, response.currentContent.imageFile)
                )
            )
        }

        // The title and online time both take the first content block's orderseq.
        tempArray[200]?.add(BaseFormatModel(200, response.currentContent.newsContent[0].orderseq, dataList.newsTitle))
        tempArray[300]?.add(BaseFormatModel(300, response.currentContent.newsContent[0].orderseq, dataList.onlineTime))

        // Every body element goes into bucket 500 with its own view code: 800 for YouTube, 700 for
        // images, and 550 to 750 for text. A type other than the three listed adds nothing.
        for (content in dataList.contentData) {
            val orderseq = response.currentContent.newsContent[0].orderseq
            when (content.type) {
                "Youtube" -> tempArray[500]?.add(BaseFormatModel(800, content.content, orderseq, content.videoImage))
                "Image" -> tempArray[500]?.add(BaseFormatModel(700, orderseq, content.content))
                "Text" -> {
                    // Text containing ▲ or ▼ becomes a caption (750), whatever its videoImage
                    // marker says.
                    if (!content.content.contains("\u25b2") && !content.content.contains("\u25bc")) {
                        when {
                            content.videoImage == "Figcaption" ->
                                tempArray[500]?.add(BaseFormatModel(750, orderseq, content.content))
                            content.videoImage == "STYLE_WARNING_STATE" ->
                                tempArray[500]?.add(BaseFormatModel(550, orderseq, content.content))
                            content.videoImage == "GuidelineTitle" ->
                                tempArray[500]?.add(BaseFormatModel(605, orderseq, content.content))
                            content.videoImage == "Guideline" ->
                                tempArray[500]?.add(BaseFormatModel(610, orderseq, content.content))
                            // This is tested after the named markers, so only a videoImage that is
                            // a URL turns the text into a link item (650).
                            Patterns.WEB_URL.matcher(content.videoImage).matches() ->
                                tempArray[500]?.add(BaseFormatModel(650, content.content, orderseq, content.videoImage))
                            else ->
                                tempArray[500]?.add(BaseFormatModel(600, orderseq, content.content))
                        }
                    } else {
                        //含 ▲ ▼ 的文字視為圖說
                        tempArray[500]?.add(BaseFormatModel(750, orderseq, content.content))
                    }
                }
            }
        }

        // Only the first attachment block is read, and ads with a null or empty adCode are
        // dropped.
        val attachADs = response.currentContent.newsAttach.firstOrNull()?.androidADs
            ?.filter { !it.adCode.isNullOrEmpty() } ?: emptyList()
        if (attachADs.isNotEmpty()) {
            val adModel = attachADs.firstOrNull { isDfpAdType(ADUtil.getAdType(it)) }
            val adType = adModel?.let { ADUtil.getAdType(it) }
            if (adModel != null && adType != null && isDfpAdType(adType)) {
                // Resets the load state so that an ADModel reused from an earlier response starts
                // loading from scratch.
                adModel.adView = null
                adModel.isAdViewLoading = false
                adModel.adLoadRetryCount = 0
                adModel.adLoadSequence = 0
                adModel.fallbackAdCodeIndex = 0
                val basicSetting = TempData.getInstance()?.mBasicSettingModel?.basicSetting
                // The backup list is every attachment code, then the bottom and top content codes,
                // then the 300x250 list banner. For example, with the current ad "A", codes
                // ["A","B"], bottom "B", top null and banner "C", the result is ["B","C"].
                setFallbackAdCodes(
                    adModel,
                    attachADs.map { it.adCode } + listOf(
                        basicSetting?.newsContentRule?.adResourceBottom,
                        basicSetting?.newsContentRule?.adResourceTop,
                        basicSetting?.newsListRule?.dfpBanner300x250
                    )
                )
                // getOrPut adds the bucket if it is missing, but 500 and 503 already exist from
                // init.
                tempArray.getOrPut(adType) { ArrayList() }.add(BaseFormatModel(adType, 1, adModel))
            }
        }

        if (list.isNotEmpty()) {
            // The whole list becomes one item with order 2.
            tempArray[12]?.add(BaseFormatModel(12, 2, list))
        }

        if (projectNewsList.isNotEmpty()) {
            val projectList = ArrayList<BaseFormatModel>()
            // The first item's isAssignPage picks code 9 or 8. This bucket replaces any earlier
            // one under that key instead of appending.
            val type = if (projectNewsList[0].isAssignPage) 9 else 8
            projectList.add(BaseFormatModel(type, 4, projectNewsList))
            tempArray[type] = projectList
        }

        // photoNews must be non-null. Each non-empty block is shifted by 2 in order, so orderseq 1
        // becomes 3.
        for (photoNews in response.currentContent.photoNews!!) {
            if (photoNews.dataList.isNotEmpty()) {
                tempArray[10]?.add(BaseFormatModel(10, photoNews.orderseq + 2, photoNews.dataList))
            }
        }

        for (extendNews in response.currentContent.extendNews!!) {
            if (extendNews.dataList.isNotEmpty()) {
                // Only the first non-empty extended block supplies the 901 header, but every block
                // adds one 900 item per news entry.
                if (tempArray[901]?.size!! < 1) {
                    tempArray[901]?.add(BaseFormatModel(901, extendNews.orderseq, extendNews.blockTitle))
                }
                val orderseq = extendNews.orderseq
                for (news in extendNews.dataList) {
                    tempArray[900]?.add(BaseFormatModel(900, orderseq, news))
                }
            }
        }

        // Ranking blocks share one 1301 header. Each block adds a single 1300 item that holds its
        // whole list.
        for (rankNews in response.currentContent.rankNews!!) {
            if (rankNews.dataList.isNotEmpty()) {
                if (tempArray[1301]?.size!! < 1) {
                    tempArray[1301]?.add(BaseFormatModel(1301, rankNews.orderseq, rankNews.blockTitle))
                }
                tempArray[1300]?.add(BaseFormatModel(1300, rankNews.orderseq, rankNews.dataList))
            }
        }
        // Returns the live tempArray itself, so later changes to it show up in this result.
        return tempArray
    }

    //取內文廣告，優先選擇未出現在附件廣告中的 DFP 廣告
    fun getContentAd() {
        // Does nothing until mNewsDetailModel has been set.
        if (mNewsDetailModel == null) return
        val contentADs = mNewsDetailModel?.currentContent?.newsContent?.firstOrNull()?.androidADs ?: emptyList()
        val attachADs = mNewsDetailModel?.currentContent?.newsAttach?.firstOrNull()?.androidADs ?: emptyList()
        if (contentADs.isNotEmpty()) {
            // Takes the first DFP content ad that does not repeat an attachment ad. An ad repeats
            // one if it has the same non-empty adCode or the same non-zero adDetailId. For
            // example, if the attachment ad has code "X" and the content ads are "X" then "Y", "Y"
            // is chosen.
            var adModel = contentADs
                .filter { !TextUtils.isEmpty(it.adCode) }
                .filter { isDfpAdType(ADUtil.getAdType(it)) }
                .firstOrNull { candidate ->
                    attachADs.none { attach ->
                        val attachCode = attach.adCode ?: ""
                        val candidateCode = candidate.adCode ?: ""
                        (attachCode.isNotEmpty() && attachCode == candidateCode) ||
                                (attach.adDetailId != 0 && attach.adDetailId == candidate.adDetailId)
                    }
                }
            if (adModel == null) {
                // If every DFP content ad repeats an attachment ad, the first one is used anyway.
                adModel = contentADs.firstOrNull {
                    !TextUtils.isEmpty(it.adCode) && isDfpAdType(ADUtil.getAdType(it))
                }
            }
            if (adModel != null) {
                adModel.adView = null
                adModel.isAdViewLoading = false
                adModel.adLoadRetryCount = 0
                adModel.adLoadSequence = 0
                adModel.fallbackAdCodeIndex = 0
                val basicSetting = TempData.getInstance()?.mBasicSettingModel?.basicSetting
                // The content ad's backups are all content codes, then the top codes of
                // newsContentRule and dfpContentRule, then the list banner.
                setFallbackAdCodes(
                    adModel,
                    contentADs.map { it.adCode } + listOf(
                        basicSetting?.newsContentRule?.adResourceTop,
                        basicSetting?.dfpContentRule?.adResourceTop,
                        basicSetting?.newsListRule?.dfpBanner300x250
                    )
                )
                // The view type comes from ADUtil again, so it is 500 or 503 because only DFP ads
                // pass the filters.
                contentAdItem.value = BaseFormatModel(ADUtil.getAdType(adModel), adModel)
            }
        }
    }

    //依系統時間取目前進行中的 CBC 觀看活動
    fun getValidCbcWatchNewsModel(): CbcWatchNewsModel? {
        // Compares server time, not device time. It returns the first activity whose window
        // strictly contains sysTime[0].utcTime. Activities with a blank or unparsable date are
        // skipped.
        val basicSettingModel = TempData.getInstance()?.mBasicSettingModel
        val sysTime = basicSettingModel?.sysTime
        if (basicSettingModel != null && sysTime != null && sysTime.isNotEmpty()) {
            val utcTime = sysTime[0].utcTime
            if (utcTime != "" && basicSettingModel.cbcWatchNews.isNotEmpty()) {
                for (cbcModel in basicSettingModel.cbcWatchNews) {
                    val stDateTime = cbcModel.stDateTime
                    val edDateTime = cbcModel.edDateTime
                    if (stDateTime != "" && edDateTime != "") {
                        val startDate = DateUtil.stringToDate(stDateTime)
                        val endDate = DateUtil.stringToDate(edDateTime)
                        val nowDate = DateUtil.stringToDate(utcTime)
                        // Both bounds are excluded, so a time exactly at the start or end does not
                        // count.
                        if (startDate != null && endDate != null && nowDate != null &&
                            nowDate.after(startDate) && nowDate.before(endDate)
                        ) {
                            return cbcModel
                        }
                    }
                }
            }
        }
        return null
    }


    //CBC點數紀錄 api
    fun recordCBCPointApi(category: Int) {
        // Uses the same AES key gate as checkCBCAc, but with RECORD_CBC_POINT and no map or model
        // to carry over.
        val aesKey = TempData.getInstance()?.aesKey
        if (aesKey != null && aesKey.isEmpty()) {
            viewModelScope.launchSafe(GetAesKey(AesComeFromType.RECORD_CBC_POINT, null, this, category, null))
            return
        }
        viewModelScope.launchSafe(RecordCBCPointApi(category, this))
    }

    /**
     * These codes tell GetAesKey which call to continue once the key has been fetched.
     */
    interface AesComeFromType {
        companion object {
            const val CHECK_CBC_AC = 1
            const val RECORD_CBC_POINT = 2
        }
    }

    companion object {
        /**
         * Ad categories 500 and 503 are the ones rendered as DFP views.
         */
        fun isDfpAdType(adCategoryId: Int): Boolean {
            return adCategoryId == 503 || adCategoryId == 500
        }

        /**
         * 去掉空字串與空白字串、與目前 adCode 相同者，並去重複（保留原順序），
         * 設為備援廣告代碼並將索引歸零。
         */
        fun setFallbackAdCodes(model: ADModel, fallbackAdCodes: List<String?>) {
            val current = model.adCode ?: ""
            // For example, [" X ", null, "", "A", "X"] with the current code "A" gives ["X"].
            val normalized = fallbackAdCodes
                .mapNotNull { it?.trim() }
                .filter { it.isNotEmpty() }
                .filter { it != current }
                .distinct()
            // Stores a new list, so later changes to the caller's list do not affect the model.
            model.fallbackAdCodes = ArrayList(normalized)
            model.fallbackAdCodeIndex = 0
        }
    }

}
