/*
 * Hosts the home screen: it inflates the layout, hands the binding to HomeViewModel, and mirrors
 * the view model's LiveData (watermark, selected tab, bar visibility, update prompt) onto the
 * views. Back presses are intercepted to show an exit dialog featuring a random most-read news
 * item. On the first window focus it runs the tutorial, then the cover ad. At creation it
 * refreshes UMP consent in a coroutine. Notification and deep-link intents pass through the
 * companion's checkDataString, which logs a GA event and then, after a delay, opens the carried
 * URL. Several flags persist through SharedPreferenceUtil delegates, and
 * TempData.homePageActivityAlive marks this activity as alive from onCreate until onDestroy.
 */
package com.renmetix.newsapp.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.renmetix.newsapp.BuildConfig
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.NewsApplication
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.been.notification.DataNotification
import com.renmetix.newsapp.been.response.GetUserInfoUrlResponse
import com.renmetix.newsapp.custom.dialog.CoverAdDialog
import com.renmetix.newsapp.custom.dialog.LeaveDialog
import com.renmetix.newsapp.custom.dialog.UpdatePromptDialog
import com.renmetix.newsapp.databinding.ActivityHomeBinding
import com.renmetix.newsapp.databinding.DialogCustomizeExitBinding
import com.renmetix.newsapp.launch.LaunchActivity
import com.renmetix.newsapp.launch.update.AppUpdatePromptPolicy
import com.renmetix.newsapp.launch.update.SharedPreferencesUpdatePromptStore
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.HandlerUtil
import com.renmetix.newsapp.utils.PhoneSizeUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.TutorialsUtil
import com.renmetix.newsapp.utils.Util
import com.renmetix.newsapp.utils.displayPic

import java.time.Clock
import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * showCoverAd reads isShowed as a gate and does nothing while it is true.
 */
class HomeActivity : BaseActivity() {
    val homeViewModel: HomeViewModel by viewModels()
    lateinit var binding: ActivityHomeBinding
    var isShowed: Boolean = false
    /**
     * The callback is created enabled, so every back press lands here. The activity leaves only
     * through the finish calls in its branches.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Each press builds a fresh LeaveDialog, so the isShowing check further down refers
            // only to this new instance.
            var leaveDialog: LeaveDialog? = null
            //新聞可以看的時候才顯示離開dialog
            if (!TempData.instance?.mostReadNewsData.isNullOrEmpty()) {
                TempData.instance?.mostReadNewsData?.let { newsList ->
                    leaveDialog = LeaveDialog(this@HomeActivity).apply {
                        // Inside apply, binding resolves to the LeaveDialog's own binding, which
                        // the listeners below reach as leaveDialog?.binding, not the activity's
                        // ActivityHomeBinding.
                        binding = DialogCustomizeExitBinding.inflate(layoutInflater)
                        setContentView(binding.root)
                        // 對話框寬度為螢幕寬度的九成
                        val phoneSizeUtil = PhoneSizeUtil.getInstance(this@HomeActivity)
                        if (phoneSizeUtil != null) {
                            // For example, a phone width of 1080 px gives a dialog 972 px wide,
                            // with its height following the content.
                            window?.setLayout(phoneSizeUtil.phoneWidth * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT)
                        } else {
                            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        // Math.random() is in [0, 1), so the index is always in 0 until size. For
                        // example, size 10 with 0.97 gives 9. The list is never empty here.
                        val randomIndex = (newsList.size * Math.random()).toInt()
                        val newsModel = newsList[randomIndex]
                        mBaseNewsModel = newsModel
                        // 等待對話框內容視圖的測量與佈局完成
                        binding.imgDialogExitItemIV.post {
                            showDialogZoomInAnimation()
                        }
                        binding.title.text = newsModel.title ?: ""
                        binding.imgDialogExitItemIV.displayPic(newsModel.pic)
                        binding.contentLayout.setOnClickListener {
                            openNews()
                        }
                        // The screen view is logged whenever the dialog is built, before the show
                        // guard below is checked.
                        GAManager.logEvent(
                            "screen_view",
                            hashMapOf("screen_class" to "離開頁", "screen_name" to "android_leave｜popup")
                        )
                    }
                }
                //按下看更多新聞按鈕時
                leaveDialog?.binding?.btnDialogExitSeeMore?.setOnClickListener {
                    leaveDialog?.showDialogZoomOutAnimation()
                }
                //按下離開按鈕時
                leaveDialog?.binding?.btnDialogExitLeave?.setOnClickListener {
                    leaveDialog?.showDialogZoomOutAnimation()
                    // finish is called right after the zoom-out starts, so the activity begins
                    // closing while the animation runs.
                    finish()
                }
                // Showing a dialog on a finishing or destroyed activity fails with a window token
                // error. isShowing == false is also false when leaveDialog is null, so a null
                // dialog is never shown.
                if (leaveDialog?.isShowing == false && !this@HomeActivity.isFinishing && !this@HomeActivity.isDestroyed) {
                    leaveDialog?.show()
                }
            } else {
                // With no most-read news loaded, or an empty list, back exits without a dialog.
                finish()
            }
        }
    }
    /**
     * Assigned inside the Mobile Ads initialization callback in showCoverAd, and dismissed and
     * cleared in onDestroy.
     */
    var coverAdDialog: CoverAdDialog? = null                                    // 開屏廣告視窗

