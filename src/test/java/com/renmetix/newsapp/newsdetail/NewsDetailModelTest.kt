package com.renmetix.newsapp.newsdetail

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.base.BaseFormatModel
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.launchSafe
import androidx.lifecycle.viewModelScope
import com.renmetix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The article screen's model against the stand-in server: the body fetch (title, time, text), the
 * CBC reading points (check, wait, record once), the interstitial counter, and an unknown id.
 */
@RunWith(RobolectricTestRunner::class)
class NewsDetailModelTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        TempData.mBasicSettingModel = runBlocking { SetnNewsApi.getRetrofitService().getBasicSetting() }
        app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().clear().commit()
        // as after the start: the AES key not fetched yet (empty), so the page fetches it first
        TempData.aesKey = ""
    }

    private fun <T> LiveData<T>.await(): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    private fun items(map: Map<Int, ArrayList<BaseFormatModel>>, key: Int) = map[key].orEmpty().map { it.item }

    @Test
    fun anArticleFromTheStandInShowsItsTitleTimeAndBody_andAnUnknownIdTheError() {
        val vm = NewsDetailViewModel(app)
        vm.newsId = 1001
        vm.viewModelScope.launchSafe { vm.getNewsDetail(1001, emptyList(), false) }
        val content = vm.newsContent.await()
        assertEquals(listOf("Parliament raises questions"), items(content, 200))
        assertEquals(listOf("2024/05/20 11:47:00"), items(content, 300))
        val body = content[500].orEmpty().filter { it.type == 600 }.map { it.item as String }
        assertTrue(body.toString(), body.first().startsWith("Parliament raises questions, officials said"))
        // the share buttons and the toolbar get the article's title, link and category
        @Suppress("UNCHECKED_CAST")
        val share = vm.shareInfo.await() as Map<String, Any?>
        assertEquals("Parliament raises questions", share["title"])
        assertTrue(share["shareUrl"].toString().contains("1001"))
        assertEquals("Politics", vm.newsToolbarTitle.await())
        assertNull(vm._newsDetailApiError.value)

        val missing = NewsDetailViewModel(app)
        missing.viewModelScope.launchSafe { missing.getNewsDetail(424242, emptyList(), false) }
        assertEquals("404", missing._newsDetailApiError.await())
        assertNull(missing.newsContent.value)
    }

    @Test
    fun aSignedInMemberGetsThePointsOfANewsOnceAfterTheWait() {
        // a signed-in member: the Keycloak access token whose subject the points are kept for
        val payload = Base64.encodeToString("{\"sub\":\"member-7\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        app.getSharedPreferences("member", Context.MODE_PRIVATE).edit()
            .putString("keycloak", "{\"access_token\":\"h.$payload.s\"}").commit()
        val cbc = NewsDetailViewModel(app).getValidCbcWatchNewsModel()
        assertNotNull("the stand-in's running activity", cbc)
        assertEquals(11, cbc!!.paramId)

        val vm = NewsDetailViewModel(app)
        vm.newsId = 1002
        vm.viewModelScope.launchSafe { vm.getNewsDetail(1002, emptyList(), false) }
        // can append: the page counts down the activity's stay seconds
        assertEquals(cbc.staySec, vm._initDetailListSec.await())
        assertTrue(TempData.aesKey!!.isNotEmpty())
        // after the wait the fragment records the points
        vm.recordCBCPointApi(1002)
        assertEquals(true, vm._setCBCPointRecordStatus.await())

        // already read: a second visit counts nothing down and records nothing
        val again = NewsDetailViewModel(app)
        again.viewModelScope.launchSafe { again.getNewsDetail(1002, emptyList(), false) }
        assertEquals(-1, again._initDetailListSec.await())
        again.recordCBCPointApi(1002)
        assertEquals(false, again._setCBCPointRecordStatus.await())
    }

    @Test
    fun theInterstitialIsAnnouncedOnTheConfiguredPagesOnlyOnce() {
        val launchAd = TempData.mBasicSettingModel!!.basicSetting.launchAd
        TempData.mBasicSettingModel = TempData.mBasicSettingModel!!.copy(
            basicSetting = TempData.mBasicSettingModel!!.basicSetting.copy(
                launchAd = launchAd.copy(InterstitialFrequency = "2,4", InterstitialCircle = 600)
            )
        )
        val service = Robolectric.buildService(ShowCoverAdService::class.java).create().get()
        val shown = ArrayList<Int>()
        for (page in 1..5) {
            val before = shadowOf(app).broadcastIntents.count { it.action == "com.renmetix.newsapp.newsDetail" }
            service.onStartCommand(Intent(), 0, page)
            val after = shadowOf(app).broadcastIntents.count { it.action == "com.renmetix.newsapp.newsDetail" }
            if (after > before) shown.add(page)
        }
        assertEquals(listOf(2, 4), shown)
        // clearing the count starts again without counting that start; page 2 was used up
        service.onStartCommand(Intent().putExtra("isNeedToClearPage", true), 0, 6)
        service.onStartCommand(Intent(), 0, 7)
        service.onStartCommand(Intent(), 0, 8)
        assertFalse(shadowOf(app).broadcastIntents.count { it.action == "com.renmetix.newsapp.newsDetail" } > 2)
    }
}
