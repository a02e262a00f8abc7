/*
 * Checks that the Retrofit-based SetnNewsApi reaches the StubServer without URL changes, by
 * reading the basic settings and two pages of one news list. runBlocking lets the suspend calls
 * run inside a plain JUnit test.
 */
package com.renmetix.newsapp.api

import com.renmetix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own api layer reaches the stand-in server through its unchanged https URLs. */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {
    @Before
    fun startServer() = StubServer.ensureStarted()

    @Test
    fun basicSettingAndNewsPagesComeFromTheStandIn() = runBlocking {
        val api = SetnNewsApi.retrofitService
        assertEquals("990", api.getBasicSetting().basicSetting.version.androidVersionCode)

        // Page 0 is read from mainNews2 and page 1 from mainNewsAll. Each must hold 10 ids, with
        // no id on both pages.
        val page0 = api.getNewsListUrl(97, 0).mainNews2.flatMap { it.dataList.orEmpty() }.map { it.newsID }
        val page1 = api.getNewsListUrl(97, 1).mainNewsAll.flatMap { it.dataList.orEmpty() }.map { it.newsID }
        assertEquals(10, page0.size)
        assertEquals(10, page1.size)
        assertTrue("page 1 repeats page 0", page0.intersect(page1.toSet()).isEmpty())
    }
}
