/*
 * Finishes a Keycloak browser login when its redirect reaches this activity. It reads `code`,
 * `from_action` or `error` from the intent's data URI and exchanges a code for a token through
 * `KeycloakViewModel`. When the view model publishes a profile, the activity registers it as an
 * app member, runs the social login and fetches member info, with the presenters calling back
 * through `LoginView` and `RegisterView`. Both `onCreate` and `onNewIntent` go through
 * `handleLoginIntent`. A 15-second job and `isLoginFlowFinished` decide whether a failure dialog
 * is still shown.
 */
package com.renmetix.newsapp.member.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.app.settools.keycloak.model.KeycloakTokenModel
import com.renmetix.app.settools.keycloak.viewmodel.KeycloakViewModel
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.dialog.CustomAlertDialog
import com.renmetix.newsapp.databinding.ActivityMemberCallbackBinding
import com.renmetix.newsapp.member.MemberView
import com.renmetix.newsapp.member.compl.LoginPresenterCompl
import com.renmetix.newsapp.member.compl.RegisterPresenterCompl
import com.renmetix.app.settools.api.DataParser
import com.renmetix.app.settools.keycloak.model.ProfileModel
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.Util
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KeycloakLoginActivity : AppCompatActivity(), MemberView.LoginView, MemberView.RegisterView {

    private val TAG = "KeycloakLoginActivity"
    lateinit var binding: ActivityMemberCallbackBinding
    lateinit var keycloakViewModel: KeycloakViewModel
    /**
     * Timeout job for the current callback; it is cancelled when a token arrives, on success, on
     * failure and in `onDestroy`.
     */
    private var loginCallbackJob: Job? = null
    /**
     * A repeated delivery carrying this same non-null code returns early, so it starts no second
     * exchange or timer; a callback without a code never matches.
     */
    private var lastLoginCode: String? = null
    /**
     * Set by the success and error paths and cleared for each new callback; the timeout and
     * `failLogin` both do nothing while it is true.
     */
    private var isLoginFlowFinished = false
    /**
     * Observers are added only once per activity instance, because every `onNewIntent` runs
     * `handleLoginIntent` and would otherwise stack duplicate observers that each react to every
     * update.
     */
    private var hasObservedViewModel = false
    /**
     * Read and written through `SharedPreferenceUtil` under preference type "member", key
     * "keycloak", defaulting to an empty `KeycloakTokenModel`.
     */
    private var mKeycloakToken: KeycloakTokenModel by SharedPreferenceUtil(
        this@KeycloakLoginActivity,
        "member",
        "keycloak",
        KeycloakTokenModel(),
        KeycloakTokenModel::class.java
    )
    private var isLogoutClick: Boolean? by SharedPreferenceUtil<Boolean>(
        context = this,
        preferenceType = "member",
        key = "logout",
        defaultValue = true,
        clazz = null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMemberCallbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.shrinkStatusBarGap(view = binding.root)
        keycloakViewModel = ViewModelProvider(this@KeycloakLoginActivity).get(KeycloakViewModel::class.java)
        handleLoginIntent(intent)
    }

    private fun handleLoginIntent(intent: Intent) {
        val uri = intent.data
        if (uri != null) {
            val code = uri.getQueryParameter("code")
            // The same callback delivered again has already been handled
            if (code != null && code == lastLoginCode) {
                return
            }
            lastLoginCode = code
            isLoginFlowFinished = false

            // Fail the login if no result arrives within 15 seconds
            loginCallbackJob?.cancel()
            // Before failing, the job checks that the activity is still alive and that no outcome
            // has already been reached.
            loginCallbackJob = lifecycleScope.launch {
                delay(15_000)
                if (!isFinishing && !isDestroyed && !isLoginFlowFinished) {
                    Log.e(
                        TAG,
                        "Keycloak login callback timed out. uri=${this@KeycloakLoginActivity.intent?.data?.buildUpon()?.clearQuery()?.build()}"
                    )
                    failLogin(getString(R.string.member_keycloak_timeout))
                }
            }

            if (!hasObservedViewModel) {
                hasObservedViewModel = true
                keycloakViewModel.inspectResponse.observe(this@KeycloakLoginActivity, Observer { s ->
                    when (s) {
                        // Nothing to do here; the token exchange for a code is started further
                        // down in `handleLoginIntent`.
                        keycloakViewModel.HAS_CODE -> {}
                        keycloakViewModel.HAS_FROM_ACTION -> {
                            // A `from_action` callback restarts the Keycloak login in the browser
                            // and closes this activity.
                            IntentUtil().startUrl(BaseApiService.KeycloakLoginUrl)
                            finish()
                        }
                        keycloakViewModel.HAS_ERROR -> {
                            failLogin(getString(R.string.api_error))
                        }
                        else -> {
                            // Also catches `HAS_NOTHING_IN_INTENT`, i.e. a URI with none of the
                            // three parameters.
                            failLogin(getString(R.string.api_error))
                        }
                    }
                })

                keycloakViewModel.tokenData.observe(this@KeycloakLoginActivity, Observer {
                    if (it != null) {
                        // Once the token arrives the timeout no longer applies, so the register,
                        // social login and member-info steps are not time-limited.
                        loginCallbackJob?.cancel()
                        mKeycloakToken = it
                    }
                })

                // The Keycloak profile becomes the app's own member: register it (a member met before
                // answers "already registered"), then the social login stores member/memberToken.
                keycloakViewModel.profileData.observe(this@KeycloakLoginActivity, Observer { s ->
                    if (s != null) {
                        registerMember(s)
                    }
                })

                keycloakViewModel.errorMessage.observe(this@KeycloakLoginActivity, Observer { s ->
                    if (s != null) {
                        failLogin(getString(R.string.api_error))
                    }
                })
            }

            val inspectResponse = keycloakViewModel.inspectResponse
            // After a recreation the retained ViewModel has already exchanged this code.
            val isCodeExchanged = code != null && code == keycloakViewModel.code
            // A missing parameter becomes the literal string "null" through the string template,
            // which is why the next check also rejects "null".
            keycloakViewModel.code = "${uri.getQueryParameter("code")}"
            keycloakViewModel.from_action = uri.getQueryParameter("from_action")
            keycloakViewModel.error = uri.getQueryParameter("error")

            // Precedence is code, then `from_action`, then error; a URI carrying both a code and
            // an error is handled as a code.
            if (!TextUtils.isEmpty(keycloakViewModel.code) && keycloakViewModel.code != "null") {
                inspectResponse.value = keycloakViewModel.HAS_CODE
                val map = HashMap<String, String>()
                map["code"] = keycloakViewModel.code!!
                map["client_id"] = BaseApiService.KeycloakClientId
                map["redirect_uri"] = BaseApiService.redirectUri
                map["grant_type"] = "authorization_code"
                if (!isCodeExchanged) keycloakViewModel.fetchToken(map)
            } else if (!TextUtils.isEmpty(keycloakViewModel.from_action)) {
                inspectResponse.value = keycloakViewModel.HAS_FROM_ACTION
            } else if (!TextUtils.isEmpty(keycloakViewModel.error)) {
                inspectResponse.value = keycloakViewModel.HAS_ERROR
            } else {
                inspectResponse.value = keycloakViewModel.HAS_NOTHING_IN_INTENT
            }
        } else if (TempData.getInstance()?.loginBackPage == null) {
            IntentUtil().startUrl(BaseApiService.KeycloakLoginUrl)
            finish()
        } else {
            TempData.getInstance()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes the timeout's log line read this callback's URI.
        setIntent(intent)
        handleLoginIntent(intent)
    }

    /**
     * Passed to `socialLogin` to tell a fresh registration apart from an existing member.
     */
    private val FromRegisterSuccess = "fromRegisterSuccess"
    private val FromRegisterAlready = "fromRegisterAlready"

    /**
     * The register parameters of the unified (Keycloak) login: the access token, the profile as
     * JSON, RegisterSource 9.
     */
    private fun registerMember(profile: ProfileModel) {
        val map = HashMap<String, Any>()
        // Uses the token saved by the `tokenData` observer.
        map["AccessToken"] = mKeycloakToken.access_token
        map["RegisterSource"] = UNIFIED_LOGIN_SOURCE
        map["SocialUserInfo"] = DataParser.gson.toJson(profile)
        RegisterPresenterCompl(this@KeycloakLoginActivity, this).register(map)
    }

    /**
     * The member token is stored: read the member's info (Api/GetUserInfo), which onMemberInfoGet
     * follows back to the page that asked for the login.
     */
    override fun onSocialLogin() {
        LoginPresenterCompl(this@KeycloakLoginActivity, this).getMemberInfo()
    }

    override fun onMemberInfoGet() {
        // Marks the flow as done so a late timeout or error cannot show the failure dialog.
        isLoginFlowFinished = true
        loginCallbackJob?.cancel()
        if (TempData.getInstance()?.loginBackPage != null) {
            // Compares the back page's class name. For `NewsDetailFragment` nothing is started and
            // the activity only finishes; any other back class is started in a new task.
            val isFromNewsDetail = ((TempData.getInstance()?.loginBackPage?.backClass?.name)
                ?.equals(NEWS_DETAIL_FRAGMENT) == true)
            if (!isFromNewsDetail && TempData.getInstance() != null) {
                TempData.getInstance()?.loginBackPage?.backClass?.let {
                    IntentUtil().startIntent(it, null, Intent.FLAG_ACTIVITY_NEW_TASK, null)
                }
            }
        }
        finish()
    }

    override fun onSocialRegister(map: HashMap<String, Any>) {
        // Both registration outcomes set this flag to true before logging in.
        isLogoutClick = true
        LoginPresenterCompl(this@KeycloakLoginActivity, this).socialLogin(FromRegisterSuccess, map)
    }

    override fun onSocialRegisterError(s: String) {
        failLogin(s)
    }

    override fun alreadyRegister(map: HashMap<String, Any>) {
        isLogoutClick = true
        LoginPresenterCompl(this, this).socialLogin(FromRegisterAlready, map)
    }

    /**
     * Unlike `failLogin`, this shows a toast and closes the activity instead of keeping it open
     * with a dialog.
     */
    override fun setErrorMessage(s: String) {
        isLoginFlowFinished = true
        loginCallbackJob?.cancel()
        Toast.makeText(this@KeycloakLoginActivity, s, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun failLogin(message: String) {
        // Only the first failure of a flow is shown; later failures are dropped until a new code
        // resets the flag.
        if (isLoginFlowFinished) return
        isLoginFlowFinished = true
        loginCallbackJob?.cancel()
        // The dialog is created once and reused; confirm only dismisses it and leaves the activity
        // open.
        if (mAlertDialog == null) {
            mAlertDialog = CustomAlertDialog(this).apply {
                setTitle(getString(R.string.dialog_tip))
                setShowCancel(false)
                setConfirmText(getString(R.string.alert_ok))
                binding.confirm.setOnClickListener {
                    mAlertDialog?.dismiss()
                }
            }
        }
        mAlertDialog?.setMessage(message)
        mAlertDialog?.show()
    }

    override fun onDestroy() {
        loginCallbackJob?.cancel()
        super.onDestroy()
    }

    override fun onPhoneRegister(map: HashMap<String, Any>) {
    }

    override fun onMemberInfoError(s: String) {
        failLogin(s)
    }

    /**
     * Created lazily by `failLogin`.
     */
    var mAlertDialog: CustomAlertDialog? = null

    companion object {
        /** RegisterPresenterCompl's unified-login sources are 5, 6 and 9. */
        const val UNIFIED_LOGIN_SOURCE = "9"
        /**
         * Matched against `loginBackPage.backClass.name` in `onMemberInfoGet`.
         */
        private const val NEWS_DETAIL_FRAGMENT = "com.renmetix.newsapp.newsdetail.NewsDetailFragment"
    }
}
