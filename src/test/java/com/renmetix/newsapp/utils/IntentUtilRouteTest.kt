/*
 * Checks IntentUtil.startUrl's routing. Each url is passed in, and the intent it starts is read
 * back from the application's shadow to check the target class and extras. The helper clears the
 * static lastClickTime first, so calls made in quick succession are not dropped. The cases cover
 * news, live, topic, photo and campaign links, OpenMode values for the in-app page or a Chrome
 * Custom Tab, and an app link that opens nothing.
 */
package com.renmetix.newsapp.utils

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The link router: which screen each kind of link opens, with what it passes. */
@RunWith(RobolectricTestRunner::class)
class IntentUtilRouteTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun open(url: String): Intent? {
        // The double-tap guard would drop a second start within 200 ms.
        IntentUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        IntentUtil().startUrl(url)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachKindOfLinkOpensItsScreen() {
        // The NewsID query value becomes the int extra newsId.
        val news = open("https://www.news.example/News.aspx?NewsID=1234")!!
        assertEquals("com.renmetix.newsapp.newsdetail.NewsDetailActivity", news.component?.className)
        assertEquals(1234, news.getIntExtra("newsId", -1))

        // Both LiveID and DetailID are passed on as int extras.
        val live = open("https://www.news.example/m/Live.aspx?LiveID=55&DetailID=7")!!
        assertEquals("com.renmetix.newsapp.programme.content.ProgrammeContentActivity", live.component?.className)
        assertEquals(55, live.getIntExtra("live_id", -1))
        assertEquals(7, live.getIntExtra("detail_id", -1))
        // "newslive" holds "news", yet it is the live page.
        val newsLive = open("https://www.news.example/m/NewsLive.aspx?LiveID=56")!!
        assertEquals("com.renmetix.newsapp.programme.content.ProgrammeContentActivity", newsLive.component?.className)
        assertEquals(56, newsLive.getIntExtra("live_id", -1))

        val topic = open("https://www.news.example/Klist.aspx?ProjectID=501")!!
        assertEquals("com.renmetix.newsapp.topic.content.TopicContentListActivity", topic.component?.className)
        assertEquals(501, topic.getIntExtra("topic_id", -1))

        val photos = open("https://www.news.example/Photos.aspx?ProjectID=9")!!
        assertEquals("com.renmetix.newsapp.photo_series.content.PhotoContentActivity", photos.component?.className)
        // photo_id comes back as a Serializable equal to the Integer 9.
        assertEquals(9, photos.getSerializableExtra("photo_id"))

        // The campaign id comes from the path segment and the type from the gameType query value.
        val campaign = open("https://www.news.example/api/game/campaign/301?gameType=2")!!
        assertEquals("com.renmetix.newsapp.event.activity.EventActivity", campaign.component?.className)
        assertEquals(301, campaign.getIntExtra("event_id", -1))
        assertEquals(2, campaign.getIntExtra("event_type", -1))
    }

    @Test
    fun openModeChoosesTheInAppPageOrTheBrowser() {
        // OpenMode=2 sends even a news link to WebViewActivity instead of the article screen.
        val inApp = open("https://www.news.example/News.aspx?NewsID=1234&OpenMode=2")!!
        assertEquals("com.renmetix.newsapp.webview.WebViewActivity", inApp.component?.className)

        // OpenMode=1 opens Chrome's Custom Tab, or the in-app page when Chrome is not installed.
        assertEquals("com.renmetix.newsapp.webview.WebViewActivity",
            open("https://www.news.example/News.aspx?NewsID=1234&OpenMode=1")!!.component?.className)
        // Installing a package named com.android.chrome in the shadow package manager makes
        // OpenMode=1 open the Custom Tab.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.chrome" })
        val tab = open("https://www.news.example/News.aspx?NewsID=1234&OpenMode=1")!!
        assertEquals("com.android.chrome", tab.`package`)
        assertEquals("https://www.news.example/News.aspx?NewsID=1234&=1", tab.dataString)

        // An app link without a target opens nothing.
        assertNull(open("setn://open"))
    }
}
