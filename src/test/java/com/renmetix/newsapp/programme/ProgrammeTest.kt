/*
 * Drives the programme tab under Robolectric against StubServer: the Host activity loads the app's
 * nav graph, each test navigates to the programme destination, then polls the tab layout, the
 * pager's child ProgrammeListFragments and their adapters until the expected rows arrive. Paging
 * is driven straight through ProgrammeListViewModel by raising listPage and calling
 * getProgrammeNewsList, and the checks compare slvid lists for order and duplicates. Row taps are
 * simulated by creating and binding a view holder by hand. idle and waitFor pump the main looper
 * so work posted to the main thread reaches the views.
 */
package com.renmetix.newsapp.programme

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renmetix.newsapp.R
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.programme.content.live_reels.LiveContentReelsAdapter
import com.renmetix.newsapp.programme.content.live_reels.LiveContentReelsFragment
import com.renmetix.newsapp.programme.list.ProgrammeListAdapter
import com.renmetix.newsapp.programme.list.ProgrammeListFragment
import com.renmetix.newsapp.programme.list.ProgrammeListViewModel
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
 * The programme tab against the stand-in server: its menus, a menu's list page by page, and a row's
 * tap into the programme page.
 */
@RunWith(RobolectricTestRunner::class)
class ProgrammeTest {
    /**
     * The started-activity queue read after a row tap is taken from this application's shadow.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** HomeActivity's nav graph in a plain activity; destinations not built yet get an empty fragment. */
    class Host : AppCompatActivity() {
        // Assigned in onCreate; tests read it only after setup(), by which point the commitNow
        // below has attached it.
        lateinit var navHost: NavHostFragment
        override fun onCreate(savedInstanceState: Bundle?) {
            // The factory is installed before super.onCreate so any fragment the manager creates
            // goes through it; a destination class that cannot be instantiated becomes a blank
            // Fragment, so navigating to it still succeeds.
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
            }
            // Applied before super.onCreate so views created afterwards pick up the app's theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // The container reuses R.id.nav_host_fragment_activity_home, the id the transaction
            // below replaces into.
            setContentView(FrameLayout(this).apply { id = R.id.nav_host_fragment_activity_home })
            navHost = NavHostFragment.create(R.xml.nav_graph)
            // commitNow attaches the NavHostFragment synchronously, so its navController is usable
            // as soon as setup() returns; marking it primary routes back handling to it.
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_activity_home, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow()
        }
    }

    @Before
    fun setUp() {
        // Every test here loads its menus and lists from StubServer, so it must be running before
        // any view is created.
        StubServer.ensureStarted()
    }

    @Test
    fun programmeTab_listsTheMenusAndAMenusProgrammesByPage_andARowOpensTheProgrammePage() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.navHost.navController.navigate(com.renmetix.newsapp.NavigationDirections.bottomBarToProgramme(false))
        idle()
        val tab = host.navHost.childFragmentManager.primaryNavigationFragment as ProgrammeFragment
        // The tab layout fills only once the menus have arrived, so this polls for all three tabs
        // before reading their custom views.
        waitFor { tab.binding.tlNoLiveNewsScrollableTab.tabCount == 3 }
        val names = (0 until 3).map {
            tab.binding.tlNoLiveNewsScrollableTab.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.btnTabText).text.toString()
        }
        assertEquals(listOf("Live", "Programmes", "Schedule"), names)

        // The second menu (typeId 2): its first page of six programmes under their heading
        tab.binding.vpNoLiveNewsTabView.setCurrentItem(1, false)
        idle()
        // lateinit because both are assigned inside the waitFor lambda, which may run many times
        // before the fragment and its list exist.
        lateinit var list: ProgrammeListFragment
        lateinit var adapter: ProgrammeListAdapter
        // Only programme rows count; headings such as CategoryTitle are filtered out, so the lists
        // compared below are slvid values in adapter order.
        fun programmes() = adapter.currentList.filterIsInstance<ViewItems.ProgrammeListNews>().map { it.programmeList.slvid }
        waitFor {
            // Until the page for programmeTabId 2 has been added to the tab's child fragments, the
            // early return keeps waitFor polling.
            list = tab.childFragmentManager.fragments.filterIsInstance<ProgrammeListFragment>().firstOrNull { it.arguments?.getInt("programmeTabId") == 2 } ?: return@waitFor false
            adapter = list.binding.rlNewsListView.adapter as ProgrammeListAdapter
            programmes().isNotEmpty()
        }
        // The exact list fixes both the first page's size, six, and the order of its rows.
        assertEquals(listOf(705, 706, 707, 708, 709, 710), programmes())
        assertTrue(adapter.currentList.any { it is ViewItems.CategoryTitle })

        // The next page adds the last two, none twice
        val vm = androidx.lifecycle.ViewModelProvider(list)[ProgrammeListViewModel::class.java]
        // Paging goes through the view model directly rather than by scrolling: listPage is raised
        // first so the next getProgrammeNewsList asks for the following page.
        vm.listPage += 1
        vm.getProgrammeNewsList()
        // Eight is the six from the first page plus two; waiting on the size before comparing
        // avoids reading a half-updated list, and the exact list then shows nothing was added
        // twice.
        waitFor { programmes().size == 8 }
        assertEquals(listOf(705, 706, 707, 708, 709, 710, 711, 712), programmes())

        // A programme row opens the programme page with its live id
        val recycler = list.binding.rlNewsListView
        // indexOfFirst gives -1 if row 707 is missing, and getItemViewType would then fail, so
        // this relies on the first page having loaded it.
        val index = adapter.currentList.indexOfFirst { it is ViewItems.ProgrammeListNews && it.programmeList.slvid == 707 }
        // Creating and binding the holder by hand means the click runs whatever the adapter
        // attached while binding that position, with no layout pass needed.
        val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(index))
        adapter.bindViewHolder(holder, index)
        holder.itemView.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.renmetix.newsapp.programme.content.ProgrammeContentActivity", started.component!!.className)
        // The intent must name ProgrammeContentActivity and carry the tapped row's slvid as
        // live_id.
        assertEquals(707, started.extras!!.getInt("live_id"))
    }

    @Test
    fun liveReels_openFromTheOnAirIcon_oneLiveAScreen_andATapOnTheTeachingOverlayClosesIt_andTheListButtonGoesBackToTheProgrammeTab() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val nav = host.navHost.navController
        nav.navigate(com.renmetix.newsapp.NavigationDirections.bottomBarToProgramme(false))
        idle()
        // The live list (the menu of typeId 0) heads its lives on air with an icon: a tap opens the reels
        val tab = host.navHost.childFragmentManager.primaryNavigationFragment as ProgrammeFragment
        waitFor { tab.binding.tlNoLiveNewsScrollableTab.tabCount == 3 }
        // The third page holds the menu whose programmeTabId is 0, which the lookup below selects.
        tab.binding.vpNoLiveNewsTabView.setCurrentItem(2, false)
        lateinit var list: RecyclerView
        waitFor {
            list = tab.childFragmentManager.fragments.filterIsInstance<ProgrammeListFragment>().firstOrNull { it.arguments?.getInt("programmeTabId") == 0 }?.binding?.rlNewsListView ?: return@waitFor false
            (list.adapter as? ProgrammeListAdapter)?.currentList?.contains(ViewItems.CategoryTitle("現正直播中")) == true
        }
        // Child rows exist only after a layout pass, so the list is laid out before its rows are
        // searched for a visible on-air icon.
        layOut(list)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<android.view.View>(R.id.imgProgrammeLiveIcon) }
            .first { it?.visibility == android.view.View.VISIBLE }!!.performClick()
        idle()
        // The icon's click navigates to the reels destination.
        assertEquals(R.id.nav_live_content_reels, nav.currentDestination?.id)
        val reels = host.navHost.childFragmentManager.primaryNavigationFragment as LiveContentReelsFragment
        val recycler = reels.view!!.findViewById<RecyclerView>(R.id.recyclerVideoContentReels)
        waitFor { (recycler.adapter as LiveContentReelsAdapter).itemCount == 2 }
        // getNewsIds gives the ids of the two lives in adapter order.
        assertEquals(arrayListOf(701, 702), (recycler.adapter as LiveContentReelsAdapter).getNewsIds())
        // One live fills the screen, so the last one reaches the playing slot
        layOut(recycler)
        // scrollToPosition takes effect on the next layout, so the list is laid out before and
        // after it; with each live one screen tall, position 1 then becomes the first fully
        // visible item.
        recycler.scrollToPosition(1)
        layOut(recycler)
        assertEquals(1, (recycler.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstCompletelyVisibleItemPosition())

        // First visit: the teaching overlay shows; a tap on it closes it
        val overlay = reels.view!!.findViewById<android.view.View>(R.id.rlOverlayLayout)
        assertEquals(android.view.View.VISIBLE, overlay.visibility)
        // The tap goes to viewOverlay, and it is rlOverlayLayout that must become GONE.
        reels.view!!.findViewById<android.view.View>(R.id.viewOverlay).performClick()
        assertEquals(android.view.View.GONE, overlay.visibility)

        // The player's list button: back to the programme tab
        reels.onNavLiveList()
        idle()
        // Leaving through onNavLiveList lands on nav_programme with fromLiveKey true in the
        // entry's arguments, and the host's primary fragment is a ProgrammeFragment again.
        assertEquals(R.id.nav_programme, nav.currentDestination?.id)
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("fromLiveKey"))
        assertTrue(host.navHost.childFragmentManager.primaryNavigationFragment is ProgrammeFragment)
    }

    @Test
    fun programmeList_afterLeavingTheTabAndComingBack_listsEachProgrammeOnce() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val nav = host.navHost.navController
        nav.navigate(com.renmetix.newsapp.NavigationDirections.bottomBarToProgramme(false))
        idle()
        // Looked up afresh on every call because the list fragment and its view can change when
        // the tab is left and reopened; the view != null check skips one whose view is gone.
        fun list() = (host.navHost.childFragmentManager.primaryNavigationFragment as? ProgrammeFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<ProgrammeListFragment>()?.firstOrNull { it.arguments?.getInt("programmeTabId") == 2 && it.view != null }
        fun programmes() = (list()?.binding?.rlNewsListView?.adapter as? ProgrammeListAdapter)?.currentList.orEmpty()
            .filterIsInstance<ViewItems.ProgrammeListNews>().map { it.programmeList.slvid }
        val tab = host.navHost.childFragmentManager.primaryNavigationFragment as ProgrammeFragment
        waitFor { tab.binding.tlNoLiveNewsScrollableTab.tabCount == 3 }
        tab.binding.vpNoLiveNewsTabView.setCurrentItem(1, false)
        waitFor { programmes().size == 6 }
        // Both pages loaded, then another tab of the bar and back
        val vm = androidx.lifecycle.ViewModelProvider(list()!!)[ProgrammeListViewModel::class.java]
        vm.listPage += 1
        vm.getProgrammeNewsList()
        waitFor { programmes().size == 8 }
        // Navigating to nav_video and popping back rebuilds the programme tab's views, which loads
        // the list again.
        nav.navigate(R.id.nav_video)
        idle()
        nav.popBackStack()
        waitFor { programmes().isNotEmpty() }
        // After the list is non-empty, about another second of pumping lets any late load land
        // before the check that no slvid appears twice.
        repeat(20) { Thread.sleep(50); idle() }
        assertEquals(programmes().distinct(), programmes())
    }

    @Test
    fun liveTab_loadedAgainFromItsFirstPage_keepsEachLiveOnce() {
        // Built directly, with no fragment or lifecycle, for the live menu of tabId 0.
        val vm = ProgrammeListViewModel().apply { tabId = 0 }
        val lives = mutableListOf<List<Int>>()
        // observeForever needs no lifecycle owner; each emission is recorded as its slvid values
        // so later emissions can be compared.
        vm._mutLiveContentList.observeForever { lives.add(it.map { live -> live.slvid }) }
        vm.getProgrammeNewsList()
        waitFor { lives.size == 1 }
        // A refresh asks the first page again
        vm.listPage = 0
        vm.getProgrammeNewsList()
        waitFor { lives.size == 2 }
        assertEquals(listOf(701, 702), lives[1])
    }

    /**
     * Measures with EXACTLY specs and lays the view out in a 1080 by 1920 pixel box, so the
     * RecyclerView creates and positions its child rows without a real window.
     */
    private fun layOut(view: RecyclerView) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun idle() {
        // Runs main-looper tasks due within the next 100 ms of Robolectric's clock, so short
        // delayed posts fire as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Polls every 50 ms of real time plus 100 ms of looper time, for up to 15 seconds of
     * wall-clock time, then checks the condition once more so a timeout fails here with "timed
     * out" rather than at a vaguer later assertion.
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
