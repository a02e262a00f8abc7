/*
 * Checks DateUtil.calculateTimeDiff, which takes a time in the form yyyy/MM/dd HH:mm and returns
 * relative text by age, or returns its input unchanged. It also checks the older Utils.DateUtil
 * check that decides from two millisecond strings whether the news list needs reloading.
 */
package com.renmetix.newsapp.utils

import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateUtilTest {
    private val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN)

    /**
     * Formats now minus the given minutes; negative values give a time in the future.
     */
    private fun minutesAgo(minutes: Long) = format.format(System.currentTimeMillis() - minutes * 60 * 1000L)

    @Test
    fun relativeTimesByAge() {
        // Zero minutes still reads as 1 minute, 5 hours reads in hours, and 30 hours reads as 1
        // day.
        assertEquals("1分鐘前", DateUtil.calculateTimeDiff(minutesAgo(0)))
        assertEquals("30分鐘前", DateUtil.calculateTimeDiff(minutesAgo(30)))
        assertEquals("5小時前", DateUtil.calculateTimeDiff(minutesAgo(5 * 60)))
        assertEquals("1天前", DateUtil.calculateTimeDiff(minutesAgo(30 * 60)))
    }

    @Test
    fun oldOrFutureTimesShowTheDate() {
        // Three days old, 90 minutes ahead, and unparsable text all come back exactly as given.
        val old = minutesAgo(3 * 24 * 60)
        assertEquals(old, DateUtil.calculateTimeDiff(old))
        val future = minutesAgo(-90)
        assertEquals(future, DateUtil.calculateTimeDiff(future))
        assertEquals("not a date", DateUtil.calculateTimeDiff("not a date"))
    }

    @Test
    fun newsListOlderThanHalfAnHourIsReloaded() {
        // The OLD news list's check (Utils.DateUtil): 20 minutes is fresh; 45 minutes, 70 minutes
        // and 25 hours are all older than its 30 minutes.
        val now = System.currentTimeMillis()
        assertEquals(listOf(false, true, true, true), listOf(20L, 45L, 70L, 25 * 60L).map {
            com.renmetix.newsapp.Utils.DateUtil.getInstance().isNeedToUpdateNewsList((now - it * 60 * 1000L).toString(), now.toString())
        })
    }
}
