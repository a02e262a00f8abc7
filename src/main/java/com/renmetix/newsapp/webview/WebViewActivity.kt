/*
 * Shows one web page in a WebView under a toolbar, taking the title and address from intent extras
 * built by getWebActivityBundle. onCreate reads the extras, logs a screen-view event for two known
 * help pages, sets up the toolbar and WebView settings, attaches a page client and a chrome
 * client, and then loads the address. The page client drives the progress bar, the toolbar title
 * and the Crashlytics keys, and recolors the help pages with JavaScript once they finish loading.
 * All teardown goes through destroyWebViewSafely. Its isWebViewDestroyed guard lets back
 * navigation, a lost renderer and onDestroy each call it while the WebView is torn down at most
 * once, and the pause and resume hooks check the same flag.
 */
package com.renmetix.newsapp.webview

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.ActivityWebViewBinding
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util

class WebViewActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other use; onDestroy and the lifecycle hooks read it later.
     */
    lateinit var binding: ActivityWebViewBinding

    /**
     * Stays empty when there is no "title" extra, so the toolbar starts blank until the page
     * reports its own title.
     */
    private var title: String = ""
    var url: String = ""
    /**
     * Set only by destroyWebViewSafely and never cleared; once it is true, onPause and onResume
     * stop touching the WebView.
     */
    var isWebViewDestroyed = false

    /**
     * CSS hex strings injected into the help pages; onCreate overwrites both from color resources
     * whenever the intent carries extras.
     */
    private var backgroundColor = "#F8F8F9"
    private var textColor = "#F8F8F9"

    companion object {
        /**
         * Builds the extras that onCreate reads; a null url is stored as null.
         */
        fun getWebActivityBundle(title: String, url: String?): Bundle {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("url", url)
            return bundle
        }

        /**
         * Writes the current URL and the WebView provider's package name and version as
         * Crashlytics custom keys, so a crash report shows which page and provider were active.
         */
        fun recordWebViewInfo(url: String?) {
            // Without a google-services setup there is no default Firebase app: no keys to set.
            val crashlytics = runCatching { FirebaseCrashlytics.getInstance() }.getOrNull() ?: return
            // A null or blank URL leaves any earlier "webview_url" value in place.
            if (!url.isNullOrBlank()) {
                crashlytics.setCustomKey("webview_url", url)
            }

            // getCurrentWebViewPackage exists only from API 26; below that, or if the call throws
            // or returns null, both provider keys become "unknown".
            val webViewPackage = runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WebView.getCurrentWebViewPackage()
                } else {
                    null
                }
            }.getOrNull()

            crashlytics.setCustomKey(
                "webview_provider",
                webViewPackage?.packageName ?: "unknown"
            )
            crashlytics.setCustomKey(
                "webview_provider_version",
                webViewPackage?.versionName ?: "unknown"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing is turned on before the layout is inflated, and shrinkStatusBarGap
        // then adjusts the root for the status bar area.
        enableEdgeToEdge()
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(this.getColor(R.color.color_F8F8F9))
        Util.shrinkStatusBarGap(binding.root)

        intent.extras?.let {
            if (it.getString("title") != null) {
                title = "${it.getString("title")}"
            }
            url = "${it.getString("url")}"// 隱私權政策
            // Exact string match, so only these two addresses log a screen-view event; any other
            // URL logs nothing here.
            if (url == "https://www.news.example/event/app/privacypolicy.html") {
                GAManager.logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    hashMapOf(
                        FirebaseAnalytics.Param.SCREEN_CLASS to "說明頁",
                        FirebaseAnalytics.Param.SCREEN_NAME to "隱私權政策"
                    )
                )
            } else if (url == "https://www.news.example/event/app/termsofservices.html") { // 會員服務條款
                GAManager.logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    hashMapOf(
                        FirebaseAnalytics.Param.SCREEN_CLASS to "說明頁",
                        FirebaseAnalytics.Param.SCREEN_NAME to "會員服務條款"
                    )
                )
            }

            var type = it.getInt("type", 1)

            // Masking with 0xFFFFFF drops the alpha byte so the color formats as six hex digits;
            // for example, an opaque 0xFF060606 becomes "#060606".
            backgroundColor = String.format("#%06X", 0xFFFFFF and getColor(R.color.color_060606))
            textColor = String.format("#%06X", 0xFFFFFF and getColor(R.color.text_color))
        }

        setSupportActionBar(binding.toolBarWebView.toolbar)
        // The layout's own title view is hidden and the action bar title is used instead; the page
        // clients replace that title later.
        supportActionBar?.let {
            binding.toolBarWebView.toolbarTitle.setVisibility(View.GONE)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(title)
            binding.toolBarWebView.toolbar.setNavigationIcon(R.drawable.ic_back)
            // Tears down the WebView before finishing, so onDestroy finds the flag already set and
            // skips a second teardown.
            binding.toolBarWebView.toolbar.setNavigationOnClickListener {
                destroyWebViewSafely(binding.webView)
                finish()
            }
        }

        val settings = binding.webView.settings

        // 設定WebView是否允許縮放功能
        settings.setSupportZoom(true)

        // 設定是否要使用縮放機制
        settings.builtInZoomControls = false

        // 設定WebView是否啟用JavaScript功能
        settings.javaScriptEnabled = true

        // 設定WebView是否啟用HTML5 DOM Storage服務
        settings.domStorageEnabled = true

        /*
         * setLayerType()
         * 設定WebView要用什麼方式來呈現網頁。共有三種方式：
         * LAYER_TYPE_NONE: 使用預設值。也就是用GPU來呈現網頁、影像等等
         * LAYER_TYPE_HARDWARE: 使用GPU來呈現網頁、影像等等
         * LAYER_TYPE_SOFTWARE: 用軟體(CPU)來呈現網頁、影像等等
         */
        binding.webView.setLayerType(View.LAYER_TYPE_NONE, null)

        // WebView使用預設緩存模式
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        // Enable Safe Browsing for Android O+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.safeBrowsingEnabled = true
        }

        // Records the keys for the starting URL before any page event fires; onPageStarted then
        // records each later navigation.
        recordWebViewInfo(url)

        binding.webView.webViewClient = object : WebViewClient() {
            @TargetApi(23)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: String
            ): Boolean {
                // Returning false lets the WebView load every link itself.
                return false
            }

            //當網頁內容開始被載入時
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                recordWebViewInfo(url)
                //顯示進度條
                binding.progressBarWebViewLoad.visibility = View.VISIBLE
            }

            // Returning true tells the system the app handled the renderer loss, so the app
            // process is not killed; the dead WebView is torn down and the screen closes unless it
            // is already finishing or destroyed.
            override fun onRenderProcessGone(
                view: WebView,
                detail: RenderProcessGoneDetail
            ): Boolean {
                Log.e(
                    "WebViewActivity",
                    "WebView renderer gone. didCrash=${detail.didCrash()}"
                )
                binding.progressBarWebViewLoad.visibility = View.GONE
                destroyWebViewSafely(view)
                if (!isFinishing && !isDestroyed) {
                    finish()
                }
                return true
            }

            //當網頁內容下載完畢時
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                val pageTitle: String? = view.title
                // Forces a 100% text scale so the system font size setting does not enlarge page
                // text.
                view.settings.textZoom = 100// 網頁文字大小調整功能

                //如果收到的title不是空白，就替換掉預設的title文字
                if (!TextUtils.isEmpty(pageTitle) && supportActionBar != null) {
                    supportActionBar?.setTitle(pageTitle)
                }
                binding.progressBarWebViewLoad.visibility = View.GONE
                // 判斷是否為隱私權政策網頁
                if (url.contains("privacypolicy") || url.contains("termsofservices")) {
                    val js = """
                    document.body.style.backgroundColor = '${backgroundColor}';
                    document.body.style.color = '${textColor}';
                """.trimIndent()
                    view.evaluateJavascript(js, null)
                }

            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onPermissionRequest(request: PermissionRequest) {

                // A request that includes microphone or camera capture is denied as a whole;
                // requests for any other resource get the default handling.
                val denied = request.resources.any { resource ->
                    resource == PermissionRequest.RESOURCE_AUDIO_CAPTURE ||
                            resource == PermissionRequest.RESOURCE_VIDEO_CAPTURE
                }

                if (denied) {
                    request.deny()
                } else {
                    super.onPermissionRequest(request)
                }
            }

            //當網頁顯示的載入進度變化時
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                //新進度條值(# 0～100)
                binding.progressBarWebViewLoad.progress = newProgress
                super.onProgressChanged(view, newProgress)
            }

            //當網頁標題被收到
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                //替換掉預設的title文字
                if (supportActionBar != null) {
                    // Fires as soon as the document title is known, which can be before
                    // onPageFinished; that callback sets the title again if it is non-empty.
                    supportActionBar!!.setTitle(title)
                }
            }
        }

        binding.webView.visibility = View.VISIBLE
        // The page loads only after both clients are attached, so the first page's events reach
        // them.
        binding.webView.loadUrl(url)
    }

    /**
     * Wraps every step in runCatching, so a failure only logs a warning. The flag is set before
     * the steps run, so a teardown that fails is not retried.
     */
    private fun destroyWebViewSafely(webView: WebView) {
        if (isWebViewDestroyed) {
            return
        }

        isWebViewDestroyed = true
        runCatching {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.onPause()
            webView.stopLoading()
            webView.settings.javaScriptEnabled = false
            webView.clearHistory()
            webView.clearCache(false)
            webView.removeAllViews()
            // Plain clients replace the anonymous ones, which hold references to this activity.
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = WebViewClient()
            webView.destroy()
        }.onFailure {
            Log.w("WebViewActivity", "Unable to destroy WebView cleanly", it)
        }
    }

    override fun onDestroy() {
        // Teardown runs before super.onDestroy, so the WebView is released while the activity is
        // still intact.
        destroyWebViewSafely(binding.webView)
        super.onDestroy()
    }

    override fun onPause() {
        if (!isWebViewDestroyed) {
            binding.webView.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!isWebViewDestroyed) {
            binding.webView.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the status bar color only when StatusBarUtil has an instance.
        if (StatusBarUtil.getInstance() != null) {
            StatusBarUtil.setStatusBar(window, R.color.color_F8F8F9)
        }
    }


}
