/*
 * Runs the launch sequence. getBasicSetting fetches the basic settings, saves them as JSON in
 * SharedPreferences and passes them to handleBasicSetting. If the fetch fails, it replays the
 * cached copy, and if that is also unusable it posts continueLaunch. handleBasicSetting puts the
 * model in TempData and starts two separate fetches, one for most-read news and one for an AES
 * key. It then evaluates the update-prompt policy and posts the update status and the welcome
 * page. Results reach LaunchActivity only through LiveData set with postValue, so they can be
 * posted from background threads.
 */
package com.renmetix.newsapp.launch

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmetix.app.settools.api.DataParser
import com.renmetix.newsapp.api.SetnNewsAesApi
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.basicSetting.WelcomePage
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.been.response.GetBasicSettingResponse
import com.renmetix.newsapp.launch.update.AppUpdatePromptPolicy
import com.renmetix.newsapp.launch.update.SharedPreferencesUpdatePromptStore
import com.renmetix.newsapp.launch.update.UpdatePromptAction
import com.renmetix.newsapp.launch.update.UpdatePromptDecision
import com.renmetix.newsapp.member.AesModel
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.launchSafe
import java.time.Clock
import java.time.ZoneId
import retrofit2.HttpException

class LaunchViewModel : ViewModel() {

    companion object {
        /**
         * The policy clock uses this zone, so update-prompt decisions follow Taipei local time
         * whatever the device's zone is.
         */
        val TAIPEI_ZONE_ID: ZoneId = ZoneId.of("Asia/Taipei")
    }

    private val _updateStatus = MutableLiveData<String>()
    private val _welcomeAd    = MutableLiveData<WelcomePage>()
    private val _continueLaunch = MutableLiveData<Unit>()   // 繼續啟動流程（網路失敗等情況）
    private val _error        = MutableLiveData<String>()
    val updateStatus: LiveData<String> get() = _updateStatus
    val welcomeAd: LiveData<WelcomePage> get() = _welcomeAd
    val continueLaunch: LiveData<Unit> get() = _continueLaunch
    val error: LiveData<String> get() = _error
    /**
     * Set only for OPTIONAL decisions, right before "2" is posted, so the observer can read it
     * back; nothing in this class clears it.
     */
    var pendingOptionalUpdateDecision: UpdatePromptDecision? = null

    /**
     * Cleared and refilled on each successful most-read fetch, and only while
     * TempData.getInstance() is non-null.
     */
    val mutListMostReadNews = ArrayList<BaseNewsModel>()

    /**
     * 嘗試從本地快取讀取上次成功的 basic_setting。
     * 若快取存在且可解析，則直接驅動 handleBasicSetting 繼續啟動。
     * 回傳 true 代表快取命中，false 代表無快取或解析失敗。
     */
    private fun handleCachedBasicSetting(activity: LaunchActivity): Boolean {
        // The delegate reads key PREF_Cached_Basic_Setting in file "Setting" with default "",
        // which is the same key saveBasicSettingCache writes; the two must stay identical.
        val cachedBasicSettingJson: String by SharedPreferenceUtil(
            activity,
            "Setting",
            "PREF_Cached_Basic_Setting",
            "",
            null
        )
        // A blank value means nothing was ever cached, and returning false lets the caller post
        // continueLaunch.
        if (cachedBasicSettingJson.isBlank()) {
            Log.w("LaunchViewModel", "handleCachedBasicSetting: cache is empty")
            return false
        }
        // Any exception thrown while handleBasicSetting runs synchronously, not only a parse
        // error, is reported as a cache miss.
        return try {
            val cachedResponse = DataParser.gson.fromJson(
                cachedBasicSettingJson,
                GetBasicSettingResponse::class.java
            )
            handleBasicSetting(activity, cachedResponse)
            true
        } catch (e: Exception) {
            Log.e("LaunchViewModel", "handleCachedBasicSetting: parse cache failed", e)
            false
        }
    }

    /** 將成功的 GetBasicSettingResponse 快取到 SharedPreferences */
    private fun saveBasicSettingCache(activity: LaunchActivity, response: GetBasicSettingResponse) {
        var cachedBasicSettingJson: String by SharedPreferenceUtil(
            activity,
            "Setting",
            "PREF_Cached_Basic_Setting",
            "",
            null
        )
        // Assigning through the delegate writes the serialized response.
        cachedBasicSettingJson = DataParser.gson.toJson(response)
    }

