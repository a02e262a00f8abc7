package com.renmetix.newsapp.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.app.settools.api.DataParser
import com.renmetix.newsapp.api.SetnNewsAesApi
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.basicSetting.VersionModel
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.been.response.GetBasicSettingResponse
import com.renmetix.newsapp.been.response.GetOverAllInfoResponse
import com.renmetix.newsapp.launch.update.AppUpdatePromptPolicy
import com.renmetix.newsapp.launch.update.SharedPreferencesUpdatePromptStore
import com.renmetix.newsapp.launch.update.UpdatePromptAction
import com.renmetix.newsapp.launch.update.UpdatePromptDecision
import com.renmetix.newsapp.member.AesModel
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.launchSafe
import java.io.IOException
import java.time.Clock
import java.time.ZoneId

class HomeViewModel : ViewModel() {

    // 選擇性更新時保留的判斷結果
    var pendingOptionalUpdateDecision: UpdatePromptDecision? = null

    // 浮水印資訊
    val _waterMark = MutableLiveData<OverAllInfo?>()

    val _mainLive = MutableLiveData<Boolean>()

    // App更新時驗證是否需要更新
    val _updateStatus = MutableLiveData<String?>()

    // 監聽選取狀態
    val selectedMenu = MutableLiveData<String>()

    val hideWaterMark = MutableLiveData<Boolean>()

    val hideBottomNavBar = MutableLiveData<Boolean>()

    val mutVideoContentList = ArrayList<Any>()

    val mutListMostReadNews = ArrayList<BaseNewsModel>()

    init {

        // 取OverAllInfo
        viewModelScope.launchSafe {
            try {
                val cacheKey = "getOverAllInfo"
                val entry = ApiCacheRepository.get(cacheKey)
                val overAllInfo =
                    if (entry != null && ApiCacheRepository.isCacheValid(
                            entry.timestamp,
                            ApiCacheRepository.CacheDuration.SHORT
                        )
                    ) {
                        // A cached entry is only reused while it is within the SHORT duration. The
                        // cast assumes this key always stores a GetOverAllInfoResponse.
                        entry.data as GetOverAllInfoResponse
                    } else {
                        try {
                            val response = SetnNewsApi.retrofitService.getOverAllInfo()
                            ApiCacheRepository.put(cacheKey, response)
                            response
                        } catch (e: IOException) {
                            // 網路失敗時改用已過期的快取
                            if (entry == null) throw e
                            // IOException covers network failures only. An expired entry is then
                            // used instead of leaving the watermark empty. Other errors go to the
                            // outer catch.
                            entry.data as GetOverAllInfoResponse
                        }
                    }
                _waterMark.postValue(overAllInfo.adWaterMark)
            } catch (e: Exception) {
                // On failure nothing is posted, so observers keep their previous watermark value.
                Log.e("HomeViewModel", "getOverAllInfo onErrorResponse = ${e.message}")
            }
        }
    }

    // App更新
    fun checkAppUpdatePrompt(context: HomeActivity) {
        viewModelScope.launchSafe {
            try {
                // BasicSetting API (up to date)
                val basicSettingModel = SetnNewsApi.retrofitService.getBasicSetting()
                if (TempData.getInstance() != null) {
                    TempData.mBasicSettingModel = basicSettingModel
                }
                var cachedBasicSettingJson: String by SharedPreferenceUtil(
                    context,
                    "Setting",
                    "PREF_Cached_Basic_Setting",
                    "",
                    null
                )
                // Assigning the delegated property writes the JSON to preferences. The fallback
                // below reads it when the network fails.
                cachedBasicSettingJson = DataParser.gson.toJson(basicSettingModel)
                evaluateUpdatePrompt(context, basicSettingModel)
                // Returning here skips the offline fallback below, so the prompt is evaluated once
                // per call.
                return@launchSafe
            } catch (e: Exception) {
                Log.e("HomeViewModel", "checkAppUpdatePrompt onErrorResponse = ${e.message}")
            }

            // 從本地端獲得最後一次更新資訊
            val basicSettingModel =
                (if (TempData.getInstance() == null) null else TempData.mBasicSettingModel)
                    ?: run {
                        // Reached only when TempData has no model. A blank value means nothing was
                        // ever saved.
                        val cachedBasicSettingJson: String by SharedPreferenceUtil(
                            context,
                            "Setting",
                            "PREF_Cached_Basic_Setting",
                            "",
                            null
                        )
                        var foundModel: GetBasicSettingResponse? = null
                        if (cachedBasicSettingJson.isNotBlank()) {
                            try {
                                foundModel = DataParser.gson.fromJson(
                                    cachedBasicSettingJson,
                                    GetBasicSettingResponse::class.java
                                )
                            } catch (e: Exception) {
                                // A corrupt cached value leaves the model null, so no update
                                // prompt is shown.
                                Log.e("HomeViewModel", "getCachedBasicSetting parse failed", e)
                            }
                        }
                        foundModel
                    }
            // With neither a network result nor a cached one, the update check is silently
            // skipped.
            if (basicSettingModel != null) {
                evaluateUpdatePrompt(context, basicSettingModel)
            }
        }
    }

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
                    // The list is cleared first so repeated calls do not append duplicate entries.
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
        // The clock is fixed to Asia/Taipei, so times the policy reads do not depend on the device
        // time zone.
        val decision = AppUpdatePromptPolicy(
            Clock.system(TAIPEI_ZONE_ID),
            SharedPreferencesUpdatePromptStore(context)
        ).evaluate(version.androidVersionCode, version.androidBehavior)
        // NONE posts nothing, so _updateStatus keeps whatever value it last held.
        when (decision.action) {
            UpdatePromptAction.NONE -> Unit
            UpdatePromptAction.OPTIONAL -> {
                // The decision is kept for later handling of the optional prompt. FORCE does not
                // set it.
                pendingOptionalUpdateDecision = decision
                _updateStatus.postValue("2")
            }
            UpdatePromptAction.FORCE -> _updateStatus.postValue("3")
        }
    }

    companion object {
        private val TAIPEI_ZONE_ID: ZoneId = ZoneId.of("Asia/Taipei")
    }
}
