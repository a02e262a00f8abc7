package com.renmetix.newsapp.member

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.member.compl.ChangeMemberAvatarPresenterCmpl
import com.renmetix.newsapp.member.compl.LoginPresenterCompl
import com.renmetix.newsapp.member.compl.MemberCenterPresenterCompl
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.util.Base64

/**
 * The signed-in member against the stand-in: the centre's rows and coins, a new avatar, log out.
 */
@RunWith(RobolectricTestRunner::class)
class MemberCentreTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        MemberTestSupport.prepare(app)
    }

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
        MemberTestSupport.waitFor { centre.rows != null && centre.coins != null }
        // the stand-in starts a new member with 100 coins (GetCoins answered, not the error path)
        assertEquals(100, centre.coins)
        val types = centre.rows!!.map { it.type }
        val channels = centre.rows!!.first { it.type == 7 }.item as List<*>
        assertTrue(channels.isNotEmpty())
        // signed in: the log-out row is there
        assertTrue(10 in types)
    }

    @Test
    fun avatarUpload_storesThePictureAndTheMemberInfoNamesIt() {
        MemberTestSupport.signIn(app, "avatar" + System.nanoTime())
        var reloaded = false
        var error: String? = null
        val picture = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3, 4)
        ChangeMemberAvatarPresenterCmpl().apply {
            mContext = app
            mChangeMemberAvatarView = object : MemberView.ChangeMemberAvatarView {
                override fun closeMessageDialog() {}
                override fun getMemberInfo() { reloaded = true }
                override fun changeMemberAvatarError(message: String?) { error = message }
                override fun setErrorMessage(message: String) {}
            }
        }.ChangeMemberAvatar(hashMapOf("file" to Base64.getEncoder().encodeToString(picture)))
        MemberTestSupport.waitFor { reloaded || error != null }
        assertNull(error)

        LoginPresenterCompl(app, null).getMemberInfo()
        MemberTestSupport.waitFor { MemberTestSupport.memberInfo(app)?.getObject?.fbPicture.orEmpty().isNotEmpty() }
        val url = MemberTestSupport.memberInfo(app)!!.getObject!!.fbPicture!!
        assertTrue(url, url.contains("/uploads/avatar_"))
        assertTrue(picture.contentEquals(URL(url).readBytes()))
    }

    @Test
    fun logout_clearsTheMemberAndGoesHome() {
        MemberTestSupport.signIn(app, "leaver" + System.nanoTime())
        assertTrue(MemberTestSupport.memberToken(app)?.Token.orEmpty().isNotEmpty())
        Thread.sleep(250)
        IntentUtil().logout()
        MemberTestSupport.idle()
        assertTrue(MemberTestSupport.memberToken(app)?.Token.isNullOrEmpty())
        assertNull(MemberTestSupport.memberInfo(app))
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
