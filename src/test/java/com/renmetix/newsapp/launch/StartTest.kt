/*
 * Runs the app's launch path under Robolectric against StubServer. LaunchActivity is built with a
 * launch intent, and the test waits until its LaunchViewModel holds the welcome ad. The main
 * looper is then advanced past the splash countdown, and HomeActivity is built from the intent the
 * splash started. State in TempData and IntentUtil's last start time is cleared before each test.
 * idle() advances looper time, while waitFor() polls in wall time for background network results.
 */
package com.renmetix.newsapp.launch

import com.renmetix.newsapp.newsdetail.NewsDetailActivity
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.renmetix.app.settools.api.DataParser
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.response.GetBasicSettingResponse
import com.renmetix.newsapp.custom.NeedUpdateDialog
import com.renmetix.newsapp.custom.dialog.LeaveDialog
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.utils.HandlerUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.TempData
import com.renmetix.newsapp.utils.TutorialsUtil
import com.renmetix.newsapp.webview.WebViewActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The program's start, launched as the launcher launches it: LaunchActivity against the stand-in
 * server, its countdown, then HomeActivity with what the splash hands over.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The TempData fields are assigned statically and read by the tests below, so each test
        // starts them at null or false.
        StubServer.ensureStarted()
        // Granted so the launch does not stop on the notification permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        TempData.mBasicSettingModel = null
        TempData.mostReadNewsData = null
        TempData.homePageActivityAlive = false
        forgetLastStart()
    }

    @Test
    fun start_splashCountsDownToHomeWithTheStandInsData() {
        // The launcher's own intent, with no data and no extras.
        val home = startToHome(Intent(app, LaunchActivity::class.java))
        val menu = home.binding.bottomNavHomeBottomBar.menu
        val tabs = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        val headlines = TempData.mostReadNewsData.orEmpty().map { it.title }
        println("Reached: ${home.javaClass.simpleName}; tabs: $tabs")
        headlines.take(5).forEachIndexed { i, t -> println("  most read ${i + 1}: $t") }
        // The bottom bar has five items, and the member item is titled by bb_member.
        assertEquals(5, tabs.size)
        assertEquals(app.getString(R.string.bb_member), menu.findItem(R.id.item_member).title)
        assertTrue("no most-read news from the stand-in", headlines.isNotEmpty())
        assertNotNull(TempData.mBasicSettingModel)
        // The member tab: HomeViewModel.handleItemReselect navigates and hides the watermark.
        home.binding.bottomNavHomeBottomBar.selectedItemId = R.id.item_member
        // 100 ms of looper time lets the reselect handling run.
        idle(100)
        assertEquals(View.GONE, home.binding.ivWaterMark.visibility)
    }

    @Test
    fun forcedUpdate_promptHasNoCancelAndHoldsTheCountdown() {
        // setup() drives the splash to resumed, and its countdown may start once the welcome ad
        // arrives.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        waitFor { ViewModelProvider(launch)[LaunchViewModel::class.java].welcomeAd.value != null }
        Thread.sleep(250)
        // A forced-update response is made from the real one. The basic setting is fetched and
        // turned into JSON, its androidBehavior value "0" is replaced by "3", and the JSON is
        // parsed back, so everything else stays as the server sent it.
        val forced = DataParser.gson.fromJson(
            DataParser.gson.toJson(runBlocking { SetnNewsApi.retrofitService.getBasicSetting() })
                .replace("\"androidBehavior\":\"0\"", "\"androidBehavior\":\"3\""),
            GetBasicSettingResponse::class.java
        )
        ViewModelProvider(launch)[LaunchViewModel::class.java].handleBasicSetting(launch, forced)
        // idle(0) runs what is already queued, which includes showing the dialog.
        idle(0)
        val dialog = ShadowDialog.getLatestDialog() as NeedUpdateDialog
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.binding.cvCancelUpdate.visibility)
        // Five seconds of looper time is more than the 4 seconds homeController gives the
        // countdown, yet no activity may start.
        idle(5000)
        assertNull("the forced prompt let the splash go on", shadowOf(app).nextStartedActivity)
    }

    @Test
    fun interruptedPermissionRequest_splashStillGoesOnToHome() {
        // Undoes the grant from setUp for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // the system cancels the request and hands back empty results
        launch.onRequestPermissionsResult(100, emptyArray(), IntArray(0))
        waitFor { ViewModelProvider(launch)[LaunchViewModel::class.java].welcomeAd.value != null }
        // The start time is cleared just before the countdown ends, so IntentUtil's 200 ms guard
        // does not drop the start of HomeActivity.
        forgetLastStart()
        idle(4000)
        // The ?. chain turns "nothing started" into a null mismatch instead of a
        // NullPointerException.
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun leaveDialog_opensTheStoryItShows() {
        val home = startToHome(Intent(app, LaunchActivity::class.java))
        // The leave dialog shows a most-read story, so the list must have arrived first.
        waitFor { !TempData.mostReadNewsData.isNullOrEmpty() }
        // Back goes through the dispatcher, so the activity's registered callback handles it.
        home.onBackPressedDispatcher.onBackPressed()
        idle(0)
        val dialog = ShadowDialog.getLatestDialog() as LeaveDialog
        assertTrue(dialog.isShowing)
        // The story the dialog holds must match the title the dialog displays.
        val story = dialog.mBaseNewsModel!!
        assertEquals(story.title, dialog.binding.title.text.toString())
        forgetLastStart()
        dialog.binding.contentLayout.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, opened.component?.className)
        // A default of -1 makes a missing extra fail the comparison.
        assertEquals(story.newsID, opened.getIntExtra("newsId", -1))
    }

    @Test
    fun backWithAnEmptyMostReadList_leavesWithoutTheDialog() {
        val home = startToHome(Intent(app, LaunchActivity::class.java))
        // An empty list replaces the loaded one right before back is pressed, so the activity
        // finishes instead of showing the dialog.
        TempData.mostReadNewsData = arrayListOf()
        home.onBackPressedDispatcher.onBackPressed()
        idle(0)
        assertTrue(home.isFinishing)
    }

    @Test
    fun deepLink_passesThroughTheSplashAndOpensTheStory() {
        // the system hands a tapped link to the activity whose filter takes it
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.news.example/News.aspx?NewsID=1234"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity matches the manifest's intent filters, showing that LaunchActivity takes
        // these links.
        val taker = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(LaunchActivity::class.java.name, taker.name)
        // Aiming the intent at the resolved component lets Robolectric build the activity as it
        // would be delivered.
        link.setClassName(taker.packageName, taker.name)
        val home = startToHome(link)
        // The splash hands the link on to HomeActivity as its url extra.
        assertEquals("https://www.news.example/News.aspx?NewsID=1234", home.intent.getStringExtra("url"))
        forgetLastStart()
        // HomeActivity hands the link on through HandlerUtil's handler 200 ms later.
        var opened: Intent? = null
        waitFor {
            // HandlerUtil's handler may run on a looper of its own, so each round advances both it
            // and the main looper. The first started intent found is kept across rounds.
            shadowOf(HandlerUtil.handler.looper).idleFor(Duration.ofMillis(100))
            idle(100)
            opened = opened ?: shadowOf(app).nextStartedActivity
            opened != null
        }
        assertEquals(NewsDetailActivity::class.java.name, opened!!.component?.className)
        assertEquals(1234, opened!!.getIntExtra("newsId", -1))
    }

    @Test
    fun appLinkWithoutTarget_isDroppedQuietly() {
        // A custom-scheme link with no target starts nothing.
        IntentUtil().startUrl("setn://open")
        assertNull(shadowOf(app).nextStartedActivity)
        // A web address without an id still opens (in the WebView when Chrome is absent).
        forgetLastStart()
        IntentUtil().startUrl("https://example.org/about")
        assertEquals(WebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun watermark_showsOnHomeAndItsTapOpensTheStory() {
        val home = startToHome(Intent(app, LaunchActivity::class.java))
        val mark = home.binding.ivWaterMark
        // The stand-in's overall info carries the watermark; Glide draws its image.
        waitFor { mark.drawable is BitmapDrawable }
        assertEquals(View.VISIBLE, mark.visibility)
        forgetLastStart()
        mark.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, opened.component?.className)
        assertEquals(1004, opened.getIntExtra("newsId", -1))
        // HomeViewModel.hideWaterMark: the member tab hides it, the other tabs show it again.
        home.binding.bottomNavHomeBottomBar.selectedItemId = R.id.item_member
        idle(100)
        assertEquals(View.GONE, mark.visibility)
        home.binding.bottomNavHomeBottomBar.selectedItemId = R.id.home
        idle(100)
        assertEquals(View.VISIBLE, mark.visibility)
    }

    @Test
    fun firstStart_showsTheTutorialOnceThenAsksForTheCoverAd() {
        // The tutorial's done state is kept under PREF_Teaching in the "Setting" preferences.
        val setting = app.getSharedPreferences("Setting", Context.MODE_PRIVATE)
        // Home gains window focus, after which the tutorial is the latest dialog.
        val first = homeController(Intent(app, LaunchActivity::class.java)).windowFocusChanged(true)
        val tutorial = ShadowDialog.getLatestDialog() as TutorialsUtil
        assertTrue(tutorial.isShowing)
        tutorial.findViewById<View>(R.id.skip).performClick()
        idle(0)
        assertFalse(tutorial.isShowing)
        assertTrue(setting.getBoolean("PREF_Teaching", false))
        // The cover ad is asked for once the ads SDK is up; the ad stand-in answers no fill.
        waitFor { first.get().coverAdDialog != null }
        // One second of looper time for the no-fill answer to be handled; the dialog exists but is
        // not showing.
        idle(1000)
        assertFalse(first.get().coverAdDialog!!.isShowing)
        // The first home is torn down before the app is started a second time.
        first.pause().stop().destroy()

        homeController(Intent(app, LaunchActivity::class.java)).windowFocusChanged(true)
        // The only tutorial ever shown is the first one: the second start, with PREF_Teaching set,
        // shows none.
        assertEquals(listOf(tutorial), ShadowDialog.getShownDialogs().filterIsInstance<TutorialsUtil>())
    }

    /** Runs the splash until it has started HomeActivity, then builds that activity from the intent. */
    private fun startToHome(launchIntent: Intent): HomeActivity = homeController(launchIntent).get()

    /**
     * Returns the controller rather than the activity, so callers can drive further lifecycle
     * steps such as window focus and destroy.
     */
    private fun homeController(launchIntent: Intent): ActivityController<HomeActivity> {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launchIntent).setup()
        // The countdown starts once the stand-in's basic setting (and its welcome ad) arrived.
        waitFor { ViewModelProvider(launch.get())[LaunchViewModel::class.java].welcomeAd.value != null }
        // Cleared before the countdown runs, so the start of home does not fall within 200 ms of
        // an earlier start.
        forgetLastStart()
        // Four seconds of looper time for the splash countdown to run out.
        idle(4000)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        // The splash must finish itself when it hands over.
        assertTrue(launch.get().isFinishing)
        // next is the very intent the splash started, extras included, so home sees what the
        // splash handed over.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        idle(0)
        return home
    }

    // IntentUtil's double-tap guard drops a start within 200 ms (of the test's virtual clock) of the
    // one before: the splash's start of home, or the last test's.
    private fun forgetLastStart() {
        // lastClickTime is read as a static field, since setLong gets a null receiver. Setting it
        // to 0 makes the next start look long after the last one.
        IntentUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    private fun idle(ms: Long) {
        // Advances the paused main looper's clock by ms and runs every task that falls due; 0 runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Polls for up to 15 seconds of wall time, sleeping 50 ms and running due main-looper tasks
     * between checks. The final assertTrue checks the condition once more, so a timeout fails with
     * "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle(0)
        }
        assertTrue("timed out", condition())
    }
}