    /**
     * Used for both fresh and cached responses. It launches its two fetches without waiting for
     * them, so the update status and welcome page can be posted before the most-read news or the
     * AES key arrive.
     */
    fun handleBasicSetting(activity: LaunchActivity, mBasicSettingModel: GetBasicSettingResponse) {
        // Every TempData write in this method is skipped whenever getInstance() returns null.
        if (TempData.getInstance() != null) {
            TempData.mBasicSettingModel = mBasicSettingModel
        }

        // Failures here are only logged, and nothing in the launch flow waits for this result.
        viewModelScope.launchSafe {

            try {
                val response = SetnNewsApi.getRetrofitService().getMostReadNews()
                if (TempData.getInstance() != null) {
                    mutListMostReadNews.clear()
                    mutListMostReadNews.addAll(response.popularNews)
                    TempData.mostReadNewsData = mutListMostReadNews
                }
                Log.d("Launch", "onSuccessResponse = $response")
            } catch (e: Exception) {
                Log.e(
                    "LaunchViewModel",
                    "getMostReadNews onErrorResponse = " + e.message
                )
            }
        }

        viewModelScope.launchSafe {
            try {
                val gsonHttpService = SetnNewsAesApi.retrofitAesKeyService
                // The AES config is fetched by a fixed file name and parsed by AesModel into
                // TempData.aesKey.
                val response = gsonHttpService.getAesKey("basic_config_android_release.json")
                val mAesModel = AesModel().parse(response)
                if (TempData.getInstance() != null) {
                    TempData.aesKey = mAesModel
                }
                Log.d("Launch", "onSuccessResponse = $response")
            } catch (e: Exception) {
                Log.e("LaunchViewModel", "getAesKey onErrorResponse = " + e.message)
            }
        }
        val mVersionModel = mBasicSettingModel.basicSetting.version
        val wellcome_Android = mBasicSettingModel.wellcome_Android

        // The policy is built with a Taipei clock and a store made from the activity, then
        // evaluates the server's version code and behavior.
        val updateDecision = AppUpdatePromptPolicy(
            Clock.system(TAIPEI_ZONE_ID),
            SharedPreferencesUpdatePromptStore(activity)
        ).evaluate(
            mVersionModel.androidVersionCode,
            mVersionModel.androidBehavior
        )

        mVersionModel.androidVersionCode
        mVersionModel.android
        mVersionModel.androidBehavior
        updateDecision.toString()

        // FORCE posts "3"; OPTIONAL stores the decision and then posts "2"; NONE posts nothing.
        // With NONE, only welcomeAd fires.
        when (updateDecision.action) {
            UpdatePromptAction.FORCE -> {
                _updateStatus.postValue("3")
            }
            UpdatePromptAction.OPTIONAL -> {
                pendingOptionalUpdateDecision = updateDecision
                _updateStatus.postValue("2")
            }
            UpdatePromptAction.NONE -> {
            }
        }
        // Posted for every response, including a forced update, so the observer decides what to
        // show first.
        _welcomeAd.postValue(wellcome_Android)
    }

    /**
     * Success caches and applies the response. HttpException and any other exception both fall
     * back to the cache, and only a cache miss posts continueLaunch.
     */
    fun getBasicSetting(context: LaunchActivity) {
        viewModelScope.launchSafe {
            try {
                // 基本設定
                val response = SetnNewsApi.getRetrofitService().getBasicSetting()
                // 成功取得 basic_setting — 快取起來供下次離線使用
                saveBasicSettingCache(context, response)
                // If this call throws, the generic catch below reads the cache that was just
                // written and runs handleBasicSetting again on the same response.
                handleBasicSetting(context, response)
                Log.d("Launch", "onSuccessResponse = $response")
                val fields = GetBasicSettingResponse::class.java.declaredFields
                if (fields.size == 0) {
                    _error.postValue("-999")
                }
            } catch (e: HttpException) {
                // server 回應錯誤（4xx/5xx）— fallback 到快取
                if (!handleCachedBasicSetting(context)) {
                    // Reached only on a cache miss; a hit has already gone through
                    // handleBasicSetting, so continueLaunch is not posted.
                    Log.w("LaunchViewModel", "continueLaunchWithoutBasicSetting: no cache, continue launch")
                    _continueLaunch.postValue(Unit)
                }
                Log.e(
                    "LaunchViewModel",
                    "getBaseSetting onErrorResponse statusCode= " + e.message
                )
            } catch (e: Exception) {
                // 其他錯誤（如網路無法連線）— fallback 到快取
                if (!handleCachedBasicSetting(context)) {
                    // Same fallback as the HTTP case: a cache miss lets the launch continue
                    // without basic settings.
                    Log.w("LaunchViewModel", "continueLaunchWithoutBasicSetting: no cache, continue launch")
                    _continueLaunch.postValue(Unit)
                }
                Log.e("LaunchViewModel", "getNewsDetail onErrorResponse = " + e.message)
            }
        }
    }
}
