/*
 * Drives the news tab and a single category list inside Robolectric activities, with StubServer
 * answering every request. Host inflates the app's nav graph, so its start destination,
 * NewsFragment, builds its category tabs, hot-event tabs and first list from the server.
 * listUnderPager places one NewsListFragment under ListParent, so a list can be tested alone.
 * Every test drives the main looper by hand through idle and waitFor, because network results
 * arrive on other threads and are only delivered when the paused main looper runs. setUp clears
 * ApiCacheRepository's process-wide cache before each test, so entries from an earlier test do not
 * carry over.
 */
package com.renmetix.newsapp.news

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.renmetix.newsapp.R
import com.renmetix.newsapp.home.HomeViewModel
import com.renmetix.newsapp.newsdetail.NewsDetailEnum
import com.renmetix.newsapp.photo_series.PhotoSeriesActivity
import com.renmetix.newsapp.news.list.NewsListAdapter
import com.renmetix.newsapp.news.list.NewsListFragment
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The news tab (the nav graph's start destination) against the stand-in server: its category
 * tabs, the first category's headlines, the next page on scrolling, and a list that fails.
 */
@RunWith(RobolectricTestRunner::class)
class NewsFragmentTest {

    /** HomeActivity's nav graph in a plain activity; destinations not built yet get an empty fragment. */
    class Host : AppCompatActivity() {
        /**
         * Set at the end of onCreate; the tests read it right after setup() to reach the nav
         * graph's current destination.
         */
        lateinit var navHost: NavHostFragment
        override fun onCreate(savedInstanceState: Bundle?) {
            // The factory must be in place before super.onCreate, because the fragment manager may
            // rebuild fragments during that call. A class that cannot be built is replaced by a
            // bare Fragment instead of failing the test.
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
            }
            // The theme is applied before super.onCreate, so the AppCompat views created
            // afterwards find it.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // The container reuses the id that HomeActivity's nav host lives in, so the fragment
            // transactions below can target it.
            setContentView(FrameLayout(this).apply { id = R.id.nav_host_fragment_activity_home })
            navHost = NavHostFragment.create(R.xml.nav_graph)
            // commitNow attaches the nav host before onCreate returns. Making it the primary
            // navigation fragment is what lets the tests take the current destination from
            // childFragmentManager.primaryNavigationFragment.
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_activity_home, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow()
        }
    }

    /** A pager parent for one list, as NewsFragment is (the list builds its adapter only under one). */
    class ListParent : Fragment(), ViewPager2Listener {
        /**
         * Gives the list a container with the same id, so listUnderPager can place it in this
         * fragment's child manager.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.nav_host_fragment_activity_home }
        /**
         * The scroll switches the list may call are no-ops, because there is no real pager to
         * lock.
         */
        override fun disableScroll() {}
        override fun enableScroll() {}
    }

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        // ApiCacheRepository.cache lives for the whole process, so without this line an earlier
        // test's responses could be reused.
        ApiCacheRepository.cache.clear()
    }

    @Test
    fun newsTab_showsTheCategoryTabsAndTheFirstHeadlines() {
        // setup() takes the activity through create, start and resume. idle() then runs the
        // navigation work that was posted to the main looper.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        idle()
        // The cast fails if the graph's start destination is not NewsFragment.
        val tab = host.navHost.childFragmentManager.primaryNavigationFragment as NewsFragment
        waitFor { tab.binding.tlNewsScrollableTab.tabCount > 0 }
        val tabs = (0 until tab.binding.tlNewsScrollableTab.tabCount).map { tab.binding.tlNewsScrollableTab.getTabAt(it)!!.text.toString() }
        // The expected titles come from a fresh NewsViewModel calling the same endpoint, so the
        // assertion checks that the tab row matches what the server served, whatever that is.
        val served = NewsViewModel().let { vm -> vm.getTabItem(); waitFor { vm._newsTabList.value != null }; vm._newsTabList.value!!.map { it.title } }
        println("news tabs: $tabs")
        assertEquals(served, tabs)
        // The hot-event menus beside them: a tab each, showing the event's title.
        waitFor { tab.binding.tlNewsHotEventTab.tabCount > 0 }
        val events = (0 until tab.binding.tlNewsHotEventTab.tabCount).map {
            // A tab without a custom view or text1 produces the string "null", because toString is
            // called on the null result.
            tab.binding.tlNewsHotEventTab.getTabAt(it)!!.customView?.findViewById<TextView>(android.R.id.text1)?.text.toString()
        }
        // These two titles are the hot events that StubServer serves.
        assertEquals(listOf("Typhoon watch", "Election 2024"), events)

        // The first tab's list: its headlines are bound into rows on screen.
        lateinit var list: NewsListFragment
        waitFor {
            // The list fragment is added to NewsFragment's child manager only after the tabs
            // arrive. Until then the lambda returns false, and it keeps polling instead of
            // throwing.
            list = tab.childFragmentManager.fragments.filterIsInstance<NewsListFragment>().firstOrNull() ?: return@waitFor false
            adapterOf(list)?.currentList?.any { it is ViewItems.FirstNews } == true
        }
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.rlNewsListView)
        val adapter = adapterOf(list)!!
        val headlines = adapter.currentList.filterIsInstance<ViewItems.FirstNews>().map { it.mainNews2.shortSlug }
        headlines.take(5).forEachIndexed { i, t -> println("  headline ${i + 1}: $t") }
        // The RecyclerView is sized and laid out by hand, because Robolectric draws no frames.
        // Without that step it has no children for the next line to read.
        recycler.scrollToPosition(adapter.currentList.indexOfFirst { it is ViewItems.FirstNews })
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 480, 800)
        // Rows without a tvListSmallTitle view, such as banners or modules, are dropped by
        // mapNotNull.
        val shown = (0 until recycler.childCount).mapNotNull { recycler.getChildAt(it).findViewById<TextView>(R.id.tvListSmallTitle)?.text?.toString() }
        // The first row on screen must show the shortSlug of the first FirstNews item.
        assertTrue("no headline row on screen: $shown", shown.isNotEmpty() && shown.first() == headlines.first())

    }

    @Test
    fun scrollingToTheEndOfAList_appendsItsNextPage() {
        // The category id "97" with type 1 gets a page of rows from StubServer that is long enough
        // to scroll.
        val list = listUnderPager("97", type = 1)
        waitFor { adapterOf(list)?.currentList?.any { it is ViewItems.FirstNews } == true }
        val adapter = adapterOf(list)!!
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.rlNewsListView)
        val before = adapter.currentList.size
        // Scrolling to the end of page 0 asks the server for page 1; its rows are appended.
        repeat(50) { if (adapter.currentList.size == before) { recycler.scrollBy(0, 2000); idle() } }
        waitFor { adapter.currentList.size > before }
        val ids = adapter.currentList.filterIsInstance<ViewItems.FirstNews>().map { it.mainNews2.newsID }
        // If the appended page repeated any row of page 0, the set of ids would be smaller than
        // the list of ids.
        assertEquals("page 1 repeats page 0", ids.size, ids.toSet().size)
    }

    @Test
    fun aRowTapOpensItsArticleGreyed_theVideoCarouselsMoreSwitchesToTheVideoTab_thePhotoOnesOpensTheSeries() {
        val list = listUnderPager("97", type = 1)
        waitFor { adapterOf(list)?.currentList?.any { it is ViewItems.VideoNews } == true }
        val adapter = adapterOf(list)!!
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.rlNewsListView)
        // Scrolls the position into view and lays it out at 480×800, so the position has a bound
        // holder. The `!!` fails if that position is still off screen.
        fun holderAt(pos: Int): RecyclerView.ViewHolder {
            recycler.scrollToPosition(pos)
            recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 480, 800)
            return recycler.findViewHolderForAdapterPosition(pos)!!
        }
        val pos = adapter.currentList.indexOfFirst { it is ViewItems.FirstNews }
        val row = holderAt(pos)
        row.itemView.performClick()
        // nextStartedActivity returns, and consumes, the last intent started through the
        // application. Each check therefore sees only the start caused by the click just before
        // it.
        val opened = shadowOf(list.requireActivity().application).nextStartedActivity
        assertEquals("com.renmetix.newsapp.newsdetail.NewsDetailActivity", opened.component?.className)
        val news = (adapter.currentList[pos] as ViewItems.FirstNews).mainNews2
        // The row's newsID is a string, and the screen passes it on as an Int.
        assertEquals(news.newsID!!.toInt(), opened.getIntExtra(NewsDetailEnum.NEWS_ID, -1))
        // The opened article receives every id in the list, so the detail screen can be swiped
        // through them.
        assertEquals(adapter.getNewsIds(), opened.getIntegerArrayListExtra(NewsDetailEnum.NEWS_ID_ARRAY))
        // After the tap, the title of the tapped row is drawn in newsDetailGray.
        assertEquals(list.requireContext().getColor(R.color.newsDetailGray), row.itemView.findViewById<TextView>(R.id.tvListSmallTitle).currentTextColor)

        holderAt(adapter.currentList.indexOfFirst { it is ViewItems.VideoNews }).itemView.findViewById<View>(R.id.tvVideoPageMore).performClick()
        // The HomeViewModel is scoped to the activity, so this is the instance whose selected menu
        // the carousel's "more" button changed.
        assertEquals(R.id.video, ViewModelProvider(list.requireActivity())[HomeViewModel::class.java].selectedMenu.value)

        Thread.sleep(250) // IntentUtil drops a second start within 200 ms
        holderAt(adapter.currentList.indexOfFirst { it is ViewItems.PhotoNews }).itemView.findViewById<View>(R.id.tvPhotoPageMore).performClick()
        assertEquals(PhotoSeriesActivity::class.java.name, shadowOf(list.requireActivity().application).nextStartedActivity.component?.className)
    }

    @Test
    fun onResume_aListLastLoadedOverHalfAnHourAgoReloads_aYoungerOneDoesNot() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // Each read or write of `times` goes through SharedPreferenceUtil to the "Setting"
        // preferences under PREF_News_List_Time. That stored value maps a category id to the time
        // of its last load, in milliseconds, as a string.
        var times: HashMap<*, *>? by SharedPreferenceUtil(context, "Setting", "PREF_News_List_Time", hashMapOf<String, String>(), HashMap::class.java)
        val now = System.currentTimeMillis()
        // 31 minutes, which is over the half-hour limit.
        times = hashMapOf("97" to (now - 31 * 60_000L).toString())
        val list = listUnderPager("97", type = 1)
        // Creating the list resumes it. A reload stores the current time, which is at least `now`.
        assertTrue("31 minutes: reloaded and the time moved", (times!!["97"] as String).toLong() >= now)

        val younger = (now - 29 * 60_000L).toString()
        // 29 minutes: under the limit, so the stored time must stay exactly as written.
        times = hashMapOf("97" to younger)
        // Calling onResume directly runs the staleness check again without rebuilding the
        // fragment.
        list.onResume()
        assertEquals(younger, times!!["97"])
    }

    @Test
    fun aListTheServerCannotGive_showsTheRetryState() {
        // A category id that is no number (type 3, a game page, skips the staleness check that
        // reads the id as a number): the request is never sent.
        val list = listUnderPager("abc", type = 3)
        val retry = list.binding.includeListRetry.llRetryRefreshRL
        // The retry view appears once the list reports an error. The progress bar must be hidden
        // at the same time.
        waitFor { retry.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.progressBarNewsListLoad).visibility)
    }

    private fun listUnderPager(id: String, type: Int): NewsListFragment {
        // Each call builds a new Host. The list is not under NewsFragment, so the nav graph's own
        // tab is replaced by ListParent.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val parent = ListParent()
        host.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_activity_home, parent).commitNow()
        val list = NewsListFragment().apply {
            // These are the arguments that NewsListFragment reads: the category id, its display
            // name and its page type.
            arguments = Bundle().apply { putString("id", id); putString("news_category_name", "Category $id"); putInt("type", type) }
        }
        // commitNow on both transactions means the list's view exists when this function returns.
        parent.childFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_activity_home, list).commitNow()
        return list
    }

    /**
     * Returns null until the list's view and adapter exist, so polling conditions can call it
     * safely from the start.
     */
    private fun adapterOf(list: NewsListFragment): NewsListAdapter? =
        list.view?.findViewById<RecyclerView>(R.id.rlNewsListView)?.adapter as? NewsListAdapter

    private fun idle() {
        // An idle of zero length runs the main-looper tasks that are already due, without moving
        // the looper's clock forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(0))
    }

    /**
     * Polls every 50 ms for up to 15 s and runs the main looper between checks, so results posted
     * from worker threads get delivered. The condition is checked once more at the end, which
     * fails with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
        assertTrue("timed out", condition())
    }
}
