/*
 * Exercises the three share paths under Robolectric: ShareMgr's system chooser, FBMgr and LineMgr
 * when their apps are installed, and FBMgr falling back to the store page when its app is absent.
 * Each test takes the intent the activity started from the shadow's queue and checks its action,
 * type, data or package.
 */
package com.renmetix.newsapp.newsdetail

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareMgrTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The title mixes non-ASCII text with an ampersand, so the query-parameter and Uri.encode
     * comparisons below pass only if the text survives encoding intact.
     */
    private val title = "颱風 & 豪雨"
    private val url = "https://www.newsapp.example/News.aspx?NewsID=1001"

    /**
     * Registers a package with the shadow package manager so the share helpers see that app as
     * installed; only facebookAndLineGetTheirLinks calls it, so in the other tests neither app
     * exists.
     */
    private fun install(pkg: String) {
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
    }

    @Test
    fun shareSheetCarriesTitleAndUrl() {
        ShareMgr().share(activity, title, url)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("$title\n$url", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun facebookAndLineGetTheirLinks() {
        install("com.facebook.katana")
        install("jp.naver.line.android")
        FBMgr().shareToFB(activity, title, url)
        val fb = shadowOf(activity).nextStartedActivity.data!!
        assertEquals("www.facebook.com", fb.host)
        assertEquals(url, fb.getQueryParameter("u"))
        assertEquals(title, fb.getQueryParameter("quote"))

        LineMgr().shareToLine(activity, title, url)
        val line = shadowOf(activity).nextStartedActivity.data!!
        assertEquals("line", line.scheme)
        assertEquals("/text/" + Uri.encode("$title\n$url"), line.encodedPath)
    }

    @Test
    fun withoutTheAppTheStorePageOpens() {
        FBMgr().shareToFB(activity, title, url)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("com.android.vending", store.`package`)
        assertTrue(store.data.toString().endsWith("id=com.facebook.katana"))
    }
}
