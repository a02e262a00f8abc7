/*
 * Holds the home screen's state. On creation it loads overall info from a short-lived cache or the
 * network, falling back to an expired cache entry when the network fails, and publishes the
 * watermark through LiveData. Bottom-navigation selections are logged to analytics, set the status
 * bar and watermark visibility, and navigate through the host fragment's controller. The update
 * check fetches basic settings and stores them in TempData and, as JSON, in a preference. If that
 * fetch fails it reuses either copy to decide whether to post an optional ("2") or forced ("3")
 * prompt status.
 */
package com.renmetix.newsapp.home

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.NavigationDirections
import com.renmetix.newsapp.R
import com.renmetix.app.settools.api.DataParser
import com.renmetix.newsapp.api.SetnNewsAesApi
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.basicSetting.VersionModel
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.been.overAllInfo.WaterMarkModel
import com.renmetix.newsapp.been.response.GetBasicSettingResponse
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.databinding.ActivityHomeBinding
import com.renmetix.newsapp.launch.update.AppUpdatePromptPolicy
import com.renmetix.newsapp.launch.update.SharedPreferencesUpdatePromptStore
import com.renmetix.newsapp.launch.update.UpdatePromptAction
import com.renmetix.newsapp.launch.update.UpdatePromptDecision
import com.renmetix.newsapp.member.AesModel
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.launchSafe
import java.io.IOException
import java.time.Clock
import java.time.ZoneId

class HomeViewModel : ViewModel() {

    // 選擇性更新時保留的判斷結果
    var pendingOptionalUpdateDecision: UpdatePromptDecision? = null

    // 浮水印資訊
    val _waterMark = MutableLiveData<WaterMarkModel?>()

    // 浮水印圖片網址
    val waterMark: LiveData<String?> = _waterMark.map { it?.imgUrl }

    val _mainLive = MutableLiveData<OverAllInfoModel>()

    // 新聞列表的主直播（節目列表第一頁插入）
    val mainLive: LiveData<OverAllInfoModel> = _mainLive

    // App更新時驗證是否需要更新
    val _updateStatus = MutableLiveData<String?>()

    // 是否顯示更新提示（"2" 選擇性、"3" 強制）
    val updateStatus: LiveData<Boolean> = _updateStatus.map { it == "2" || it == "3" }

    // 監聽選取狀態
    val selectedMenu = MutableLiveData<Int>()

    /**
     * Written only by handleItemReselect: true for the member tab, false for every other
     * recognised tab.
     */
    val hideWaterMark = MutableLiveData<Boolean>()

    val hideBottomNavBar = MutableLiveData<Boolean>()

    val mutVideoContentList = ArrayList<Any>()

    /**
     * Refilled by checkTemData and then assigned to TempData.mostReadNewsData.
     */
    val mutListMostReadNews = ArrayList<BaseNewsModel>()

    /**
     * Runs once per ViewModel instance, so the overall info is loaded only when the ViewModel is
     * created.
     */
    init {

        // 取OverAllInfo
        viewModelScope.launchSafe {
            try {
                val cacheKey = "getOverAllInfo"
                // A valid SHORT-window entry is used as is; otherwise the network is tried and the
                // entry is kept as a fallback.
                val entry = ApiCacheRepository.get(cacheKey)
                val overAllInfo =
                    if (entry != null && ApiCacheRepository.isCacheValid(
                            entry.timestamp,
                            ApiCacheRepository.CacheDuration.SHORT
                        )
                    ) {
                        // A cached object of another type throws here and ends up in the outer
                        // catch, leaving the watermark unset.
                        entry.data as GetOverAllInfoResponse
                    } else {
                        try {
                            val response = SetnNewsApi.retrofitService.getOverAllInfo()
                            // Stored before use so a ViewModel created within the SHORT window
                            // skips the network.
                            ApiCacheRepository.put(response, cacheKey)
                            response
                        } catch (e: IOException) {
                            // 網路失敗時改用已過期的快取
                            if (entry == null) throw e
                            entry.data as GetOverAllInfoResponse
                        }
                    }
                // adWaterMark may be null, and waterMark then emits a null URL.
                _waterMark.postValue(overAllInfo.adWaterMark)
            } catch (e: Exception) {
                // Reached for non-network errors, or a network failure with no cache entry at all,
                // so no watermark is posted.
                Log.e("HomeViewModel", "getOverAllInfo onErrorResponse = ${e.message}")
            }
        }
    }