    /**
     * onWindowFocusChanged fires on every focus change. This flag limits the tutorial and cover ad
     * sequence to the first gain of focus per instance.
     */
    var hasHandledTeaching = false
    /**
     * updateStatus can emit true more than once. This flag blocks a second UpdatePromptDialog
     * until the first is dismissed.
     */
    var isUpdateDialogShowing = false                       // 是否顯示更新Dialog
    val isSettingNightMode by SharedPreferenceUtil<Boolean>(this@HomeActivity, "Setting", "PREF_Is_Night_Mode", false)

    private var isLogoutClick by SharedPreferenceUtil<Boolean>(
        this@HomeActivity, "member", "logout", false
    )

    /**
     * Assigned in scheduleUmpConsentInfoLoad. loadUmpConsentInfoRequestConsentInfoUpdate reads it
     * afterwards, and reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation

    // 標記是否由夜間模式切換設定頁返回
    var fromNightModeSwitchPref: Boolean by SharedPreferenceUtil(this@HomeActivity, "Setting", "FROM_NIGHT_MODE_SWITCH", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // enableEdgeToEdge runs before super.onCreate, and the binding is inflated before any
        // observer or listener below touches it.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 使用 lifecycleScope 啟動協程
        lifecycleScope.launch {
            // The function is suspend but calls nothing that suspends, so it runs straight through
            // on the main thread.
            scheduleUmpConsentInfoLoad()
        }

        if (TempData.instance != null) {
            // The flag is only set when TempData exists, and onDestroy clears it under the same
            // condition.
            TempData.homePageActivityAlive = true // 設定可以開新聞的 flag
        }

        homeViewModel.checkTemData()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // 設定BottomNav不使用預設著色狀態
        binding.bottomNavHomeBottomBar.itemIconTintList = null
        // Setting the lifecycle owner lets data-binding expressions observe LiveData. It comes
        // before setObserverListener receives the binding.
        binding.lifecycleOwner = this
        homeViewModel.setObserverListener(this@HomeActivity, binding)
        // Returning true keeps the tapped item shown as selected. The persisted night-mode-return
        // flag is forwarded so the view model can treat that case differently.
        binding.bottomNavHomeBottomBar.setOnItemSelectedListener { menuItem ->
            homeViewModel.handleItemReselect(supportFragmentManager, menuItem.itemId, fromNightModeSwitchPref)

            // 此句可讓屬性動畫對齊頂部
            WindowCompat.setDecorFitsSystemWindows(window, false)
            binding.root.setBackgroundColor(getColor(R.color.white))
            return@setOnItemSelectedListener true
        }

        //夜間模式判斷
        AppCompatDelegate.setDefaultNightMode(
            if (isSettingNightMode == true) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )

        //用通知開APP
        checkDataString(intent)

        // Each new watermark URL is loaded by Glide into ivWaterMark.
        homeViewModel.waterMark.observe(this) { url ->
            Glide.with(this@HomeActivity).load(url).into(binding.ivWaterMark)
        }

        // When returning from the night mode switch, the member tab is preselected. Because the
        // observer below is registered afterwards, it receives this value at once.
        if (fromNightModeSwitchPref) homeViewModel.selectedMenu.value = R.id.item_member

        // Setting selectedItemId fires the item-selected listener above, so view-model-driven tab
        // changes also go through handleItemReselect.
        homeViewModel.selectedMenu.observe(this) { menuId ->
            binding.bottomNavHomeBottomBar.selectedItemId = menuId
        }
        homeViewModel.hideWaterMark.observe(this) { hide ->
            binding.ivWaterMark.visibility = if (hide == true) View.GONE else View.VISIBLE
        }
        homeViewModel.hideBottomNavBar.observe(this) { hide ->
            binding.bottomNavHomeBottomBar.visibility = if (hide == true) View.GONE else View.VISIBLE
        }
        homeViewModel.updateStatus.observe(this) { status ->
            if (status == true && !isUpdateDialogShowing) {
                isUpdateDialogShowing = true
                // "3" is the forced prompt; closing an optional one records it for today.
                UpdatePromptDialog(this@HomeActivity, homeViewModel._updateStatus.value == "3").apply {
                    setOnDismissListener {
                        isUpdateDialogShowing = false
                        // Only an optional prompt leaves a pending decision. It is recorded with a
                        // clock in the Taipei zone, so a null decision (such as a forced prompt)
                        // records nothing.
                        homeViewModel.pendingOptionalUpdateDecision?.let { decision ->
                            AppUpdatePromptPolicy(
                                Clock.system(HomeViewModel.TAIPEI_ZONE_ID),
                                SharedPreferencesUpdatePromptStore(this@HomeActivity)
                            ).markOptionalPromptShown(decision)
                        }
                    }
                }.show()
            }
        }

        // Reads the stored member info and may start asynchronous image loads that replace the
        // member tab icon later.
        setMemberIcon()

        // 订阅以获取 FCM 注册令牌
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            FirebaseCrashlytics.getInstance().setCustomKey("FCM_token", token)
        }
    }

    /**
     * 處理在应用程序已经打开或在后台时从通知接收到新的 Intent
     * @param intent 新的 Intent
     */
    override fun onNewIntent(intent: Intent) {
        // The new intent is passed on directly. getIntent still returns the launching intent,
        // because setIntent is not called.
        super.onNewIntent(intent)
        // 从 Intent 的额外数据中获取字符串
        intent.extras?.let { bundle ->
            bundle.toString()
            bundle.keySet().toString()
        }
        // 处理 Intent 数据
        checkDataString(intent)
    }

