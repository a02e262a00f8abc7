/*
 * Drives the member presenters and utilities against StubServer, with a member signed in fresh for
 * most tests. Each sign-in uses a name with a nanoTime suffix, so server-side members from earlier
 * tests never collide. Presenters answer through view callbacks. The tests capture each answer in
 * a field and poll with MemberTestSupport.waitFor, which idles the main looper between checks. The
 * token tests rewrite the stored token in the "member" preferences (changeMemberToken, expiresIn)
 * before calling the code under test.
 */
package com.renmetix.newsapp.member

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.renmetix.newsapp.api.SetnMemberApi
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.member.activity.InvokeLoginActivity
import com.renmetix.newsapp.member.compl.ChangeMemberAvatarPresenterCmpl
import com.renmetix.newsapp.member.compl.LoginPresenterCompl
import com.renmetix.newsapp.member.compl.MemberCenterPresenterCompl
import com.renmetix.newsapp.member.compl.OTTExchangeCompl
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.TokenRefreshUtil
import com.renmetix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Base64

/**
 * The signed-in member against the stand-in: the centre's rows and coins, a new avatar, log out, the
 * member web pages, and the rules: token renewal ten minutes before expiry, a refused token logs out.
 */
@RunWith(RobolectricTestRunner::class)
class MemberCentreTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        MemberTestSupport.prepare(app)
    }

    /**
     * Records the centre's callbacks. When the coins are hidden, coins becomes -2, a marker
     * distinct from null (not answered yet) and from any real count.
     */
    private class Centre : MemberView.MemberActive {
        var rows: ArrayList<BaseFormatTypeModel>? = null
        var coins: Int? = null
        override fun onMemberActiveGot(BaseFormatTypeModels: ArrayList<BaseFormatTypeModel>) { rows = BaseFormatTypeModels }
        override fun onMemberCoinsGet(coins: Int) { this.coins = coins }
        override fun showSanlihCoins(show: Boolean) { if (!show) coins = -2 }
        override fun setErrorMessage(message: String) {}
    }

    @Test
    fun centre_listsTheServersChannelsAndTheMembersCoins() {
        MemberTestSupport.signIn(app, "centre" + System.nanoTime())
        val centre = Centre()
        val presenter = MemberCenterPresenterCompl(app, centre)
        presenter.getMemberActive(false)
        presenter.getAllCoins()
        // getMemberActive and getAllCoins answer separately, so the test waits for both fields.
        MemberTestSupport.waitFor { centre.rows != null && centre.coins != null }
        // the stand-in starts a new member with 100 coins (GetCoins answered, not the error path)
        assertEquals(100, centre.coins)
        val types = centre.rows!!.map { it.type }
        // The type 7 row carries the channel list in item, hence the unchecked cast.
        val channels = centre.rows!!.first { it.type == 7 }.item as List<*>
        assertTrue(channels.isNotEmpty())
        // signed in: the log-out row is there
        assertTrue(10 in types)
    }

    @Test
    fun avatarUpload_storesThePictureAndTheMemberInfoNamesIt() {
        MemberTestSupport.signIn(app, "avatar" + System.nanoTime())
        val picture = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3, 4)
        // A null result means the member info reload was requested and no error came back.
        assertNull(uploadAvatar(picture))

        LoginPresenterCompl(app, null).getMemberInfo()
        // getMemberInfo stores the info asynchronously, so the test polls the stored fbPicture
        // until it is filled.
        MemberTestSupport.waitFor { MemberTestSupport.memberInfo(app)?.getObject?.fbPicture.orEmpty().isNotEmpty() }
        val url = MemberTestSupport.memberInfo(app)!!.getObject!!.fbPicture!!
        assertTrue(url, url.contains("/uploads/avatar_"))
        // Fetching the stored URL and comparing bytes shows that the server kept exactly the bytes
        // that were sent.
        assertTrue(picture.contentEquals(URL(url).readBytes()))
    }

    @Test
    fun avatarUpload_aTokenDueForRenewalIsRenewedAndTheNewOneSent() {
        MemberTestSupport.signIn(app, "avatar" + System.nanoTime())
        // a token the server has let go, due for renewal
        MemberTestSupport.changeMemberToken(app) { Token = "not-a-token" }
        // Nine minutes is inside the ten-minute renewal window, so the upload succeeds only if the
        // invalid token is renewed before it is sent.
        expiresIn(9)
        assertNull(uploadAvatar(byteArrayOf(1, 2, 3)))
    }

    @Test
    fun logout_clearsTheMemberAndGoesHome() {
        MemberTestSupport.signIn(app, "leaver" + System.nanoTime())
        assertTrue(MemberTestSupport.memberToken(app)?.Token.orEmpty().isNotEmpty())
        // Sign-in has just started an activity, and IntentUtil drops a second start within 200 ms,
        // so this sleep keeps logout's HomeActivity start from being dropped.
        Thread.sleep(250)
        IntentUtil().logout()
        // Runs the main-thread work that logout posts before the stored member is checked.
        MemberTestSupport.idle()
        assertTrue(MemberTestSupport.memberToken(app)?.Token.isNullOrEmpty())
        assertNull(MemberTestSupport.memberInfo(app))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun memberPages_eachMissionOpensLoginOttWithAOneTimeTokenForItsPage() {
        MemberTestSupport.signIn(app, "pages" + System.nanoTime())
        // A set-up HomeActivity is the context that startGoToCertainMemberPage launches from.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Maps each mission key to the member path expected in redirect_uri.
        val missions = mapOf(
            "active" to "Member/Mission", "profile" to "Member", "user_update" to "Member/Account/UserUpdate",
            "from_coin" to "Member/BonusQuery/Transaction", "store" to "Member/BonusPoints/Shop"
        )
        for ((mission, page) in missions) {
            // Each pass clears the previous pass's start and resets the 200 ms guard, so one
            // mission neither counts for the next nor blocks it.
            shadowOf(app).clearNextStartedActivities()
            resetDoubleTap()
            OTTExchangeCompl.startGoToCertainMemberPage(home, mission)
            MemberTestSupport.waitFor { shadowOf(app).peekNextStartedActivity() != null }
            val opened = shadowOf(app).nextStartedActivity
            // The page may arrive as a "url" extra or as the intent's data, so both are accepted.
            val url = Uri.parse(opened.getStringExtra("url") ?: opened.dataString)
            assertEquals("https://member.newsapp.example/Member/Account/LoginOtt", url.toString().substringBefore("?"))
            // The mission is the assertion message, so a failure names the mission that went
            // wrong.
            assertEquals(mission, "https://member.newsapp.example/$page", url.getQueryParameter("redirect_uri"))
            // the one-time token is the server's: it signs the browser in once and goes on to the page
            val c = URL(url.toString()).openConnection() as HttpURLConnection
            // Redirects are not followed, so the 302 status and its Location header can be read
            // directly.
            c.instanceFollowRedirects = false
            assertEquals(302, c.responseCode)
            assertEquals("https://member.newsapp.example/$page", c.getHeaderField("Location"))
        }
    }

    @Test
    fun memberPages_withoutAMemberTokenOpenSignIn() {
        // No sign-in here: prepare cleared the "member" preferences, so no token is stored.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()
        OTTExchangeCompl.startGoToCertainMemberPage(home, "profile")
        MemberTestSupport.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(InvokeLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun tokenRenewal_startsTenMinutesBeforeExpiry_andNotBefore() = runBlocking {
        MemberTestSupport.signIn(app, "renew" + System.nanoTime())
        val issued = MemberTestSupport.memberToken(app)!!
        // Eleven minutes is outside the ten-minute window, so the stored token must stay the one
        // issued.
        expiresIn(11)
        TokenRefreshUtil.checkAndRefreshToken(app)
        assertEquals(issued.Token, MemberTestSupport.memberToken(app)!!.Token)

        // Nine minutes is inside the window, so both the token and the refresh token must be
        // replaced.
        expiresIn(9)
        TokenRefreshUtil.checkAndRefreshToken(app)
        val renewed = MemberTestSupport.memberToken(app)!!
        assertNotEquals(issued.Token, renewed.Token)
        assertNotEquals(issued.RefreshToken, renewed.RefreshToken)
        // the renewed token is the server's: the member calls accept it
        assertTrue(SetnMemberApi.retrofitMemberService.getSanlihToken(renewed.Token, "setn").result)
    }

    @Test
    fun coins_aRefusedMemberTokenLogsTheMemberOut() {
        MemberTestSupport.signIn(app, "refused" + System.nanoTime())
        // a token the server does not know, not yet due for renewal
        MemberTestSupport.changeMemberToken(app) { Token = "not-a-token" }
        // The refused token leads to logout starting HomeActivity, so the double-tap guard is
        // reset first.
        resetDoubleTap()
        val centre = Centre()
        MemberCenterPresenterCompl(app, centre).getAllCoins()
        // The -2 marker shows the refused call took the hidden-coins path.
        MemberTestSupport.waitFor { centre.coins == -2 }
        MemberTestSupport.idle()
        assertTrue(MemberTestSupport.memberToken(app)?.Token.isNullOrEmpty())
        assertNull(MemberTestSupport.memberInfo(app))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** Moves the stored token's ExpiredOn (UTC, as the server writes it) to this many minutes from now. */
    private fun expiresIn(minutes: Int) {
        // UTC keeps the written time from shifting by the device zone, and Locale.ROOT keeps the
        // digits plain. For example, 9 gives now + 540000 ms.
        val f = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        MemberTestSupport.changeMemberToken(app) { ExpiredOn = f.format(Date(System.currentTimeMillis() + minutes * 60_000L)) }
    }

    /**
     * Uploads a picture as the member centre does. Null once the member info reloads after the
     * upload, else the error shown.
     */
    private fun uploadAvatar(picture: ByteArray): String? {
        var reloaded = false
        var error: String? = null
        // The presenter's context and view are set through apply before ChangeMemberAvatar runs,
        // because its callbacks go to that view.
        ChangeMemberAvatarPresenterCmpl().apply {
            mContext = app
            mChangeMemberAvatarView = object : MemberView.ChangeMemberAvatarView {
                override fun closeMessageDialog() {}
                override fun getMemberInfo() { reloaded = true }
                override fun changeMemberAvatarError(message: String?) { error = message }
                override fun setErrorMessage(message: String) {}
            }
        }.ChangeMemberAvatar(hashMapOf("file" to Base64.getEncoder().encodeToString(picture)))
        // Waits for either outcome: the reload callback or an error.
        MemberTestSupport.waitFor { reloaded || error != null }
        return error
    }

    /** IntentUtil drops a second start within 200 ms. */
    private fun resetDoubleTap() {
        // lastClickTime is static, hence setLong(null, …); setting it to 0 places the last start
        // far enough back that the next start passes the guard.
        IntentUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }
}
