/*
 * Opens NewsDetailActivity on articles that StubServer serves and checks what the screen shows.
 * waitFor polls the whole view tree, lays it out by hand and collects every visible text, until
 * the expected text appears. The tests cover paging to the next id, the font dialog surviving
 * recreation, opening related and ranked stories, the cover ad's dismiss listener, and the retry
 * view for an unknown id. setUp loads the basic settings before any activity starts, clears the
 * "member" preferences and starts androidx.startup's provider.
 */
package com.renmetix.newsapp.newsdetail

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.been.news.BaseNewsDetailModel
import com.renmetix.newsapp.custom.dialog.CoverAdDialog
import com.renmetix.newsapp.newsdetail.adapter.NewsDetailAdapter
import com.renmetix.newsapp.utils.TempData
import com.renmetix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The article screen against the stand-in: the opened id shows its title and body, a swipe the next id;
 * an id the server does not know shows the retry view.
 */
@RunWith(RobolectricTestRunner::class)
class NewsDetailActivityTest {
    /**
     * A getter, so each use asks ApplicationProvider for the current test's Application.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        // The basic settings are fetched synchronously and stored in TempData, so they are in
        // place before any article screen reads them.
        TempData.mBasicSettingModel = runBlocking { SetnNewsApi.getRetrofitService().getBasicSetting() }
        app.getSharedPreferences("member", Context.MODE_PRIVATE).edit().clear().commit()
        TempData.aesKey = ""
        // Robolectric installs no content provider of the manifest: androidx.startup's provider is
        // started as Android starts it, and initialises WorkManager from the manifest's meta-data.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.renmetix.newsapp.androidx-startup")
    }

    /**
     * Walks the tree depth-first and collects text in drawing order. A view that is not VISIBLE is
     * skipped together with all its children.
     */
    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * Checks every 30 ms for up to 15 s. Each pass idles the main looper and lays out the window
     * at 1080×1920. The pass returns the texts it saw as soon as one contains `what`; otherwise
     * the last texts seen go into the failure message.
     */
    private fun ActivityScenario<NewsDetailActivity>.waitFor(what: String): List<String> {
        val until = System.currentTimeMillis() + 15_000
        var seen: List<String> = emptyList()
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            onActivity {
                // Robolectric lays out only on a frame; the pages' lists bind their rows on layout.
                val root = it.window.decorView
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 1920)
                seen = texts(root)
            }
            if (seen.any { it.contains(what) }) return seen
            Thread.sleep(30)
        }
        throw AssertionError("'$what' not shown; shown: $seen")
    }

    @Test
    fun anArticleShowsItsTitleAndBody_andASwipeShowsTheNextId() {
        // Opens id 1001 with the ids 1001 and 1002 to page through.
        val bundle = NewsDetailActivity.getNewsDetailBundle(1001, arrayListOf(1001, 1002))
        val intent = Intent(app, NewsDetailActivity::class.java).putExtras(bundle)
        ActivityScenario.launch<NewsDetailActivity>(intent).use { scenario ->
            scenario.waitFor("Parliament raises questions")
            scenario.waitFor("officials said")

            // Moves to page 1 without animation, which loads the article for id 1002.
            scenario.onActivity { it.findViewById<ViewPager2>(R.id.vpNewsDetail).setCurrentItem(1, false) }
            val shown = scenario.waitFor("Typhoon ends early")
            assertTrue(shown.toString(), shown.any { it.contains("Typhoon ends early") })
        }
    }

    @Test
    fun theFontSizeDialogComesBackAfterARotation_andItsChoiceIsStored() {
        val intent = Intent(app, NewsDetailActivity::class.java)
            .putExtras(NewsDetailActivity.getNewsDetailBundle(1001, arrayListOf(1001)))
        ActivityScenario.launch<NewsDetailActivity>(intent).use { scenario ->
            scenario.waitFor("officials said")
            scenario.onActivity { it.findViewById<View>(R.id.imgDetailTextSize).performClick() }
            // The looper is idled so the dialog is shown before the activity is recreated.
            shadowOf(Looper.getMainLooper()).idle()
            // The fragment manager rebuilds the shown dialog through its no-argument constructor.
            scenario.recreate()
            scenario.onActivity { activity ->
                val dialog = (activity.supportFragmentManager.findFragmentByTag("A") as FontSizeDialog).dialog as AlertDialog
                // Picking item 3 stores level 3.
                dialog.listView.performItemClick(null, 3, 3L)
            }
            assertEquals(3, app.getSharedPreferences("Setting", Context.MODE_PRIVATE).getInt("PREF_FontSize", -1))
        }
    }

    @Test
    fun aRelatedRowAndAMostReadRowOpenTheirStoriesWithTheirListsIds() {
        // No id list is given, so the ids that are passed on come from the tapped row's own list.
        val intent = Intent(app, NewsDetailActivity::class.java).putExtras(NewsDetailActivity.getNewsDetailBundle(1001, null))
        ActivityScenario.launch<NewsDetailActivity>(intent).use { scenario ->
            scenario.waitFor("Most read")
            scenario.onActivity { activity ->
                val list = activity.findViewById<RecyclerView>(R.id.recyclerDetail)
                val adapter = list.adapter as NewsDetailAdapter
                // Scrolls through the positions until a bound row contains the view `id`.
                // firstNotNullOf throws if no row does.
                fun rowOf(id: Int): View = (0 until adapter.itemCount).firstNotNullOf { pos ->
                    list.scrollToPosition(pos)
                    list.layout(0, 0, 1080, 1920)
                    list.findViewHolderForAdapterPosition(pos)?.itemView?.takeIf { it.findViewById<View>(id) != null }
                }
                // Each call consumes the last started intent, so it reads only the start caused by
                // the click before it.
                fun opened(): Pair<Int, List<Int>> = shadowOf(app).nextStartedActivity.let {
                    it.getIntExtra(NewsDetailEnum.NEWS_ID, -1) to it.getIntegerArrayListExtra(NewsDetailEnum.NEWS_ID_ARRAY)!!
                }
                // The adapter's list under key 900 is read here as the related rows.
                val related = adapter.mNewsDetailList[900]!!.map { (it.item as BaseNewsDetailModel) }
                val relatedRow = rowOf(R.id.tvListSmallTitle)
                assertEquals(related[0].shortSlug, relatedRow.findViewById<TextView>(R.id.tvListSmallTitle).text.toString())
                relatedRow.performClick()
                assertEquals(related[0].newsID to related.map { it.newsID }, opened())

                Thread.sleep(250) // IntentUtil drops a second start within 200 ms
                // Key 1300 holds a single entry, whose item is the whole ranked list.
                val ranked = adapter.mNewsDetailList[1300]!!.single().item as List<*>
                // The second row of the inner ranked list.
                val second = rowOf(R.id.recyclerRankPopularView).findViewById<RecyclerView>(R.id.recyclerRankPopularView).findViewHolderForAdapterPosition(1)!!.itemView
                assertEquals((ranked[1] as BaseNewsDetailModel).newSlug, second.findViewById<TextView>(R.id.tvNewsContentRankTitle).text.toString())
                second.performClick()
                assertEquals((ranked[1] as BaseNewsDetailModel).newsID to ranked.map { (it as BaseNewsDetailModel).newsID }, opened())
            }
        }
    }

    @Test
    fun closingTheCoverAd_reachesTheArticlesDismissListener() {
        val intent = Intent(app, NewsDetailActivity::class.java)
            .putExtras(NewsDetailActivity.getNewsDetailBundle(1001, arrayListOf(1001)))
        ActivityScenario.launch<NewsDetailActivity>(intent).use { scenario ->
            var told = false
            // As the article sets it up: its dismiss listener gives swiping back.
            scenario.onActivity { CoverAdDialog(it).apply { setOnDismissListener { told = true }; show(); dismiss() } }
            // The looper is idled so the posted dismiss callback runs before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(told)
        }
    }

    @Test
    fun anUnknownId_showsTheRetryView() {
        // StubServer does not know id 999999.
        val intent = Intent(app, NewsDetailActivity::class.java).putExtras(NewsDetailActivity.getNewsDetailBundle(999999, null))
        ActivityScenario.launch<NewsDetailActivity>(intent).use { scenario ->
            val shown = scenario.waitFor("Retry")
            // The retry view shows the text "404" exactly, as a separate text.
            assertTrue(shown.toString(), "404" in shown)
        }
    }
}