    // 浮水印資料更新時交給 HomeActivityObserver（存入 TempData，掛上 WaterMarkUtil 的點擊）
    @Suppress("UNUSED_PARAMETER")
    fun setObserverListener(activity: HomeActivity, binding: ActivityHomeBinding) {
        // The activity is the lifecycle owner, so observation stops when it is destroyed; each
        // call adds another observer.
        _waterMark.observe(activity, HomeActivityObserverAdapter(HomeActivityObserver(activity, 0)))
    }

    /* 當置底導航列選單被點擊時：GA、狀態列顏色、浮水印、導到該分頁 */
    @Suppress("UNUSED_PARAMETER")
    fun handleItemReselect(fragmentManager: FragmentManager, itemId: Int, fromNightModeSwitch: Boolean) {
        // Throws if the container is missing or does not hold a NavHostFragment.
        val navHost = fragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
        // An unknown itemId returns here, before any analytics, watermark change or navigation.
        val label = when (itemId) {
            R.id.home -> "新聞"
            R.id.project -> "專題"
            R.id.program -> "節目"
            R.id.video -> "影音"
            R.id.item_member -> "會員"
            else -> return
        }
        // Each tab logs its label under two event names, "置底導航列" with "動作" and "footer" with
        // "category".
        GAManager.logEvent("置底導航列", hashMapOf("動作" to label))
        GAManager.logEvent("footer", hashMapOf("category" to label))
        // The member tab hides the watermark and leaves the status bar colour as it was.
        if (itemId != R.id.item_member) {
            // The status bar is recoloured only when a StatusBarUtil instance exists; the colour
            // is set through the static call.
            StatusBarUtil.getInstance()?.let {
                StatusBarUtil.setStatusBar(navHost.requireActivity().window, R.color.color_FE244F)
            }
        }
        // Set with value rather than postValue, so this must run on the main thread.
        hideWaterMark.value = itemId == R.id.item_member
        // This else can only be the member tab, because unknown ids already returned at the label
        // lookup.
        navHost.navController.navigate(
            when (itemId) {
                R.id.home -> ActionOnlyNavDirections(R.id.bottom_bar_to_news)
                R.id.project -> ActionOnlyNavDirections(R.id.bottom_bar_to_topic)
                // The programme tab navigates through a generated direction with false.
                R.id.program -> NavigationDirections.bottomBarToProgramme(false)
                R.id.video -> ActionOnlyNavDirections(R.id.bottom_bar_to_video)
                else -> ActionOnlyNavDirections(R.id.bottom_bar_to_member)
            }
        )
    }

    // App更新
    fun checkAppUpdatePrompt(context: HomeActivity) {
        // Tries the network first; the code after the try runs only if the fetch or anything after
        // it throws.
        viewModelScope.launchSafe {
            try {
                // BasicSetting API (up to date)
                val basicSettingModel = SetnNewsApi.retrofitService.getBasicSetting()
                if (TempData.getInstance() != null) {
                    TempData.mBasicSettingModel = basicSettingModel
                }
                // Assigning this delegated property writes the "PREF_Cached_Basic_Setting"
                // preference in the "Setting" store.
                var cachedBasicSettingJson: String by SharedPreferenceUtil(
                    context,
                    "Setting",
                    "PREF_Cached_Basic_Setting",
                    "",
                    null
                )
                // Stored as JSON so the fallback path below can parse it back into a
                // GetBasicSettingResponse.
                cachedBasicSettingJson = DataParser.gson.toJson(basicSettingModel)
                evaluateUpdatePrompt(context, basicSettingModel)
                // Skips the fallback on success. An exception thrown inside evaluateUpdatePrompt
                // still reaches the catch, and the fallback then evaluates again.
                return@launchSafe
            } catch (e: Exception) {
                Log.e("HomeViewModel", "checkAppUpdatePrompt onErrorResponse = ${e.message}")
            }

            // 從本地端獲得最後一次更新資訊
            val basicSettingModel =
                (if (TempData.getInstance() == null) null else TempData.mBasicSettingModel)
                    ?: run {
                        val cachedBasicSettingJson: String by SharedPreferenceUtil(
                            context,
                            "Setting",
                            "PREF_Cached_Basic_Setting",
                            "",
                            null
                        )
                        var foundModel: GetBasicSettingResponse? = null
                        // A blank value means nothing was ever cached; foundModel stays null and
                        // no prompt is evaluated.
                        if (cachedBasicSettingJson.isNotBlank()) {
                            try {
                                foundModel = DataParser.gson.fromJson(
                                    cachedBasicSettingJson,
                                    GetBasicSettingResponse::class.java
                                )
                            } catch (e: Exception) {
                                // A corrupt JSON copy is logged and treated as absent.
                                Log.e("HomeViewModel", "getCachedBasicSetting parse failed", e)
                            }
                        }
                        foundModel
                    }
            if (basicSettingModel != null) {
                evaluateUpdatePrompt(context, basicSettingModel)
            }
        }
    }

