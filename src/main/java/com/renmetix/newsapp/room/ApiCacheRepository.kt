package com.renmetix.newsapp.room

/**
 * One in-memory map shared by all callers. Nothing here removes entries; a key's entry is only
 * replaced by a newer put.
 */
object ApiCacheRepository {
    // 緩存存儲結構：使用 MutableMap 作为本地缓存
    val cache: MutableMap<String, CacheEntry<Any>> = hashMapOf()

    // 緩存的持續時間 (單位：毫秒)
    enum class CacheDuration(val durationInMillis: Long) {
        // Zero means always refetch, since an elapsed time is never under 0 ms.
        IMMEDIATE(0L),
        SHORT(5 * 60 * 1000L),  // 5 分鐘
        MEDIUM(10 * 60 * 1000L) // 10 分鐘
    }

    // 主函數：從緩存獲取數據，或從 API 獲取
    suspend inline fun <reified T> getApiData(
        cacheKey: String,
        cacheDuration: CacheDuration,
        apiCall: suspend () -> T
    ): T {
        // 檢查緩存中是否存在資料，並檢查緩存是否在有效期內
        val cachedData = cache[cacheKey]
        // The duration is checked at read time, not stored with the entry, so one entry can be
        // fresh for one caller and stale for another.
        if (cachedData != null && isCacheValid(cachedData.timestamp, cacheDuration)) {
            // T is reified, so the cast is checked: reusing a key with another type throws
            // ClassCastException.
            return cachedData.data as T
        }

        // 如果緩存不存在或過期，進行 API 調用
        return try {
            // Only successful results are cached. On an exception the older entry is kept.
            val data = apiCall()
            put(data, cacheKey)
            data
        } catch (e: Exception) {
            throw e
        }
    }

    // Callers read an entry back by its key; null when none was put.
    fun get(key: String): CacheEntry<Any>? = cache[key]

    // 通用函數：存儲數據到緩存
    fun <T> put(data: T, key: String) {
        val timestamp = System.currentTimeMillis()
        // A null result cannot be stored, because the cast to Any throws.
        val cacheEntry = CacheEntry(data as Any, timestamp)
        cache[key] = cacheEntry
    }

    // 檢查緩存數據是否在有效期內
    fun isCacheValid(timestamp: Long, cacheDuration: CacheDuration): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: an entry stored at 1,000 ms with SHORT (300,000) is valid while now is below
        // 301,000.
        return currentTime - timestamp < cacheDuration.durationInMillis
    }
}
