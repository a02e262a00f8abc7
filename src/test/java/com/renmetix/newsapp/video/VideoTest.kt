/*
 * Runs the video tab and the video playback engine inside a bare host activity that holds the
 * app's nav graph, and checks categories, paging, the tap into the reels and the engine's player
 * choices. Each test builds a fresh Host and navigates or constructs VideoManager directly. The
 * static saved-position, play-state and mute-state maps on VideoManager are shared by every test,
 * so setUp empties them first. Loads finish off the main thread, so the tests poll with waitFor,
 * which sleeps in real time and runs the main looper between checks. layout() gives each player
 * its own container inside the host.
 */
package com.renmetix.newsapp.video

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.renmetix.newsapp.R
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.video.content.VideoContentReelsAdapter
import com.renmetix.newsapp.video.content.VideoContentReelsFragment
import com.renmetix.newsapp.video.content.VideoContentReelsFragmentArgs
import com.renmetix.newsapp.video.list.VideoListFragment
import com.renmetix.newsapp.videomanager.VideoManager
import com.renmetix.newsapp.videomanager.YoutubePlayerListener
import com.renmetix.stubserver.StubServer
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The video tab against the stand-in server (categories, a category's list, the tap into the
 * reels) and the video engine's decisions. Under Robolectric the YouTube player is a WebView and
 * HLS does not decode: the tests assert which player is made, saved positions and play choices.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    /**
     * Used by the autoplay test for the connectivity service and the settings SharedPreferences.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** HomeActivity's nav graph in a plain activity; destinations not built yet get an empty fragment. */
    class Host : AppCompatActivity() {
        // Assigned in onCreate, so it is ready once Robolectric's setup() returns; tests reach the
        // NavController through it.
        lateinit var navHost: NavHostFragment
        override fun onCreate(savedInstanceState: Bundle?) {
            // Installed before super.onCreate, which is when the fragment manager may restore
            // fragments; any destination class that fails to instantiate becomes a blank Fragment,
            // so navigation does not throw.
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
            }
            // The theme is applied before super.onCreate so that views the fragments inflate
            // resolve the app's attributes.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // The container carries the id the nav host is placed in; layout() finds it by the
            // same id to add player containers.
            setContentView(FrameLayout(this).apply { id = R.id.nav_host_fragment_activity_home })
            navHost = NavHostFragment.create(R.xml.nav_graph)
            // commitNow makes the nav host and its controller exist before onCreate returns; as
            // primary navigation fragment it receives back navigation.
            supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_activity_home, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow()
        }
    }

    @Before
    fun setUp() {
        // The maps below outlive each test; without clearing, a position saved by one test's
        // playerDestroy would be restored in the next, and the assertions on their contents would
        // fail.
        StubServer.ensureStarted()
        VideoManager.savedExoPositions.clear()
        VideoManager.savedYoutubePositions.clear()
        VideoManager.savedPlayStates.clear()
        VideoManager.savedMuteStates.clear()
    }

    @Test
    fun videoTab_listsTheCategoriesAndACategorysVideos_andATapOpensTheReelsAtThatVideo() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.navHost.navController.navigate(R.id.nav_video)
        idle()
        val tab = host.navHost.childFragmentManager.primaryNavigationFragment as VideoFragment
        // The tabs appear only after the categories arrive, so the count is polled rather than
        // read once.
        waitFor { tab.binding.tlNoLiveNewsScrollableTab.tabCount == 3 }
        val names = (0 until 3).map {
            // Each tab uses a custom view, so its label is read from btnTabText and not from the
            // tab's own text.
            tab.binding.tlNoLiveNewsScrollableTab.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.btnTabText).text.toString()
        }
        assertEquals(listOf("News clips", "Interviews", "Shows"), names)

        // The first page: category 60's six videos (fewer than a page of 20: the last page)
        lateinit var list: VideoListFragment
        waitFor {
            // The list may hold rows other than videos, so it counts as ready only once a
            // VideoListNews row is present.
            list = tab.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().first { it.tabId == 60 }
            list.mVideoListAdapter?.currentList?.any { it is ViewItems.VideoListNews } == true
        }
        val videos = list.mVideoListAdapter!!.currentList.filterIsInstance<ViewItems.VideoListNews>().map { it.videoList.newsID }
        assertEquals(listOf(2001, 2004, 2007, 2010, 2013, 2016), videos)
        assertTrue(list.videoListViewModel.isLastPage)
        // Paging asks the next page, which is empty here: the list keeps its six, none twice
        list.videoListViewModel.loadMoreList(60, null)
        // listPage reaching 1 shows the next page was requested; the count staying at 6 shows the
        // empty page added nothing and duplicated nothing.
        waitFor { list.videoListViewModel.listPage == 1 && list.videoListViewModel.videoListLiveData.value?.count { it is ViewItems.VideoListNews } == 6 }

        // Tap the third video: the reels open at it, for this category
        val recycler = list.view!!.findViewById<RecyclerView>(R.id.rlNewsListView)
        // This is the adapter position, which counts every row and not only the videos.
        val index = list.mVideoListAdapter!!.currentList.indexOfFirst { it is ViewItems.VideoListNews && it.videoList.newsID == 2007 }
        val adapter = list.mVideoListAdapter!!
        // The holder is created and bound directly, so the click listener set during binding
        // exists without a laid-out RecyclerView.
        val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(index))
        adapter.bindViewHolder(holder, index)
        holder.itemView.performClick()
        idle()
        val nav = host.navHost.navController
        assertEquals(R.id.nav_video_content_reels, nav.currentDestination?.id)
        val args = VideoContentReelsFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        // Video 2007 in category 60, the values the tap must pass to the reels destination.
        assertEquals(VideoContentReelsFragmentArgs(2007, 60), args)
        val reels = host.navHost.childFragmentManager.primaryNavigationFragment as VideoContentReelsFragment
        val reelsList = reels.view!!.findViewById<RecyclerView>(R.id.recyclerVideoContentReels)
        // Without measure and layout the RecyclerView shows no items, and
        // findFirstVisibleItemPosition would return no position.
        reelsList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        reelsList.layout(0, 0, 1080, 1920)
        idle()
        val reelsAdapter = reelsList.adapter as VideoContentReelsAdapter
        // One reel fills the screen: the one shown is the tapped video
        assertEquals(2, (reelsList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals(2007, reelsAdapter.currentList[2].newsID)
        // Its .m3u8 item plays through the reels' HLS player
        val manager = reelsAdapter.mVideoList["2"]!!
        assertNotNull(manager.reelsExoPlayerManager)
        assertNull(manager.reelsYoutubeManager)
    }

    @Test
    fun videoCategory_scrolledToItsEnd_loadsItsSecondPage() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.navHost.navController.navigate(R.id.nav_video)
        idle()
        val tab = host.navHost.childFragmentManager.primaryNavigationFragment as VideoFragment
        waitFor { tab.binding.tlNoLiveNewsScrollableTab.tabCount == 3 }
        // Index 2 is the third tab, "Shows", which holds category 62.
        tab.binding.tlNoLiveNewsScrollableTab.getTabAt(2)!!.select()
        lateinit var list: VideoListFragment
        fun videos() = list.mVideoListAdapter?.currentList.orEmpty().filterIsInstance<ViewItems.VideoListNews>().map { it.videoList.newsID }
        // Category 62 holds 22 videos: a full first page of 20
        waitFor {
            // firstOrNull with return@waitFor false keeps polling until the tab has created this
            // fragment.
            list = tab.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().firstOrNull { it.tabId == 62 } ?: return@waitFor false
            // 20 videos is one full page, so isLastPage must still be false.
            videos().size == 20
        }
        assertFalse(list.videoListViewModel.isLastPage)
        // Scrolled to its end, the list loads the second page: the last two
        val recycler = list.view!!.findViewById<RecyclerView>(R.id.rlNewsListView)
        // The RecyclerView must be laid out before scrollBy can move; 100_000 pixels is far past
        // the end of 20 rows, which triggers the next-page load.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.scrollBy(0, 100_000)
        waitFor { videos().size == 22 }
        // Category 62 holds 22 videos, so the second page brings exactly 2033 and 2034.
        assertEquals(listOf(2033, 2034), videos().takeLast(2))
        assertTrue(list.videoListViewModel.isLastPage)
    }

    @Test
    fun videoCategory_afterReturningFromTheReels_listsEachVideoOnce() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val nav = host.navHost.navController
        nav.navigate(R.id.nav_video)
        idle()
        // Looked up again on every call, because returning from the reels can give the list a new
        // view; only a fragment with a live view is used.
        fun list() = (host.navHost.childFragmentManager.primaryNavigationFragment as? VideoFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<VideoListFragment>()?.firstOrNull { it.tabId == 62 && it.view != null }
        fun videos() = list()?.mVideoListAdapter?.currentList.orEmpty().filterIsInstance<ViewItems.VideoListNews>().map { it.videoList.newsID }
        val tab = host.navHost.childFragmentManager.primaryNavigationFragment as VideoFragment
        waitFor { tab.binding.tlNoLiveNewsScrollableTab.tabCount == 3 }
        tab.binding.tlNoLiveNewsScrollableTab.getTabAt(2)!!.select()
        waitFor { videos().size == 20 }
        // Both pages loaded: 22 videos
        list()!!.videoListViewModel.loadMoreList(62, null)
        waitFor { videos().size == 22 }
        // A tap opens the reels; back from them, the list has each video once
        val recycler = list()!!.view!!.findViewById<RecyclerView>(R.id.rlNewsListView)
        val adapter = list()!!.mVideoListAdapter!!
        // 2033 is on the second page, so the reels open from a list that holds both pages.
        val index = adapter.currentList.indexOfFirst { it is ViewItems.VideoListNews && it.videoList.newsID == 2033 }
        val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(index))
        adapter.bindViewHolder(holder, index)
        holder.itemView.performClick()
        idle()
        assertEquals(R.id.nav_video_content_reels, nav.currentDestination?.id)
        nav.popBackStack()
        waitFor { videos().isNotEmpty() }
        // About a second of further sleeping and idling lets any late reload land, so an appended
        // duplicate would show below.
        repeat(20) { Thread.sleep(50); idle() }
        assertEquals(videos().distinct(), videos())
        assertEquals(22, videos().size)
    }

    @Test
    fun engine_choosesThePlayerByTheItem_restoresSavedPositions_andPausesOnLifecyclePause() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // A .m3u8 URL, which the engine plays with its HLS player.
        val hls = "https://www.newsapp.example/vod/2001.m3u8"
        val youtube = "https://www.youtube.com/watch?v=dQw4w9WgXcQ"

        // A position saved by the last player of the same URL is restored, and consumed
        VideoManager.savedExoPositions[hls] = 42_000L
        VideoManager.savedPlayStates[hls] = true
        val exo = VideoManager(host, hls, layout(host), 1080, "", true, true, null)
        assertNotNull(exo.exoPlayerManager)
        assertNull(exo.youtubeManager)
        assertEquals(42_000L, exo.exoPlayerManager!!.mExoPlayer!!.currentPosition)
        assertTrue(exo.exoPlayerManager!!.mExoPlayer!!.playWhenReady)
        // The restored entry is removed, so a later player of the same URL does not seek to it
        // again.
        assertFalse(VideoManager.savedExoPositions.containsKey(hls))

        // A lifecycle pause stops it and keeps the intent; the resume plays it again
        exo.pauseForLifecycle()
        assertFalse(exo.exoPlayerManager!!.mExoPlayer!!.playWhenReady)
        exo.resumeAfterLifecycleIfNeeded(true)
        assertTrue(exo.exoPlayerManager!!.mExoPlayer!!.playWhenReady)
        // Destroyed, it leaves its position for the next player of the URL
        exo.playerDestroy()
        // HLS does not decode here, so the position stays at 42_000 ms and playerDestroy writes
        // back that same value.
        assertEquals(42_000L, VideoManager.savedExoPositions[hls])

        VideoManager.savedYoutubePositions[youtube] = 42.5f
        val yt = VideoManager(host, youtube, layout(host), 1080, "", true, true, null)
        assertNotNull(yt.youtubeManager)
        assertNull(yt.exoPlayerManager)
        assertTrue(yt.youtubeManager!!.vYoutubePlayerView is YouTubePlayerView)
        // The player is not ready: the position waits for onReady
        assertEquals(42.5f, yt.youtubeManager!!.pendingResumeSeconds)
        assertEquals(42.5f, yt.youtubeManager!!.currentSecond)
        yt.playerDestroy()
    }

    @Test
    fun engine_autoplaysTheEmbedFallbackOnlyUnderTheAutoPlaySetting() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network reports Wi-Fi, so between the two cases below only the autoplay_news
        // preference changes.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val settings = app.getSharedPreferences("Setting", Context.MODE_PRIVATE)
        // A dynamic proxy whose every call returns null; onError only needs some YouTubePlayer to
        // pass in.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(YouTubePlayer::class.java)) { _, _, _ -> null } as YouTubePlayer
        val url = "https://www.youtube.com/watch?v=dQw4w9WgXcQ"

        // commit writes synchronously, so the value is stored before the manager is constructed.
        settings.edit().putBoolean("autoplay_news", false).commit()
        val off = VideoManager(host, url, layout(host), 1080, "", true, false, null).youtubeManager!!
        YoutubePlayerListener(off).onError(player, PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER)
        // The embed error switches to the fallback WebView whether or not autoplay is set.
        assertTrue(off.isFallbackWebViewActive)
        // With autoplay off, no playback is queued for the fallback.
        assertNull(off.pendingFallbackPlaybackState)

        settings.edit().putBoolean("autoplay_news", true).commit()
        val on = VideoManager(host, url, layout(host), 1080, "", true, false, null).youtubeManager!!
        YoutubePlayerListener(on).onError(player, PlayerConstants.PlayerError.VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER)
        assertEquals(true, on.pendingFallbackPlaybackState)
        off.releasePlayer(); on.releasePlayer()
    }

    @Test
    fun emptyVideoUrl_showsNoPlayerAndDoesNotCrash() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val container = layout(host)
        val manager = VideoManager(host, "", container, 1080, "", true, true, null)
        // An empty URL still yields a youtubeManager, but with no player view, and nothing is
        // added to the container.
        assertNull(manager.youtubeManager!!.vYoutubePlayerView)
        assertTrue((0 until container.childCount).none { container.getChildAt(it) is YouTubePlayerView })
        // Play and destroy must both return without throwing on a manager that has no player view.
        manager.playerToPlay()
        manager.playerDestroy()
        // Nothing was playing, so destroying it saves no play state.
        assertTrue(VideoManager.savedPlayStates.isEmpty())
    }

    /**
     * Each call adds a new container to the host's nav host frame, so every player has its own
     * parent in the view tree.
     */
    private fun layout(host: AppCompatActivity) = ConstraintLayout(host).also {
        host.findViewById<FrameLayout>(R.id.nav_host_fragment_activity_home).addView(it)
    }

    private fun idle() {
        // idleFor advances the main looper's clock by 100 ms, so delayed posts as well as pending
        // ones run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun waitFor(condition: () -> Boolean) {
        // Background work such as server responses needs real time, so the loop sleeps 50 ms and
        // then runs the looper, for at most 15 seconds.
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
        // The condition is checked once more, so a wait that ran out fails with "timed out"
        // instead of passing silently.
        assertTrue("timed out", condition())
    }
}
