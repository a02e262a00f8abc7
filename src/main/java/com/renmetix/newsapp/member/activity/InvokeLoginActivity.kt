/*
 * Opens BaseApiService.KeycloakLoginUrl through IntentUtil and finishes the activity from
 * onCreate. It is also the login and register view for the LoginPresenterCompl it creates. The
 * presenter's callbacks are linked: onSocialRegister clears shouldIntent and calls socialLogin,
 * and once that flag is false, onSocialLogin no longer calls getMemberInfo. onMemberInfoGet sets
 * the logout preference and jumps back to TempData.loginBackPage's class with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.renmetix.newsapp.member.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.newsapp.databinding.ActivityInvokeLoginBinding
import com.renmetix.newsapp.member.MemberView
import com.renmetix.newsapp.member.compl.LoginPresenterCompl
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.Util

import java.util.HashMap

//開啟keycloak登入畫面
class InvokeLoginActivity : AppCompatActivity(), MemberView.LoginView, MemberView.RegisterView {

    lateinit var binding: ActivityInvokeLoginBinding
    var mLoginPresenterCompl: LoginPresenterCompl? = null

    @SuppressLint("MissingInflatedId")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityInvokeLoginBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        val root = binding.getRoot() as ConstraintLayout
        Util.shrinkStatusBarGap(root)

        // The activity is passed twice because it serves as both the LoginView and the
        // RegisterView.
        mLoginPresenterCompl = LoginPresenterCompl(this, this)

        val url = BaseApiService.KeycloakLoginUrl as String
        val util = IntentUtil()
        util.startUrl(url)
        this.finish()
    }


    /**
     * Starts true and is cleared only by onSocialRegister; it decides whether onSocialLogin
     * fetches member info.
     */
    var shouldIntent = true

    override fun onPhoneRegister(map: HashMap<String, Any>) {
    }

    override fun setErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onMemberInfoGet() {
        // A delegated property: reading or assigning it goes through SharedPreferenceUtil with the
        // "member" and "logout" arguments, so the assignment below writes that stored value.
        var isLogoutClick: Boolean by SharedPreferenceUtil(
            this,
            "member",
            "logout",
            true,
            null
        )
        // Navigation happens only when a back page with a non-null backClass is set; otherwise
        // this callback changes nothing.
        if (TempData.getInstance() != null && TempData.loginBackPage != null) {
            val backClass = TempData.loginBackPage!!.backClass
            if (backClass != null) {
                isLogoutClick = true
                val util = IntentUtil()
                util.startIntent(backClass, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    override fun onMemberInfoError(message: String) {
    }

    override fun onSocialLogin() {
        if (shouldIntent) {
            if (mLoginPresenterCompl != null)
                mLoginPresenterCompl!!.getMemberInfo()
        }
    }

    /**
     * Clears shouldIntent before calling socialLogin, so the following onSocialLogin skips
     * getMemberInfo. alreadyRegister calls the same method but keeps the flag.
     */
    override fun onSocialRegister(map: HashMap<String, Any>) {
        shouldIntent = false
        if (mLoginPresenterCompl != null) mLoginPresenterCompl!!.socialLogin(null, map)
    }

    override fun alreadyRegister(map: HashMap<String, Any>) {
        if (mLoginPresenterCompl != null) mLoginPresenterCompl!!.socialLogin(null, map)
    }

    override fun onSocialRegisterError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
