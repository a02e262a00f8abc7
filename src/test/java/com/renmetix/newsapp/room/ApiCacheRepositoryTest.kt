/*
 * Checks ApiCacheRepository's expiry rule and its fetch-or-reuse call, both reached on the object
 * itself. isCacheValid decides from a stored timestamp and a CacheDuration. getApiData runs the
 * given suspend lambda only when the entry under its key is missing or no longer valid. put and
 * get store and return data under a key, and the two tests that store data use different keys.
 */
package com.renmetix.newsapp.room

import com.renmetix.newsapp.room.ApiCacheRepository.CacheDuration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiCacheRepositoryTest {
    private val minute = 60 * 1000L

    /**
     * Gives a stored-at time that many minutes before now; for example, 4 gives now minus 240000
     * ms.
     */
    private fun storedMinutesAgo(minutes: Long) = System.currentTimeMillis() - minutes * minute

    @Test
    fun entriesExpireAfterTheirDuration() {
        // Each duration is tested on both sides of its limit: SHORT holds at 4 minutes and has
        // lapsed by 6, MEDIUM holds at 9 and has lapsed by 11, and IMMEDIATE is stale at the
        // moment of storing.
        assertFalse(ApiCacheRepository.isCacheValid(System.currentTimeMillis(), CacheDuration.IMMEDIATE))
        assertTrue(ApiCacheRepository.isCacheValid(storedMinutesAgo(4), CacheDuration.SHORT))
        assertFalse(ApiCacheRepository.isCacheValid(storedMinutesAgo(6), CacheDuration.SHORT))
        assertTrue(ApiCacheRepository.isCacheValid(storedMinutesAgo(9), CacheDuration.MEDIUM))
        assertFalse(ApiCacheRepository.isCacheValid(storedMinutesAgo(11), CacheDuration.MEDIUM))
    }

    @Test
    fun getApiDataServesTheCacheOnlyWhileFresh() = runBlocking {
        var calls = 0
        // Each call bumps the counter and puts it in the text, so the returned string shows which
        // call produced it.
        val api: suspend () -> String = { calls++; "response $calls" }

        assertEquals("response 1", ApiCacheRepository.getApiData("test-key", CacheDuration.SHORT, api))
        // The second SHORT read finds the entry that was just stored, so the lambda is not run
        // again and calls stays 1.
        assertEquals("response 1", ApiCacheRepository.getApiData("test-key", CacheDuration.SHORT, api))
        assertEquals(1, calls)
        // Same key, but with IMMEDIATE the stored entry counts as stale, so the lambda runs a
        // second time.
        assertEquals("response 2", ApiCacheRepository.getApiData("test-key", CacheDuration.IMMEDIATE, api))
        assertEquals(2, calls)
    }

    @Test
    fun putThenGetByKey() {
        val data = listOf("a", "b")
        ApiCacheRepository.put(data, "put-key")
        // assertSame checks that get hands back the very list given to put, held in the entry's
        // data field.
        assertSame(data, ApiCacheRepository.get("put-key")?.data)
    }
}
