/*
 * Pairs a cached value of any type with a Long timestamp.
 */
package com.renmetix.newsapp.room

data class CacheEntry<T>(
    val data: T,
    val timestamp: Long
)
