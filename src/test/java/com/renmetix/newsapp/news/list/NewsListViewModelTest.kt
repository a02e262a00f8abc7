package com.renmetix.newsapp.news.list

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A category's list against the stand-in server: page 0 with its modules, the next page appended,
 * and a failing request reported to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class NewsListViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubServer.ensureStarted()
        ApiCacheRepository.cache.clear()
    }

    @Test
    fun category_pageZeroPutsTheModulesInTheirPlaces() {
        val vm = NewsListViewModel(app).apply { pageId = "4" }
        vm.getNewsData("4")
        waitFor { !vm.newsListResult.value.isNullOrEmpty() }
        val first = vm.newsListResult.value!!
        val kinds = first.map { it.javaClass.simpleName }
        println("category 4, page 0: $kinds")
        // The rules of formatElseNewsList: the head marquee first, five news, (live), five news,
        // the tab's projects, ten news, the hot tags, the video rows, then the rest of the news.
        assertEquals("PicMarquee", kinds.first())
        val news = first.indices.filter { first[it] is ViewItems.FirstNews }
        val project = first.indexOfFirst { it is ViewItems.ProjectNews }
        val video = first.indexOfFirst { it is ViewItems.VideoNews }
        assertTrue("no news rows", news.isNotEmpty())
        if (project >= 0) assertEquals(minOf(10, news.size), news.count { it < project })
        if (video >= 0) assertEquals(minOf(20, news.size), news.count { it < video })

        assertTrue(first.indexOfFirst { it is ViewItems.MainLiveNews } > news[4])
    }

    @Test
    fun latest_immediateLayoutPutsModulesInItsOrderThenPageOneIsAppended() {
        val vm = NewsListViewModel(app).apply { pageId = "97" }
        vm.getNewsData("97")
        waitFor { !vm.newsListResult.value.isNullOrEmpty() }
        val first = vm.newsListResult.value!!
        println("category 97, page 0: ${first.map { it.javaClass.simpleName }}")
        val project = first.indexOfFirst { it is ViewItems.ProjectNews }
        val hotTag = first.indexOfFirst { it is ViewItems.HotTagNews }
        val video = first.indexOfFirst { it is ViewItems.VideoNews }
        val photo = first.indexOfFirst { it is ViewItems.PhotoNews }
        // formatImmediateNewsList: the live row before the banners, five news, the projects, five
        // news, the hot tags, (ten news), the videos, then the photos.
        assertTrue(first.indexOfFirst { it is ViewItems.MainLiveNews } < first.indexOfFirst { it is ViewItems.BannerNews })
        assertTrue(project > 0 && hotTag > project && video > hotTag && photo > video)
        assertEquals(5, first.subList(0, project).count { it is ViewItems.FirstNews })
        assertEquals(5, first.subList(project, hotTag).count { it is ViewItems.FirstNews })

        // Scrolling to the end asks for page 1 of the same category; its rows are appended.
        vm.page += 1
        vm.getNewsList("97")
        waitFor { (vm.newsListResult.value?.size ?: 0) > first.size }
        val both = vm.newsListResult.value!!
        val appended = both.drop(first.size)
        assertEquals(10, appended.size)
        assertTrue(appended.all { it is ViewItems.FirstNews })
        val titles = both.filterIsInstance<ViewItems.FirstNews>().map { it.mainNews2.title }
        assertEquals("page 1 repeats page 0", titles.size, titles.toSet().size)
    }

    @Test
    fun repeatingAds_continueTheirLastGapToTheListsEnd_aSinglePositionStaysAsItIs() {
        val ads = listOf(ADModel(repeats = "6,3,x"), ADModel(repeats = "4"))
        val expanded = with(NewsListViewModel) { ads.expandRepeatingAds(12) }
        assertEquals(listOf("3,6,9,12", "4"), expanded.map { it.repeats })
        assertEquals("6,3,x", ads[0].repeats)
    }

    @Test
    fun failingRequest_isReportedNotShownAsAList() {
        val vm = NewsListViewModel(app)
        // A category id that is no number: the request is never sent, the screen gets an error.
        vm.getNewsList("abc")
        waitFor { vm.listApiError.value != null }
        assertTrue(vm.newsListResult.value.isNullOrEmpty())
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(0))
        }
        assertTrue("timed out", condition())
    }
}
