/*
 * Routes in-app navigation through the application context. URLs are sorted by open mode and path
 * into the app's own screens, a Chrome custom tab or the built-in WebView. Class-based launches go
 * through one startIntent, which runs on the main thread and is gated by the shared
 * isFastDoubleClick timer. When no member token is stored, that startIntent sends the report and
 * reply screens to login and sets the login back page to home. The launches built in this class
 * set FLAG_ACTIVITY_NEW_TASK.
 */
package com.renmetix.newsapp.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent

import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.app.settools.keycloak.model.KeycloakAPI
import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel
import com.renmetix.app.settools.keycloak.viewmodel.KeycloakViewModel
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.NewsApplication
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.broke.BrokeActivity
import com.renmetix.newsapp.event.activity.AnswerReplyActivity
import com.renmetix.newsapp.event.activity.EventActivity
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.member.activity.InvokeLoginActivity
import com.renmetix.newsapp.newsdetail.NewsDetailActivity
import com.renmetix.newsapp.photo_series.content.PhotoContentActivity
import com.renmetix.newsapp.programme.content.ProgrammeContentActivity
import com.renmetix.newsapp.topic.content.TopicContentListActivity
import com.renmetix.newsapp.webview.WebViewActivity
import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class IntentUtil {
    /**
     * Main-looper handler that startIntent uses to post launches called from other threads.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Application context captured once at construction; because it is not an Activity, starting
     * activities from it needs FLAG_ACTIVITY_NEW_TASK.
     */
    val sContext: Context?

    init {
        sContext = NewsApplication.instance.applicationContext
    }

    //一般型
    fun startIntent(destination: String?) {
        // Shares the 200 ms timer with the class-based startIntent, so two launches of either kind
        // within 200 ms drop the second.
        if (isFastDoubleClick) {
            return
        }

        var myIntent: Intent

        if (sContext == null) {
            Log.e("AAAAAA", "You should use IntentUtil.init(application) in your Application")
        } else {
            // Any failure here, such as no app handling the URI, falls back to intentToChrome with
            // an empty title.
            try {
                myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(destination))
                myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                sContext.startActivity(myIntent)
            } catch (e: Exception) {
                //找不到Activity
                if (destination != null) {
                    intentToChrome(null, "", destination)
                }
            }

        }
    }

    //傳遞內容
    fun startIntent(destination: Class<*>, data: Bundle?, flags: Int, uri: Uri?) {

        // The whole launch is wrapped so it can be posted to the main thread, and the stored
        // member token is read only when it runs.
        val runnable =
                Runnable {
                    val memberToken by SharedPreferenceUtil(
                            sContext!!,
                            "member",
                            "memberToken",
                            GetSocialLoginResponse(),
                            GetSocialLoginResponse::class.java
                    )

                    if (isFastDoubleClick) {
                        return@Runnable
                    }

                    var myIntent: Intent

                    if (sContext == null) {
                        Log.e("AAAAAA", "You should use IntentUtil.init(application) in your Application")
                    } else {
                        myIntent = Intent()
                        myIntent.flags = flags
                        myIntent.setClass(sContext, destination)
                        if (data != null) {
                            myIntent.putExtras(data)
                        }

                        uri?.let { myIntent.data = it }

                        // 未登入時：爆料與活動回覆頁改開登入頁，其餘返回首頁
                        if (memberToken?.Token.isNullOrEmpty()) {
                            if (destination.name != BrokeActivity::class.java.name && destination.name != AnswerReplyActivity::class.java.name) {
                                TempData.instance!!.loginBackPage!!.backClass = HomeActivity::class.java
                            } else {
                                myIntent.setClass(sContext, InvokeLoginActivity::class.java)
                            }
                        }

                        sContext.startActivity(myIntent)

                        // If the back page names the activity just started, it is reset to
                        // HomeActivity, so it does not point at that screen.
                        if (TempData.instance?.loginBackPage?.backClass?.name == myIntent.component?.className) {
                            TempData.instance?.loginBackPage?.backClass = HomeActivity::class.java
                        }
                    }
                }

        // Off the main thread the runnable is posted and this call returns before the launch; on
        // it, the launch happens before returning.
        if (Looper.getMainLooper().thread !== Thread.currentThread()) {
            mHandler.post(runnable)
        } else {
            runnable.run()
        }
    }

    /**
     * NEW_TASK is ORed into the caller's flags, so logout's CLEAR_TOP also carries it.
     */
    fun startIntent(destination: Class<*>, flags: Int) {
        startIntent(destination, null, flags or Intent.FLAG_ACTIVITY_NEW_TASK, null)
    }

    fun startUrl(url: String?) {
        startUrl(url, ArrayList(), "", null)
    }

    fun startUrl(
            url: String?,
            newsList: ArrayList<out Any> = ArrayList(),
            title: String = "",
            openInChrome: Boolean? = null,
            isExtend: Boolean = false,
            isMoreNews: Boolean = false
    ) {
        if (url == null || TextUtils.isEmpty(url)) {
            return
        }

        // The path comes from the lowercased URL, so every contains test below ignores case. A URI
        // with no path, such as mailto:x, goes to Chrome unless its scheme is setn or missing.
        val path = Uri.parse(url.lowercase()).path
        if (path == null) {
            val uri = Uri.parse(url)
            if (uri.scheme != null && uri.scheme != "setn") {
                intentToChrome(null, title, url)
            }
            return
        }

        // OpenMode：1 用 Chrome 開啟，2 用內建 WebView 開啟
        val lowerUri = Uri.parse(url.lowercase())
        // The openmode query value is read without regard to case and is 0 when absent; for
        // example, ?OpenMode=2 gives 2.
        val openMode: Int? = if (!TextUtils.isEmpty(lowerUri.getQueryParameter("OpenMode".lowercase()))) {
            lowerUri.getQueryParameter("OpenMode".lowercase())?.toInt()
        } else {
            0
        }

        var destUrl: String = url
        if (!TextUtils.isEmpty(Uri.parse(url).getQueryParameter("OpenMode"))) {
            destUrl = url.replace("OpenMode", "")
        }
        val destUri = Uri.parse(destUrl)
        val urlId = UrlUtil.getUrlId(destUrl)

        var webTitle = title
        if (TextUtils.isEmpty(webTitle)) {
            webTitle = sContext?.getString(R.string.app_name).toString()
        }

        // OpenMode is tested before openInChrome, so OpenMode=1 with openInChrome false still
        // opens Chrome.
        if (openMode == 1 || openInChrome == true) {
            intentToChrome(null, webTitle, destUrl)
            return
        }
        if (openMode == 2 || openInChrome == false) {
            startIntent(WebViewActivity::class.java, WebViewActivity.getWebActivityBundle(webTitle, destUrl),
                    Intent.FLAG_ACTIVITY_NEW_TASK, null)
            return
        }

        // Without an id from UrlUtil.getUrlId, the URL is opened in Chrome only if its scheme is
        // present and not setn; otherwise nothing happens.
        if (urlId == null || TextUtils.isEmpty(urlId)) {
            if (destUri.scheme != null && destUri.scheme != "setn") {
                intentToChrome(null, "", destUrl)
            }
            return
        }

        val bundle = Bundle()
        // Paths are matched with contains and the first branch wins. Any path containing "news",
        // except the newslive page, opens news detail.
        when {
            path.contains("news") && !path.contains("newslive") || path.contains("news.example/m/news.aspx") -> {
                // Only Int entries of newsList are passed on, and urlId is trimmed before being
                // parsed as an Int.
                val newsDetailBundle = if (newsList.isNotEmpty()) {
                    NewsDetailActivity.getNewsDetailBundle(urlId.trim().toInt(), ArrayList(newsList.filterIsInstance<Int>()))
                } else {
                    NewsDetailActivity.getNewsDetailBundle(urlId.trim().toInt(), null)
                }
                newsDetailBundle.putString("url", "")
                newsDetailBundle.putBoolean("from_extend_new", isExtend)
                newsDetailBundle.putBoolean("from_more_news", isMoreNews)
                startIntent(NewsDetailActivity::class.java, newsDetailBundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
            }
            path.contains("live") || path.contains("news.example/m/newslive.aspx") -> {
                // 網址中的第一組數字為 live_id，第二組（若有）為 detail_id
                val regex = Regex("\\d+")
                val firstMatch = regex.find(destUrl)
                val firstId = firstMatch?.value
                // The second search starts one past the end of the first match. For example,
                // …/live/12/34 gives live_id 12 and detail_id 34, while …/live/12 gives only
                // live_id 12.
                val secondMatch = regex.find(destUrl, (firstMatch?.range?.last ?: 0) + 1)
                val secondId = secondMatch?.value
                val ids = listOf(firstId ?: "", secondId ?: "")
                if (ids[1].isNotEmpty()) {
                    bundle.putInt("live_id", ids[0].toInt())
                    bundle.putInt("detail_id", ids[1].toInt())
                } else {
                    bundle.putInt("live_id", ids[0].toInt())
                }
                startIntent(ProgrammeContentActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
            }
            path.contains("klist") || path.contains("project") || path.contains("news.example/m/klist.aspx") || path.contains("news.example/m/project.aspx") -> {
                bundle.putInt("topic_id", urlId.toInt())
                startIntent(TopicContentListActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
            }
            path.contains("photos") || path.contains("news.example/m/photos.aspx") -> {
                val photoBundle = Bundle()
                photoBundle.putSerializable("photo_id", urlId.toInt())
                startIntent(PhotoContentActivity::class.java, photoBundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
            }
            path.contains("api/game/campaign/") -> {
                val lowerDestUri = Uri.parse(destUrl.lowercase(Locale.getDefault()))
                val gameTypeKey = "gameType".lowercase(Locale.getDefault())
                // gameType is read from the lowercased URL and is 1 when absent.
                val gameType: Int? = if (!TextUtils.isEmpty(lowerDestUri.getQueryParameter(gameTypeKey))) {
                    lowerDestUri.getQueryParameter(gameTypeKey)?.toInt()
                } else {
                    1
                }
                val eventBundle = Bundle()
                eventBundle.putInt("event_type", gameType!!)
                eventBundle.putInt("event_id", urlId.toInt())
                startIntent(EventActivity::class.java, eventBundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
            }
            else -> {
                // Paths that match no branch open in Chrome with the resolved title.
                intentToChrome(null, webTitle, destUrl)
            }
        }
    }

    fun intentToChrome(context: Context?, title: String?, url: String?) {
        val isUseChrome: Boolean
        val customTabsIntentBuilder: CustomTabsIntent.Builder

        // The explicit context is preferred; if it and sContext are both null, there is nothing to
        // launch from and the method returns.
        val mContext = context ?: sContext ?: return
        val installedApplications = sContext?.packageManager?.getInstalledApplications(0)
        // Chrome counts as present only when its package appears among the installed applications.
        isUseChrome = installedApplications?.any { it.packageName == "com.android.chrome" } == true
        if (isUseChrome) {
            // custom params
            customTabsIntentBuilder = CustomTabsIntent.Builder().apply {
                setUrlBarHidingEnabled(true)
                setShowTitle(true)
                setDefaultShareMenuItemEnabled(false)
                setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(NewsApplication.instance.getColor(R.color.colorPrimary))
                                .build()
                )
            }
            val customTabsIntent: CustomTabsIntent = customTabsIntentBuilder.build().apply {
                intent.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The Keycloak login URL is marked NO_HISTORY, so its tab is not kept in the
                    // back stack once left.
                    if (BaseApiService.KeycloakLoginUrl == url) {
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    }
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    // Pinning the package means only Chrome can handle the intent; if it cannot be
                    // launched, the catch below opens WebViewActivity instead.
                    setPackage("com.android.chrome")
                }
            }
            try {
                customTabsIntent.intent.data = Uri.parse(url)
                mContext.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
                customTabsIntent.intent.data = Uri.parse(url)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Log.e("IntentUtil", e.toString())
                startIntent(WebViewActivity::class.java, WebViewActivity.getWebActivityBundle(title!!, url),
                        Intent.FLAG_ACTIVITY_NEW_TASK, null)
            }
        } else {
            // Without Chrome the URL opens in WebViewActivity; title must be non-null on this path
            // and in the catch above.
            val mainIntent = title?.let { WebViewActivity.getWebActivityBundle(it, url) }
            startIntent(WebViewActivity::class.java, mainIntent!!, Intent.FLAG_ACTIVITY_NEW_TASK, null)
        }
    }

    fun share(shareTitle: String, url: String) {
        // The share event is logged before the chooser opens, whatever the user then picks.
        GAManager.logEvent("share", hashMapOf(Pair("method", "其他")))

        // An empty url is replaced by the app's fixed share link.
        val shareUrl = if (TextUtils.isEmpty(url)) {
            "https://acts.news.example/app/"
        } else {
            url
        }
        // share_format gets the title, then the share_reply text only when the title is empty,
        // then the link.
        val shareContent = String.format(
                sContext!!.resources.getString(R.string.share_format),
                shareTitle,
                if (shareTitle.isEmpty()) {
                    sContext.resources.getString(R.string.share_reply)
                } else {
                    ""
                },
                shareUrl)

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareContent)
        }
        val shareIntent = Intent.createChooser(sendIntent, sContext.resources.getString(R.string.share_to))
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        sContext.startActivity(shareIntent)
    }

    //登出
    fun logout() {
        // The stored Keycloak token is read through SharedPreferenceUtil under the member file.
        val keycloakToken by SharedPreferenceUtil(sContext!!, "member", "keycloak", KeycloakTokenModel(), KeycloakTokenModel::class.java)

        keycloakToken?.apply {
            if (access_token?.isNotEmpty() == true) {
                KeycloakViewModel().run {
                    val auth = "Bearer ${keycloakToken!!.access_token}"
                    val headerMap = HashMap<String, String>()
                    headerMap["Authorization"] = auth

                    val param = HashMap<String, String>()
                    param["client_id"] = BaseApiService.KeycloakClientId
                    param["refresh_token"] = keycloakToken!!.refresh_token

                    // The logout request carries the bearer access token and the refresh token and
                    // runs asynchronously, and both outcomes are ignored. The local logout below
                    // therefore goes ahead without waiting for it.
                    addDisposable(
                            (BaseApiService.getApi(BaseApiService.getKeycloakBaseUrl()) as KeycloakAPI).logout(headerMap, param)
                    , object : DisposableSingleObserver<String>() {
                        override fun onSuccess(t: String) {}
                        override fun onError(e: Throwable) {}
                    })
                }
            }
        }

        // Member data is cleared only when TempData.instance exists.
        TempData.instance?.let {
            TempData.clearMemberInfo(sContext)
        }

        // The two-argument startIntent turns this into CLEAR_TOP plus NEW_TASK, and the launch is
        // still subject to the 200 ms gate.
        startIntent(HomeActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        TokenRefreshUtil.cancel()
    }

    companion object {
        /**
         * Held in the companion, so the gate spans every IntentUtil instance.
         */
        private var lastClickTime: Long = 0

        /**
         * 回傳是否重複點擊（與上次間隔小於 200ms）
         * 這裡用來統一管理點擊事件
         */
        val isFastDoubleClick: Boolean get() {
            // Example: the first call at t=1000 stores 1000 and passes. A call at 1150 is rejected
            // without updating the stored time. A call at 1250 passes, because 250 ≥ 200, and
            // stores 1250.
            val time = System.currentTimeMillis()
            if (lastClickTime == 0L) {
                lastClickTime = time
                return false
            }
            val timeD = time - lastClickTime
            if (timeD < 200) {
                Log.i("IntentUtil", "Intent < 200ms")
                return true
            }
            lastClickTime = time
            return false
        }
    }
}
