/*
 * Callback contract the detail pager calls on a page's fragment each time that page becomes the
 * selected one.
 */
package com.renmetix.newsapp.newsdetail

/**
 * @ Description: ViewPager切換
 * 回調
 */
interface PageChangeListener {
    abstract fun updateCurrentPageStatus()
}