    /*    ╔╗
           ╚════════════════════════════╗
                                      ║
                              push Notification
                                      ║
           ╔══════════════════════════╝
          ╚╝      */
    companion object {
        /**
         * Lives in the companion so it can be called without an activity instance. It reads the
         * "Label", "ProjectTitle" and "Notification" extras. The last is JSON mapped to
         * DataNotification, whose title, body and imageUrl are read.
         */
        fun checkDataString(intent: Intent) {
            val check = Objects.toString(LaunchActivity.tempNotificationIntent)
            val dataString = intent.dataString
            val bundle = intent.extras
            bundle?.getString("message")
            val notificationLabel = bundle?.getString("Label")
            val label = bundle?.getString("ProjectTitle")
            val notificationString = bundle?.getString("Notification")

            // Malformed JSON in the Notification extra makes Gson throw, which leaves this method
            // before both the GA event and the URL handling.
            val notification = if (bundle != null && notificationString != null) {
                Gson().fromJson(notificationString, DataNotification::class.java)
            } else {
                null
            }
            val message = notification?.title
            val content = notification?.body
            val pic = notification?.imageUrl


            // 準備參數
            val params = mutableMapOf<String, String>().apply {
                message?.takeIf { it.isNotBlank() }?.let { put("message_title", it) }
                content?.takeIf { it.isNotBlank() }?.let { put("message_content", it) }
                dataString?.takeIf { it.isNotBlank() }?.let { put("message_url", it) }
                notificationLabel?.takeIf { it.isNotBlank() }?.let { put("label", it) }
                label?.takeIf { it.isNotBlank() }?.let { put("project_title", it) }
            }
            // GA tracking
            if (params.isNotEmpty()) {
                GAManager.logEvent("setn_notification_open", HashMap(params))
            }
            // After 200 ms on HandlerUtil.handler, the work is reposted to the main looper, so
            // messageHandler always runs on the main thread whatever thread that handler uses.
            HandlerUtil.handler.postDelayed({
                Handler(Looper.getMainLooper()).post {
                    messageHandler(intent)
                }
            }, 200)
        }

        // 推播或深層連結的網址交給 IntentUtil 開啟對應頁面
        private fun messageHandler(intent: Intent) {
            // A "url" extra takes precedence over the intent's data URI. When both are missing or
            // empty, nothing is opened and tempNotificationIntent stays as it was.
            val url = intent.extras?.getString("url") ?: intent.dataString
            if (!url.isNullOrEmpty()) {
                // The pending launch notification is cleared only when there is a URL to open,
                // just before IntentUtil starts it.
                LaunchActivity.tempNotificationIntent = null
                IntentUtil().startUrl(url)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Item selection also changes these window settings. Reapplying them on each resume
        // restores edge-to-edge layout, the status bar gap and the white background after
        // returning from other screens.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        Util.shrinkStatusBarGap(binding.root)
        binding.root.setBackgroundColor(getColor(R.color.white))
    }

    override fun onDestroy() {
        // Clearing the flag tells code that checks homePageActivityAlive that the home screen can
        // no longer open news.
        if (TempData.instance != null) {
            TempData.homePageActivityAlive = false
        }
        // Dismissing here keeps the ad dialog's window from outliving the activity. Nulling drops
        // the reference.
        coverAdDialog?.dismiss()
        coverAdDialog = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        //檢查版本是否越舊
        homeViewModel.checkAppUpdatePrompt(this@HomeActivity)
    }

    // 首次取得焦點時依序顯示教學圖、開屏廣告
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && !hasHandledTeaching) {
            hasHandledTeaching = true
            // The first matching branch wins. A fresh install (both flags false) shows "startUp",
            // and its dismiss listener then shows the cover ad. When both tutorials are done, the
            // ad shows directly, unless the activity is returning from the night mode switch, in
            // which case that flag is consumed and no ad appears.
            when {
                isTotalTeachingShowed == false -> {
                    safeShowTeachingImage("startUp")
                }

                isTotalTeachingShowed == true && isHighlightTipTeachingShowed == false -> {
                    safeShowTeachingImage("highlightTip")
                }

                !fromNightModeSwitchPref -> showCoverAd()
                else -> fromNightModeSwitchPref = false
            }
        }
    }