    /**
     * Fills three TempData entries in turn, each only when missing. They share one try, so if the
     * basic-setting fetch throws, most-read news and the AES key are not fetched.
     */
    fun checkTemData() {
        viewModelScope.launchSafe {
            try {
                // 先取得是否存在暫存
                if (TempData.getInstance() == null || TempData.mBasicSettingModel == null) {
                    val getBasicSettingResponse =
                        SetnNewsApi.retrofitService.getBasicSetting()
                    // 將BasicSetting存在暫存中
                    TempData.mBasicSettingModel = getBasicSettingResponse
                }
                if (TempData.getInstance() == null || TempData.mostReadNewsData == null) {
                    val mostReadNewsResponse =
                        SetnNewsApi.retrofitService.getMostReadNews()
                    // Cleared first so repeated calls do not append duplicate news items.
                    mutListMostReadNews.clear()
                    mostReadNewsResponse.popularNews.forEach {
                        mutListMostReadNews.add(it)
                    }
                    TempData.mostReadNewsData = mutListMostReadNews
                }
                if (TempData.getInstance() == null || TempData.aesKey == null) {
                    val AesKeyResponse =
                        SetnNewsAesApi.retrofitAesKeyService.getAesKey("basic_config_android_release.json")
                    val aesModel = AesModel().parse(AesKeyResponse)
                    if (TempData.getInstance() != null) {
                        TempData.aesKey = aesModel
                    }
                }
            } catch (e: Exception) {
                Log.e("HomeViewModel", "checkTemData onErrorResponse = ${e.message}")
            }
        }
    }

    // 依版本資訊判斷是否需提示更新："2" 為選擇性更新，"3" 為強制更新
    private fun evaluateUpdatePrompt(context: HomeActivity, response: GetBasicSettingResponse) {
        val version: VersionModel = response.basicSetting.version
        // A new policy is built on every call, using Taipei time and a SharedPreferences-backed
        // store, and it decides from the Android version code and behaviour.
        val decision = AppUpdatePromptPolicy(
            Clock.system(TAIPEI_ZONE_ID),
            SharedPreferencesUpdatePromptStore(context)
        ).evaluate(version.androidVersionCode, version.androidBehavior)
        when (decision.action) {
            // No value is posted, so updateStatus keeps whatever it last held.
            UpdatePromptAction.NONE -> Unit
            UpdatePromptAction.OPTIONAL -> {
                // Stored before posting "2", so an observer reacting to the status can already
                // read the decision.
                pendingOptionalUpdateDecision = decision
                _updateStatus.postValue("2")
            }
            // A forced update does not set pendingOptionalUpdateDecision.
            UpdatePromptAction.FORCE -> _updateStatus.postValue("3")
        }
    }

    companion object {
        /**
         * Fixed zone, so the update policy's clock does not depend on the device's time zone.
         */
        val TAIPEI_ZONE_ID: ZoneId = ZoneId.of("Asia/Taipei")
    }
}
