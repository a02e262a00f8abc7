/*
 * Callback contract for switching a ViewPager2's scrolling off and on.
 */
package com.renmetix.newsapp.news

interface ViewPager2Listener {
    fun disableScroll()
    fun enableScroll()
}
