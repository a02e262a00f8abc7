/*
 * Opens the topic tab, a topic's articles, the photo series, their gallery and the in-app web
 * page, using data from StubServer. Each test builds its activity with Robolectric, then polls
 * with waitFor, which sleeps and drains the main looper until its condition holds or 15 seconds
 * pass. Activities started by the code under test are read back from the application's shadow with
 * nextStartedActivity. Their component and extras are checked, and some are then built in turn.
 * TopicContentListViewModel is also driven directly to check paging, refresh and errors.
 */
package com.renmetix.newsapp.topic

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.renmetix.newsapp.R
import com.renmetix.newsapp.home.HomeActivity
import com.renmetix.newsapp.photo_series.PhotoSeriesActivity
import com.renmetix.newsapp.photo_series.PhotoSeriesPageFragment
import com.renmetix.newsapp.photo_series.content.PhotoContentActivity
import com.renmetix.newsapp.photo_series.list.PhotoSeriesListAdapter
import com.renmetix.newsapp.photo_series.list.PhotoSeriesListFragment
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.newsdetail.NewsDetailEnum
import com.renmetix.newsapp.topic.content.TopicContentListActivity
import com.renmetix.newsapp.topic.content.TopicContentListViewModel
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.webview.WebViewActivity
import com.renmetix.stubserver.StubServer
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The topic tab, a topic's articles, the photo series and their gallery, and the in-app web page,
 * each opened as the program opens it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class TopicPhotoWebTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubServer.ensureStarted()
    }

    @Test
    fun topicTab_listsTheStandInsTopicGroupsAndTheirProjects() {
        // An empty fragment stands for any destination of the graph that cannot be instantiated.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).also {
            // The factory is set before setup, so it is already in place when the navigation graph
            // creates its fragments.
            it.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
            }
        }.setup().get()
        // idle(0) runs what is already queued. The later idle(100) also moves the clock 100 ms
        // ahead, so posts delayed after the tab change run too.
        idle(0)
        home.binding.bottomNavHomeBottomBar.selectedItemId = R.id.project
        idle(100)
        val tabs = home.findViewById<TabLayout>(R.id.tlNoLiveNewsScrollableTab)
        waitFor { tabs.tabCount > 0 }
        // The first tab is the all-topics group, read from its custom tab view.
        assertEquals("All topics", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.btnTabText).text.toString())
        waitFor { home.findViewById<RecyclerView>(R.id.rlNewsListView)?.adapter?.itemCount ?: 0 > 0 }
        val list = home.findViewById<RecyclerView>(R.id.rlNewsListView)
        // The stand-in's three projects (after the banner row when there are banners); the title is
        // cut to the width of 13 wide characters.
        assertTrue(list.adapter!!.itemCount >= 3)
        // Reads only the attached children, so just the rows laid out on screen are checked.
        val titles = texts(list, R.id.tvProjectListTitle)
        assertTrue("projects shown: $titles", titles.first().startsWith("Election 2"))

        // A project's article row opens that article, with the project's articles to swipe through
        val row = (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<RecyclerView>(R.id.recyclerProjectList) }
        // The nested list is measured and laid out by hand at 1080 px wide, so its first child
        // view exists to be clicked.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        row.layout(0, 0, 1080, row.measuredHeight)
        row.getChildAt(0).findViewById<View>(R.id.clListProjectItemLayout).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("com.renmetix.newsapp.newsdetail.NewsDetailActivity", opened.component?.className)
        // The opened article's id must be among the ids passed for swiping.
        assertTrue(opened.getIntegerArrayListExtra(NewsDetailEnum.NEWS_ID_ARRAY)!!.contains(opened.getIntExtra(NewsDetailEnum.NEWS_ID, -1)))
    }

    @Test
    fun topicArticles_listPagesAndATapOpensTheArticle_andShares() {
        val activity = Robolectric.buildActivity(TopicContentListActivity::class.java,
            Intent(app, TopicContentListActivity::class.java).putExtra("topic_id", 501)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerTopicContent)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Topic 501 gives 7 rows on its first page, and the toolbar shows its title.
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals("Election 2024", activity.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())

        // The next page, as the list's end asks for it: the stand-in's topic has no more (10 a
        // page), so that page's news list is empty and the rows stay.
        val viewModel = ViewModelProvider(activity)[TopicContentListViewModel::class.java]
        // getTopicContentList reads contentPage for its request, so advancing it asks for page 1.
        viewModel.contentPage++
        viewModel.getTopicContentList(501)
        // Waits until the first group's newsList is empty; the count staying at 7 shows that an
        // empty page leaves the rows in place.
        waitFor { viewModel._topicContentList.value!![0].newsList.isEmpty() }
        assertEquals(7, list.adapter!!.itemCount)

        // A pull to refresh loads the first page again in place of the rows shown.
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.slTopicContentRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh brings back a non-empty first page, and the count is 7 rather than 14.
        waitFor { viewModel._topicContentList.value!![0].newsList.isNotEmpty() }
        assertEquals(7, list.adapter!!.itemCount)

        list.scrollToPosition(0)
        idle(0)
        Thread.sleep(250)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("com.renmetix.newsapp.newsdetail.NewsDetailActivity", opened.component?.className)
        val firstId = opened.getIntExtra(NewsDetailEnum.NEWS_ID, -1)
        assertTrue(firstId > 0)
        // All 7 article ids of the topic are passed to the detail screen.
        assertEquals(7, opened.getIntegerArrayListExtra(NewsDetailEnum.NEWS_ID_ARRAY)!!.size)

        activity.findViewById<View>(R.id.imgToolbarShare).performClick()
        val share = shadowOf(app).nextStartedActivity
        // Sharing starts a chooser, so the text sits inside the wrapped EXTRA_INTENT; it must hold
        // the topic title and the Project/501 path.
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Election 2024") && text.contains("Project/501"))
    }

    @Test
    fun topicArticles_anotherTopicsPageIsNotServedFromTheFirstTopicsCache() {
        val viewModel = TopicContentListViewModel()
        // Loading topic 501 first leaves its page cached before topic 50 is requested.
        viewModel.getTopicContentList(501)
        waitFor { viewModel._topicContentList.value != null }

        // Topic 50 page 10 after topic 501 page 0: the stand-in has no topic 50, so its page is empty.
        viewModel.contentPage = 10
        viewModel.getTopicContentList(50)
        waitFor { viewModel._contentListApiError.value != null }
        // The expected error text is the literal string "null".
        assertEquals("null", viewModel._contentListApiError.value)
    }

    @Test
    fun unknownTopicOrPhoto_showsTheErrorState() {
        val topic = Robolectric.buildActivity(TopicContentListActivity::class.java,
            Intent(app, TopicContentListActivity::class.java).putExtra("topic_id", 9999)).setup().get()
        val retry = topic.findViewById<View>(R.id.includeTopicContentRetry)
        waitFor { retry.visibility == View.VISIBLE }
        assertEquals(View.GONE, topic.findViewById<View>(R.id.progressBarTopicContentLoad).visibility)
        // Unknown topic 9999: the retry view shows, the progress bar is hidden, and the text is
        // the server-error string.
        assertEquals(app.getString(R.string.app_server_error), retry.findViewById<TextView>(R.id.tv_retry_alert_TV).text.toString())

        val gallery = Robolectric.buildActivity(PhotoContentActivity::class.java,
            Intent(app, PhotoContentActivity::class.java).putExtra("photo_id", 9999)).setup().get()
        // An unknown photo id finishes the gallery and leaves the load-error toast.
        waitFor { gallery.isFinishing }
        assertEquals(app.getString(R.string.load_data_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun photoSeries_listThenTheGalleryShowsThePhotos() {
        val activity = Robolectric.buildActivity(PhotoSeriesActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tlNoLiveNewsScrollableTab)
        // The photo series screen shows exactly two tabs, the first being news photos.
        waitFor { tabs.tabCount == 2 }
        assertEquals("News photos", tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.btnTabText).text.toString())
        // single() fails if the activity holds more than one page fragment.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PhotoSeriesPageFragment>().single()
        // The list fragment is a child of the page fragment, so the wait is on the child fragment
        // manager until one has its view created.
        waitFor { page.childFragmentManager.fragments.filterIsInstance<PhotoSeriesListFragment>().any { it.view != null } }
        val listFragment = page.childFragmentManager.fragments.filterIsInstance<PhotoSeriesListFragment>().first()
        val list = listFragment.binding.rlNewsListView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The series title is read from the adapter's data and then checked against the visible
        // row text.
        val series = (list.adapter as PhotoSeriesListAdapter).currentList
            .filterIsInstance<ViewItems.PhotoSeriesNews>().first().photoSeriesList
        assertEquals("Photo series 1", series.projectTitle)
        assertTrue(texts(list, R.id.tvListBigTitle).contains("Photo series 1"))

        // The row's tap opens the series' url (HomeActivityClickListener case 28): the gallery.
        Thread.sleep(250)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvListBigTitle)?.text == "Photo series 1" }.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(PhotoContentActivity::class.java.name, opened.component?.className)
        val gallery = Robolectric.buildActivity(PhotoContentActivity::class.java, opened).setup().get()
        val pager = gallery.findViewById<ViewPager2>(R.id.vpPhotoContent)
        // The gallery counter starts at 1/4 for the series' 4 photos.
        waitFor { gallery.findViewById<TextView>(R.id.tvImgPhotoContentPagerTV).text.toString() == "1/4" }
        assertEquals(4, pager.adapter!!.itemCount)
        pager.currentItem = 2
        idle(0)
        // Item index 2 shows as 3/4, because the counter is one-based.
        assertEquals("3/4", gallery.findViewById<TextView>(R.id.tvImgPhotoContentPagerTV).text.toString())
    }

    @Test
    fun webPage_loadsTheUrlItWasGivenAndShowsItsTitle() {
        val url = "https://www.news.example/event/app/privacypolicy.html"
        Thread.sleep(250)
        // OpenMode=2 opens the in-app page.
        IntentUtil().startUrl("$url?OpenMode=2", title = "Privacy")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, opened).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // The WebView loads exactly the url extra carried by the intent.
        assertEquals(opened.getStringExtra("url"), shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        // The title passed to startUrl shows first; the title the page reports then replaces it.
        assertEquals("Privacy", activity.supportActionBar!!.title)
        shadowOf(webView).webChromeClient!!.onReceivedTitle(webView, "Privacy policy")
        assertEquals("Privacy policy", activity.supportActionBar!!.title)
    }

    /**
     * Collects the text of the given view id from attached children only; rows without that view
     * are skipped.
     */
    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /**
     * Runs main-looper tasks due within ms from now, advancing the Robolectric clock by that much.
     */
    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Checks before each sleep, so a condition that already holds returns at once. The final
     * assert re-checks after 15 s and fails with "timed out".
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
