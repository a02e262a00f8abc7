/*
 * Runs the splash screen: it either forwards straight to HomeActivity, when TempData already holds
 * basic settings and the home page is alive, or asks LaunchViewModel for basic settings and reacts
 * to its LiveData. observeViewModel wires the update-status, welcome-ad, continue-launch and error
 * streams. On Android 13+ it is wired only after the notification permission question is settled.
 * The streams share isNeedToUpdate, countDownTimer and adImgClick: a pending update holds the
 * countdown, and a finished countdown calls launchDone. launchDone copies any push or deep-link
 * URL into the extras, starts HomeActivity in a new task and finishes.
 */
package com.renmetix.newsapp.launch

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.NeedUpdateDialog
import com.renmetix.newsapp.databinding.ActivityLaunchBinding
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.launch.update.AppUpdatePromptPolicy
import com.renmetix.newsapp.launch.update.SharedPreferencesUpdatePromptStore
import com.renmetix.newsapp.utils.DeviceId
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.Util
import com.renmetix.newsapp.utils.loadImage
import java.time.Clock
import java.util.Calendar
import java.util.Objects
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 啟動頁面：初始化廣告圖 → 取得廣告設定 → 版本更新判斷 → 倒數後進首頁
@Suppress("DEPRECATION")
class LaunchActivity : AppCompatActivity() {
    /**
     * Created lazily on first use, so the ViewModelProvider lookup runs only once the activity
     * exists.
     */
    private val viewModel: LaunchViewModel by lazy {
        ViewModelProvider(this)[LaunchViewModel::class.java]
    }

    // 是否設定為深色模式
    private var isSettingNightMode: Boolean? by SharedPreferenceUtil(
        this,
        "Setting",
        "PREF_Is_Night_Mode",
        false,
        null
    )

    // binding
    private lateinit var binding: ActivityLaunchBinding

    // countdown timer for welcome ad
    var countDownTimer: CountDownTimer? = null

    // welcome ad countdown value
    private var countDown = 0

    // 是否需要更新
    private var isNeedToUpdate = false

    // 廣告圖點擊
    var adImgClick = false

