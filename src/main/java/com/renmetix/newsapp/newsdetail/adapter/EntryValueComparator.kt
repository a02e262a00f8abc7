/*
 * Orders map entries by their Int value in ascending order, ignoring keys. Both entries must be
 * non-null or the !! throws.
 */
package com.renmetix.newsapp.newsdetail.adapter

import java.util.Comparator

internal class EntryValueComparator<T> : Comparator<MutableMap.MutableEntry<T,Int>?> {
        override fun compare(p0: MutableMap.MutableEntry<T, Int>?, p1: MutableMap.MutableEntry<T, Int>?): Int {
            return p0!!.value.compareTo(p1!!.value)

        }
    }