    private fun safeShowTeachingImage(type: String) {
        // Only when the SDK level is 24 and the manufacturer matches the string checked here is
        // the tutorial posted to the main looper to run after the current message. Everywhere else
        // it is shown synchronously.
        val isSamsungA7P = Build.VERSION.SDK_INT == 24 && Build.MANUFACTURER.equals("samsung", ignoreCase = true)

        if (isSamsungA7P) {
            Handler(Looper.getMainLooper()).post { showTeachingImage(type) }
        } else {
            showTeachingImage(type)
        }
    }

    // 放大底部導覽列會員圖示
    fun setBottomNavMemberIconSize() {
        // This assumes the bar's first child is its menu view and that the member item is the
        // fifth entry, at index 4. Otherwise the cast throws or getChildAt returns null.
        val menuView = binding.bottomNavHomeBottomBar.getChildAt(0) as BottomNavigationMenuView
        val iconView = menuView.getChildAt(4).findViewById<View>(com.google.android.material.R.id.navigation_bar_item_icon_view)
        // 30 dp becomes pixels through display density; for example, density 3 gives 90 px. The
        // top padding of 15 is in raw pixels.
        val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toInt()
        val layoutParams = iconView.layoutParams
        layoutParams.height = iconSize
        layoutParams.width = iconSize
        iconView.layoutParams = layoutParams
        iconView.setPadding(0, 15, 0, 0)
    }

