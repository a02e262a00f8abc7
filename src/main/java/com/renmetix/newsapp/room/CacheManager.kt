package com.renmetix.newsapp.room

/**
 *
 * A CacheManager object that keeps key-value pairs of cached data in memory.
 *
 */
object CacheManager {

    /**
     * The cache map, with String keys and values of Any type to allow storing different types of
     * data in the cache.
     */
    private val cache: MutableMap<String, Any> = LinkedHashMap()
}
