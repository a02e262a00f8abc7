/*
 * Exercises SearchViewModel directly against StubServer. Search results are posted to searchResult
 * one page per call, and the page is picked by the public page field, which the caller sets.
 * History lives in record; a new instance reads it back, which shows it is stored in prefs and not
 * only in memory. Popular keywords feed getPopularProject, which merges them with the history into
 * typed rows.
 */
package com.renmetix.newsapp.search

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.renmetix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search screen's model against the stand-in server: results page by page, history in prefs. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() = StubServer.ensureStarted()

    /**
     * Idles the main looper until the LiveData holds a value other than previous. The comparison
     * is by identity, so a newly posted page is seen even if it were equal to the old one. Fails
     * after 10 seconds.
     */
    private fun <T> LiveData<T>.await(previous: T? = null): T {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (it !== previous) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    @Test
    fun searchShowsResultsForAKeywordAndPages() {
        val vm = SearchViewModel(app)
        vm.getSearchResult("the")
        val page0 = vm.searchResult.await()
        assertEquals(10, page0.size)

        // The caller advances page; the same keyword then returns the next 10 results.
        vm.page++
        vm.getSearchResult("the")
        val page1 = vm.searchResult.await(page0)
        assertEquals(10, page1.size)
        assertTrue("page 1 repeats page 0", page0.map { it.newsID }.intersect(page1.map { it.newsID }.toSet()).isEmpty())

        // page is reset before the new keyword; without that, the request would be for page 1 of
        // typhoon.
        vm.page = 0
        vm.getSearchResult("typhoon")
        val few = vm.searchResult.await(page1)
        assertEquals(3, few.size)
        // Every result for typhoon carries a non-empty shortSlug.
        assertTrue(few.all { it.shortSlug.orEmpty().isNotEmpty() })
    }

    @Test
    fun historyIsKeptInPrefsAndShownAboveThePopularKeywords() {
        // Written through one instance and read from a fresh one, so the list must have been
        // persisted.
        SearchViewModel(app).record = arrayListOf("typhoon", "summit")
        val vm = SearchViewModel(app)
        assertEquals(listOf("typhoon", "summit"), vm.record)

        vm.getPopularKeyword()
        val popular = vm.popularResult.await()
        assertTrue(popular.isNotEmpty())
        vm.getPopularProject(popular)
        val rows = vm.popularProjectResult.await()
        // Row types in order: one type-0 title, one type-1 row per history entry, then types 2 to
        // 5 once each.
        assertEquals(listOf(0, 1, 1, 2, 3, 4, 5), rows.map { it.type })
        assertEquals(listOf("typhoon", "summit"), rows.filter { it.type == 1 }.map { it.item })

        vm.record = ArrayList()
        // An empty list is stored as empty, and a new instance reads it back that way.
        assertEquals(emptyList<String>(), SearchViewModel(app).record)
    }
}
