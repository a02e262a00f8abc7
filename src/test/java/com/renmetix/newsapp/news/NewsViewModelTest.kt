package com.renmetix.newsapp.news

import android.os.Looper
import com.renmetix.newsapp.room.ApiCacheRepository
import com.renmetix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The news tab's categories from the stand-in's GetTabItem. */
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {
    @Test
    fun tabs_dropTheFixedLeadingColumns() {
        StubServer.ensureStarted()
        ApiCacheRepository.cache.clear()
        val vm = NewsViewModel()
        vm.getTabItem()
        val end = System.currentTimeMillis() + 15000
        while (vm._newsTabList.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(0))
        }
        val titles = vm._newsTabList.value.orEmpty().map { it.title }
        println("news tabs: $titles")
        // The stand-in serves 11 tabs with fixColumn 2: the first two are not the pager's.
        assertEquals(9, titles.size)
        assertTrue("Home" !in titles && "Live" !in titles)
        assertEquals("Latest", titles.first())
        // PageAdapter hands each tab's type to its list as an Int.
        vm._newsTabList.value!!.forEach { it.type.toInt() }
    }
}