    /**
     * tempNotificationIntent lives in the companion, so it keeps the last forwarded URL intent for
     * the whole process, beyond this activity's life.
     */
    companion object {
        const val TAG = "LaunchActivity"
        var tempNotificationIntent: Intent? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // binding init
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // fix notch
        Util.shrinkStatusBarGap(binding.rootView)
        binding.rootView.setBackgroundColor(getColor(R.color.color_mainBg))
        // 檢查資料是否已存在 (若沒有資料，重新取得廣告設定資訊)
        val setting = TempData.getInstance()?.mBasicSettingModel
        val homePageAlive = TempData.getInstance()?.homePageActivityAlive
        // Fast path: no observers are attached and no countdown is created; the activity forwards
        // at once.
        if (homePageAlive!! && setting != null) {
            // 直接啟動下一頁
            launchDone()
        } else {
            // 重新取得資訊
            viewModel.getBasicSetting(this)
            // 初始日夜間模式
            AppCompatDelegate.setDefaultNightMode(
                if (isSettingNightMode == true) {
                    AppCompatDelegate.MODE_NIGHT_YES
                } else {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
            )

            // 版權
            val calendar: Calendar = Calendar.getInstance()
            val yearBilled = calendar.get(Calendar.YEAR)
            binding.tvLaunchCopyRight.text =
                String.format(getString(R.string.launch_copy_right), yearBilled)
            hideSystemBars()
            // On Android 13+, when POST_NOTIFICATIONS is missing and no rationale is due, the
            // system dialog is shown and observeViewModel is deferred to
            // onRequestPermissionsResult. In every other case the observers are attached at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        // Request code 100 must match the check in onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            100
                        )
                    }else{
                        observeViewModel()
                    }
                } else {
                    Log.i(TAG, "已有通知權限")
                    observeViewModel()
                }
            } else {
                //API<=32 mean don't need check

                observeViewModel()
            }

        }

        // 設定 BaseApiService 資訊
        BaseApiService.isDebug = false
        // These static BaseApiService values are set on every onCreate, including the fast path.
        BaseApiService.redirectUri = "settvsetn://oauthresponse"
        BaseApiService.KeycloakClientId = "YOUR_KEYCLOAK_CLIENT_ID"


        // 延遲後設定 Firebase 使用者 ID
        lifecycleScope.launch {
            // Because it runs in lifecycleScope, the user ID is never set if the activity is
            // destroyed within these 1500 ms, as can happen on the fast path.
            delay(1500)
            val subId: String? = DeviceId.getSubId(applicationContext)
            subId?.let {
                GAManager.setUserId(it)
                Log.e(TAG, "subId =$subId")
            }
        }
    }

    // 顯示更新彈出視窗（強制 / 推薦 / 可略過）
    private fun observeViewModel() {
        // need to update dialog show
        viewModel.updateStatus.observe(this) { status ->
            if (status != null) {
                // Any non-null status sets the flag, even one other than "2" or "3". Such a value
                // shows no dialog but still stops continueLaunch and error from starting the
                // countdown.
                isNeedToUpdate = true
                // "2" is the optional prompt with confirm and cancel; "3" is the forced prompt
                // with confirm only.
                if (status == "2") {
                    // 推薦更新 - 彈窗確認
                    val mDialog = NeedUpdateDialog(this)
                    val dialogBinding = mDialog.binding
                    dialogBinding.cvConfirmUpdate.setOnClickListener {
                        // Confirm and cancel both record the prompt as shown through
                        // AppUpdatePromptPolicy, using a Taipei-zoned clock. Nothing is recorded
                        // when pendingOptionalUpdateDecision is null.
                        viewModel.pendingOptionalUpdateDecision?.let { decision ->
                            AppUpdatePromptPolicy(
                                Objects.requireNonNull(Clock.system(LaunchViewModel.TAIPEI_ZONE_ID)),
                                SharedPreferencesUpdatePromptStore(this)
                            ).markOptionalPromptShown(decision)
                        }
                        // Opens the store listing and finishes, so this path never reaches
                        // launchDone.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/details?id=com.renmetix.newsapp"))
                            )
                        )
                        finish()
                        mDialog.dismiss()
                    }
                    dialogBinding.cvCancelUpdate.setOnClickListener {
                        viewModel.pendingOptionalUpdateDecision?.let { decision ->
                            AppUpdatePromptPolicy(
                                Objects.requireNonNull(Clock.system(LaunchViewModel.TAIPEI_ZONE_ID)),
                                SharedPreferencesUpdatePromptStore(this)
                            ).markOptionalPromptShown(decision)
                        }
                        mDialog.dismiss()
                        // Clearing the flag lets later continueLaunch or error events, and the
                        // timer's ticks, proceed toward launchDone.
                        isNeedToUpdate = false
                    }
                    // CountDownTimer.start restarts from the full duration, so closing the dialog
                    // gives a fresh countdown if one exists. If none exists yet, nothing restarts
                    // here.
                    mDialog.setOnDismissListener {
                        if (countDownTimer != null) {
                            countDownTimer?.start()
                        }
                    }
                    // Showing a dialog on a finishing or destroyed window would throw, so the
                    // prompt is skipped then.
                    if (!isFinishing && !isDestroyed) {
                        mDialog.show()
                    }
                } else if (status == "3") {
                    // 強制更新 - 彈窗確認
                    val mDialog = NeedUpdateDialog(this)
                    // With cancel hidden, the only exit is confirm, which leaves for the store and
                    // finishes.
                    mDialog.setHideCancel()
                    mDialog.binding.cvConfirmUpdate.setOnClickListener {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/details?id=com.renmetix.newsapp"))
                            )
                        )
                        finish()
                        mDialog.dismiss()
                    }
                    mDialog.setOnDismissListener {
                        if (countDownTimer != null) {
                            countDownTimer?.start()
                        }
                    }
                    if (!isFinishing && !isDestroyed) {
                        mDialog.show()
                    }
                }
            }
        }

        // welcome_ad
        viewModel.welcomeAd.observe(this) { ad ->
            if (!ad.imgUrl.isNullOrBlank()) {
                // 隱藏文字版本
                binding.tvLaunchCopyRight.visibility = View.GONE
                ad.imgUrl?.let {
                    binding.imgLaunchWelcomeBg.loadImage(it)
                }
                // A tap opens the ad's url and stops the countdown; back on the splash, onResume
                // sees adImgClick and goes on to the home page.
                binding.imgLaunchWelcomeBg.setOnClickListener {
                    // 記錄廣告圖已被點擊，開啟廣告網址，回來時 onResume 直接進首頁
                    adImgClick = true
                    IntentUtil().startUrl(ad.url)
                    countDownTimer?.cancel()
                }
                // Both branches start the same countdown, so the ad image does not change its
                // length.
                setCountDown()
            } else {
                // only open time down
                setCountDown()
            }
        }

        // 繼續啟動 -> 純時間倒數
        viewModel.continueLaunch.observe(this) {
            // While an update prompt is pending, the countdown is left to the dialog's dismiss
            // listener.
            if (!isNeedToUpdate) {
                setCountDown()
            }
        }

        // A failed settings request still leads on to the home page after the countdown, unless an
        // update is pending.
        viewModel.error.observe(this) { code ->
            Log.w(TAG, "getBasicSetting failed, continue launch. errorCode=$code")
            Toast.makeText(this, "${getString(R.string.network_error)}($code)", Toast.LENGTH_SHORT).show()
            if (!isNeedToUpdate) {
                setCountDown()
            }
        }
    }

    /**
     * Whether granted or denied, observeViewModel runs, so launch continues either way. An empty
     * result logs and still attaches the observers.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            val grant = grantResults[0]
            if (grant == PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "使用者按下允許，可接收通知(推播)")
            } else if (grant == PackageManager.PERMISSION_DENIED) {
                Log.i(TAG, "使用者按下拒絕，不可接收通知(推播)")
                Toast.makeText(this, "您將收不到即時新聞通知及最新活動消息。", Toast.LENGTH_SHORT).show()
            }
            observeViewModel()
        } else {
            Log.w(TAG, "權限請求結果為空")
            if (requestCode == 100) {
                observeViewModel()
            }
        }
    }

    // 進首頁
    private fun launchDone() {
        //  開始到首頁
        // 所有參數塞在 data 內
        val data = intent.extras
        // 取得推播參數
        if (data != null) {
            val set = data.keySet()
            if (set != null) {
                for (key in set) {
                    Objects.toString(intent.extras?.get(key))
                }
            }
        }

        // 取得推播網址
        var url = data?.getString("url") ?: intent.dataString

        // url is the "url" extra or, for a deep link, the intent's data string. When non-empty it
        // is written into extras, so HomeActivity gets it both as an extra and as the data Uri.
        val extras: Bundle = intent.extras ?: Bundle()
        // 綁定 data
        if (!url.isNullOrEmpty()) {
            extras.putString("url", url)
        }
        if (!isDestroyed && !isFinishing) {
            if (url != null && !TextUtils.isEmpty(url)) {
                // A copy of the launching intent with the merged extras is kept in the companion
                // for code that reads tempNotificationIntent later.
                val tempIntent: Intent = Intent(this.intent)
                tempIntent.putExtras(extras)
                tempNotificationIntent = tempIntent
                // Example: a deep link with data string X and no extras gives an empty Bundle plus
                // "url"=X, and HomeActivity starts with FLAG_ACTIVITY_NEW_TASK and Uri X.
                IntentUtil().startIntent(
                    HomeActivity::class.java,
                    extras,
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                    Uri.parse(url)
                )
            } else {
                IntentUtil().startIntent(
                    HomeActivity::class.java,
                    extras,
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                    null
                )
            }
            // Finishing removes the splash, so Back does not return to it.
            finish()
        }
    }

    // 設定闢告圖倒數
    private fun setCountDown() {
        binding.tvLaunchSkip.visibility = View.VISIBLE
        // countDown starts at 0 and is only set here, so every timer runs 3000 ms with 1000 ms
        // ticks.
        if (countDown == 0) {
            countDown = 3 // 預設 3 秒
        }
        countDownTimer = object : CountDownTimer((countDown * 1000).toLong(), 1000) {
            override fun onTick(millisFinished: Long) {
                // cancel stops later ticks while an update is pending, but this tick still updates
                // the text.
                if (isNeedToUpdate) {
                    cancel() // 停止 countdown
                }
                // Integer division truncates, so 2400 ms left shows "2".
                binding.tvLaunchSkip.text = (millisFinished / 1000).toString()
            }

            override fun onFinish() {
                // 廣告圖未被按住時才進首頁
                if (!binding.imgLaunchWelcomeBg.isPressed) {
                    launchDone()
                    finish()
                }
            }
        }.start()
    }

    private fun hideSystemBars() {
        // Android 11+ uses the platform controller; older versions use the AndroidX compat
        // controller on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller: WindowInsetsController? = window.insetsController
            controller?.hide(WindowInsets.Type.systemBars())
        } else {
            WindowInsetsControllerCompat(window, window.decorView)
                .hide(WindowInsetsCompat.Type.systemBars())
        }
    }


    /**
     * Each resume restarts any existing timer from the full 3 s, since onPause cancelled it. If
     * the ad was tapped and no update is pending, the timer is cancelled and onFinish runs
     * directly. Example: tap the ad, leave, come back, and the app goes straight to the home page.
     */
    override fun onResume() {
        super.onResume()
        hideSystemBars()
        if (countDownTimer != null) {
            countDownTimer!!.start()
        }
        if (countDownTimer != null && !isNeedToUpdate) {
            if (adImgClick) {
                countDownTimer!!.cancel()
                countDownTimer!!.onFinish()
            }
        }
    }

    /**
     * Cancelling here keeps the countdown from calling launchDone while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    /**
     * Clearing the reference makes the null checks in onResume and the dismiss listeners skip the
     * dead timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != countDownTimer) {
            countDownTimer?.cancel()
        }
        countDownTimer = null
    }
}
