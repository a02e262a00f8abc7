package com.renmetix.newsapp.member

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.renmetix.app.settools.api.BaseApiService
import com.renmetix.newsapp.been.response.GetSocialLoginResponse
import com.renmetix.newsapp.been.response.GetUserInfoUrlResponse
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.member.activity.InvokeLoginActivity
import com.renmetix.newsapp.member.activity.KeycloakLoginActivity
import com.renmetix.newsapp.member.compl.ChangePasswordCompl
import com.renmetix.newsapp.member.compl.LoginPresenterCompl
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Signing in through the Keycloak stand-in: InvokeLoginActivity opens the login page in a Custom
 * Tab; the browser's redirect (delivered here by the test) comes back to KeycloakLoginActivity,
 * which trades the code for a token, reads the profile, registers or signs in the member
 * (Customer/ApiRegister, Customer/SocialAuth), stores the member token and info, and goes back.
 */
@RunWith(RobolectricTestRunner::class)
class MemberSignInTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        MemberTestSupport.prepare(app)
    }

    @Test
    fun signIn_codeToTokenToMemberInfo_thenBackHome() {
        // Chrome is there, so the login page opens in a Custom Tab
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.chrome" })
        val invoke = Robolectric.buildActivity(InvokeLoginActivity::class.java).setup().get()
        assertTrue(invoke.isFinishing)
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(BaseApiService.KeycloakLoginUrl, tab.dataString)
        assertEquals("com.android.chrome", tab.`package`)

        // the sign-in page answers with the redirect back to the app, which the system hands to
        // KeycloakLoginActivity
        val page = URL(tab.dataString).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))
        assertEquals(KeycloakLoginActivity::class.java.name, app.packageManager.resolveActivity(back, 0)?.activityInfo?.name)
        Thread.sleep(250)
        val login = Robolectric.buildActivity(KeycloakLoginActivity::class.java, back).setup().get()
        MemberTestSupport.waitFor { login.isFinishing }

        val token = MemberTestSupport.memberToken(app)
        assertTrue(token?.Token.orEmpty().isNotEmpty())
        val info = MemberTestSupport.memberInfo(app)
        assertEquals("reader", info?.getObject?.userName)
        assertEquals("reader@example.com", info?.getObject?.email)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun signIn_withACodeTheServerNeverIssued_showsTheErrorAndStaysSignedOut() {
        val login = Robolectric.buildActivity(
            KeycloakLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("settvsetn://oauthresponse?code=not-a-code"))
        ).setup().get()
        MemberTestSupport.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(login.isFinishing)
        assertTrue(MemberTestSupport.memberToken(app)?.Token.isNullOrEmpty())
    }

    @Test
    fun passwordSignIn_theStandInChecksThePasswordThenTheMemberIsStored() {
        val name = "pwd" + System.nanoTime()
        MemberTestSupport.signIn(app, name)
        // the member sets a password as the OLD change-password screen does
        assertEquals("password changed", changePassword())
        MemberTestSupport.prepare(app)

        var error: String? = null
        var got = false
        val presenter = LoginPresenterCompl.newInstance(app, object : MemberView.LoginView {
            override fun onMemberInfoGet() { got = true }
            override fun onMemberInfoError(error: String) {}
            override fun onSocialLogin() {}
            override fun setErrorMessage(message: String) { error = message }
        })
        presenter.login(hashMapOf("username" to "$name@example.com", "pwd" to "abc124"))
        MemberTestSupport.waitFor { error != null }
        assertEquals("wrong account or password", error)
        assertTrue(MemberTestSupport.memberToken(app)?.Token.isNullOrEmpty())

        presenter.login(hashMapOf("username" to "$name@example.com", "pwd" to "abc123"))
        MemberTestSupport.waitFor { got }
        assertTrue(MemberTestSupport.memberToken(app)?.Token.orEmpty().isNotEmpty())
        assertEquals(name, MemberTestSupport.memberInfo(app)?.getObject?.userName)
    }

    @Test
    fun changePassword_aRefusedTokenWithNoRefreshTokenShowsAnError() {
        MemberTestSupport.signIn(app, "norenew" + System.nanoTime())
        // a token the server has let go, and no refresh token to renew it with
        MemberTestSupport.changeMemberToken(app) { Token = "not-a-token"; RefreshToken = "" }
        val changed = changePassword()
        assertTrue(changed, changed.startsWith("error: "))
    }

    /** Sets the password abc123 through ChangePasswordCompl; its message, or "error: " and the error. */
    private fun changePassword(): String {
        var changed: String? = null
        ChangePasswordCompl.newInstance(app, object : MemberView.ChangerPasswordView {
            override fun onChangePassword(message: String) { changed = message }
            override fun setErrorMessage(message: String) { changed = "error: $message" }
        }).changePassword(hashMapOf("oldPwd" to "", "pwd" to "abc123"))
        MemberTestSupport.waitFor { changed != null }
        return changed!!
    }
}

/** What the member tests share: the stand-in's Keycloak code, the stored member, waiting. */
object MemberTestSupport {
    fun prepare(app: Application) {
        // As LaunchActivity configures the Keycloak client
        BaseApiService.isDebug = false
        BaseApiService.redirectUri = "settvsetn://oauthresponse"
        app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().clear().commit()
    }

    /** The code the stand-in's auth page redirects to the app with, for a user name. */
    fun keycloakCode(user: String): String {
        val c = URL(BaseApiService.getKeycloakBaseUrl() + "auth?client_id=app&response_type=code" +
                "&redirect_uri=settvsetn://oauthresponse&login_hint=$user").openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        val location = c.getHeaderField("Location")
        assertNotNull(location)
        return Uri.parse(location).getQueryParameter("code")!!
    }

    /** Signs a new member in through KeycloakLoginActivity, as the browser's redirect would. */
    fun signIn(app: Application, name: String) {
        Thread.sleep(250)
        val login = Robolectric.buildActivity(
            KeycloakLoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("settvsetn://oauthresponse?code=" + keycloakCode(name)))
        ).setup().get()
        waitFor { login.isFinishing }
        shadowOf(app).clearNextStartedActivities()
    }

    fun memberToken(context: Context): GetSocialLoginResponse? {
        val t: GetSocialLoginResponse? by SharedPreferenceUtil(context, "member", "memberToken",
            GetSocialLoginResponse(), GetSocialLoginResponse::class.java)
        return t
    }

    /** Changes the stored member token in place, as a lapsed or renewed sign-in leaves it. */
    fun changeMemberToken(context: Context, change: GetSocialLoginResponse.() -> Unit) {
        var t: GetSocialLoginResponse? by SharedPreferenceUtil(context, "member", "memberToken",
            GetSocialLoginResponse(), GetSocialLoginResponse::class.java)
        t = t!!.apply(change)
    }

    fun memberInfo(context: Context): GetUserInfoUrlResponse? {
        val i: GetUserInfoUrlResponse? by SharedPreferenceUtil(context, "member", "member_info",
            null, GetUserInfoUrlResponse::class.java)
        return i
    }

    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
        assertTrue("timed out", condition())
    }
}
