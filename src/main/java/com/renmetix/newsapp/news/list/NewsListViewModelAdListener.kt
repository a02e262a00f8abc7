/*
 * Places ads from two identical listener callbacks into one page of the news list. Each ad is tied
 * to the page's first headline item, whose index is stored in firstNewsMap. Only ads with a
 * position are counted and passed to sortAdListToAdd.
 */
package com.renmetix.newsapp.news.list

import com.renmetix.newsapp.ad.FormatAdModel
import com.renmetix.newsapp.utils.ADUtilListener

class NewsListViewModelAdListener (private val model: NewsListViewModel, private val page: Int) : ADUtilListener() {

    override fun initNativeAD(list: ArrayList<*>?) {
        val newsList = model.dataItems
        // A null list does nothing, and any element that is not a FormatAdModel makes the cast
        // throw.
        list?.forEachIndexed { index, it ->
            it as FormatAdModel
            var firstNewsIndex = newsList.indexOfFirst {
                it is ViewItems.FirstNews || it is ViewItems.FirstBigNews
            }
            model.firstNewsMap[page] = firstNewsIndex
            // If there is no FirstNews or FirstBigNews item, -1 is still stored for the page and
            // the ad is dropped without being counted.
            if (firstNewsIndex >= 0) {
                val adPosition = it.adPosition
                if (adPosition != null) {
                    val position = adPosition.toInt()
                    model.addedAdCounts++
                    model.sortAdListToAdd(position, it, newsList, page)
                }
            }
        }
    }

    override fun setDFPAD(list: ArrayList<*>?) {
        val newsList = model.dataItems
        list?.forEachIndexed { index, it ->
            it as FormatAdModel
            val firstNewsIndex = newsList.indexOfFirst {
                it is ViewItems.FirstNews || it is ViewItems.FirstBigNews
            }
            model.firstNewsMap[page] = firstNewsIndex
            if (firstNewsIndex >= 0) {
                val adPosition = it.adPosition
                if (adPosition != null) {
                    val position = adPosition.toInt()
                    model.addedAdCounts++
                    model.sortAdListToAdd(position, it, newsList, page)
                }
            }
        }
    }
}