    // 加载会员图标
    fun setMemberIcon() {
        // A local delegate that reads the stored "member_info" object as a GetUserInfoUrlResponse,
        // falling back to an empty instance.
        var mMemberInfoModel by SharedPreferenceUtil(this@HomeActivity, "member", "member_info", GetUserInfoUrlResponse(), GetUserInfoUrlResponse::class.java)
        if (mMemberInfoModel != null) {
            // fbPicture is preferred over SnapShot. When the model is non-null but both are empty,
            // neither branch runs and the icon is left as it is.
            if (mMemberInfoModel?.GetObject?.fbPicture.isNullOrEmpty() != true) {
                Glide.with(this)
                    .asBitmap()
                    .load(mMemberInfoModel?.GetObject?.fbPicture)
                    .into(object : CustomTarget<Bitmap>(), CoroutineScope by MainScope() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // get round bitmap
                            launch(Dispatchers.Main) {
                                // If getRoundBitmap returns null, the safe-call chain below
                                // produces null and the icon is set to null.
                                val roundBitmap = Util.getRoundBitmap(resource)
                                // reduce bitmap for toolbar
                                binding.bottomNavHomeBottomBar.menu.findItem(R.id.item_member).setIcon(
                                    (BitmapFactory.Options().run {
                                        inSampleSize = 8
                                        // The rounded bitmap is copied as immutable ARGB_8888,
                                        // then scaled to 75×75 px for the tab icon.
                                        roundBitmap?.copy(Bitmap.Config.ARGB_8888, false)
                                            ?.let { rb ->
                                                BitmapDrawable(this@HomeActivity.resources, Bitmap.createScaledBitmap(rb, 75, 75, true))
                                            }
                                    })
                                )
                                setBottomNavMemberIconSize()
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            } else if (mMemberInfoModel?.GetObject?.SnapShot.isNullOrEmpty() != true) {
                // Appending ?t= and the current milliseconds changes the URL on every call, so
                // Glide's cache key differs and the snapshot is fetched fresh each time.
                val timestamp = System.currentTimeMillis()
                Glide.with(this)
                    .asBitmap()
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .load("${mMemberInfoModel?.GetObject?.SnapShot}?t=$timestamp")
                    .into(object : CustomTarget<Bitmap>(), CoroutineScope by MainScope() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            launch(Dispatchers.Main) {
                                // reduce bitmap for toolbar
                                binding.bottomNavHomeBottomBar.menu.findItem(R.id.item_member).setIcon(
                                    (BitmapFactory.Options().run {
                                        inSampleSize = 8
                                        resource.copy(Bitmap.Config.ARGB_8888, false).let {
                                            BitmapDrawable(this@HomeActivity.resources, Bitmap.createScaledBitmap(it, 75, 75, true))
                                        }
                                    })
                                )
                                setBottomNavMemberIconSize()
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
            }
        } else {
            // A null stored model falls back to the default member drawable.
            binding.bottomNavHomeBottomBar.menu.findItem(R.id.item_member).setIcon(getDrawable(R.drawable.a_home_0_menu_member))
        }
    }

    /*    ╔╗
       ╚══════════════════════════════════╗
                                          ║
                           Show CoverAD
                                          ║
           ╔══════════════════════════════╝
          ╚╝      */

    fun showCoverAd() {
        val basicSettingModel = TempData.instance?.mBasicSettingModel
        // All three conditions must hold: basic settings are loaded, isShowed is false, and the
        // UMP consent state allows ad requests.
        if (basicSettingModel != null && !isShowed && UserMessagingPlatform.getConsentInformation(this).canRequestAds() ) {
            // The ad code comes from the basic settings' launchAd resource. The mode and size
            // values are fixed here.
            val originalAdModel = ADModel().apply {
                adMode = 1
                apP_DFPSize = "320x480"
                adCode = basicSettingModel.basicSetting.launchAd.resource
            }
            // The dialog is created only once Mobile Ads is initialized, so coverAdDialog may stay
            // null for a while after this call returns.
            NewsApplication.runWhenMobileAdsInitialized {
                coverAdDialog = CoverAdDialog(this@HomeActivity).also { dialog ->
                    dialog.setData(originalAdModel, false)
                }
            }
        }
    }

    /*    ╔╗
           ╚══════════════════════════════════════╗
                                              ║
                              teachingImage
                                              ║
           ╔══════════════════════════════════════╝
          ╚╝      */
    var isTotalTeachingShowed by SharedPreferenceUtil<Boolean>(this, "Setting", "PREF_Teaching", false)
    /**
     * Persisted flags, each paired with a tutorial type. showTeachingImage's dismiss listener sets
     * them, and onWindowFocusChanged reads them.
     */
    var isHighlightTipTeachingShowed by SharedPreferenceUtil<Boolean>(this, "Setting", "PREF_Highlight_Tip_Teaching", false)

    // 参数用于指示要显示的是哪个教学图像
    fun showTeachingImage(highlightTipTeaching: String) {

        // The type string selects which tutorial TutorialsUtil displays and which flags the
        // dismiss listener below sets.
        val tutorialsUtil = TutorialsUtil(this@HomeActivity, highlightTipTeaching)
        // After a tutorial is dismissed, its flag is persisted and the cover ad follows; the
        // start-up pages hold the highlight tip too, so they mark both (as HomeActivityDismissListener
        // does). Any other type string does nothing on dismiss.
        tutorialsUtil.setOnDismissListener {
            when (highlightTipTeaching) {
                "startUp" -> {
                    isTotalTeachingShowed = true
                    isHighlightTipTeachingShowed = true
                    showCoverAd()
                }

                "highlightTip" -> {
                    isHighlightTipTeachingShowed = true
                    showCoverAd()
                }
            }
        }
        // The dialog is shown only while the activity is alive, which avoids window token errors
        // on a finishing activity.
        if (!isFinishing && !tutorialsUtil.isShowing && !isDestroyed) {
            tutorialsUtil.show()
        }
    }

    fun upDateFromGooglePlay() {
        // Failure to start the view intent, for example when no app handles it and startActivity
        // throws ActivityNotFoundException, is caught, shown as a toast and logged.
        runCatching {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Objects.requireNonNull(
                        Uri.parse("https://play.google.com/store/apps/details?id=com.renmetix.newsapp")
                    )
                )
            )
        }.onFailure { throwable ->
            Toast.makeText(this@HomeActivity, "無法開啟 Google Play", Toast.LENGTH_SHORT).show()
            Log.e("HomeActivity", "upDateFromGooglePlay failed", throwable)
        }

    }
    /*    ╔╗
          ╚══════════════════════════════════════╗
                                             ║
                   UMP(User Message Platform)
                                             ║
           ╔══════════════════════════════════════╝
          ╚╝      */

    private suspend fun scheduleUmpConsentInfoLoad() {
        //確保在代碼中任意位置正确地重置和初始化状态
        if (BuildConfig.DEBUG) {
            // Debug builds reset the stored consent on each launch, so the consent flow runs again
            // during testing.
            UserMessagingPlatform.getConsentInformation(this).reset()
        }

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        val consentDebugSettings =
            ConsentDebugSettings.Builder(this@HomeActivity).apply {
                // The EEA debug geography makes the SDK act as if the device were in the EEA. It
                // only takes effect in the debug branch below.
                setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            }.build()

        if (BuildConfig.DEBUG && consentDebugSettings != null) {
            Toast.makeText(this@HomeActivity, "Debug settings enabled", Toast.LENGTH_SHORT).show()
            loadUmpConsentInfoRequestConsentInfoUpdate(
                consentDebugSettings, this@HomeActivity, null
            )
        } else {
            // 每次啟動之前都更新一次同意訊息
            loadUmpConsentInfoRequestConsentInfoUpdate(
                null, this@HomeActivity, null
            )
        }
    }

    /**
     * Both calls in this class pass a null sync ID, so only the debug settings vary between debug
     * and release.
     */
    private fun loadUmpConsentInfoRequestConsentInfoUpdate(
        debugSettings: ConsentDebugSettings?, activity: HomeActivity, consentSyncId: String?
    ) {
        val paramsBuilder = ConsentRequestParameters.Builder()
        paramsBuilder.setConsentDebugSettings(debugSettings)
        // SDK 會驗證同步 ID 格式，不符合時只記錄錯誤
        consentSyncId?.takeIf { it.isNotBlank() }?.let {
            paramsBuilder.setConsentSyncId(it)
        }

        val params = paramsBuilder.build()
        // Reads the activity's field, so this must run after scheduleUmpConsentInfoLoad assigns
        // it.
        val consentInformation = activity.consentInformation
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            /* successListener = */
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                // There are three outcomes. When ads can already be requested, nothing happens.
                // When privacy options are required, the form is loaded and shown. In any other
                // state, nothing happens.
                consentInformation.apply {
                    //在这里处理请求更新后的成功响应
                    if (canRequestAds()) {
                        // 已可請求廣告
                    } else if (privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                        // 載入並顯示用戶同意表單
                        UserMessagingPlatform.loadConsentForm(
                            /* context = */ activity, /* onConsentFormLoadSuccessListener = */
                            ConsentForm.OnConsentFormLoadSuccessListener { consentForm ->
                                val listener = ConsentForm.OnConsentFormDismissedListener {
                                }
                                // 使用提供的监听器来显示用户的同意表单
                                consentForm.show(activity, listener)
                            },
                            /* onConsentFormLoadFailureListener = */
                            ConsentForm.OnConsentFormLoadFailureListener { formError -> //error
                                Log.i("UserMessagingPlatform", formError.toString())
                            })
                    }
                }
            }, /* consentInformationUpdateFailureListener = */
            ConsentInformation.OnConsentInfoUpdateFailureListener { formError -> //error
                Log.i("UserMessagingPlatform", formError.toString())
            })
    }
}
