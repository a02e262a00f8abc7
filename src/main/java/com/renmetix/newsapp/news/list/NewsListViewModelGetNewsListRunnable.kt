/*
 * Submits a prepared list of view items for the model's current page, unless that page is already
 * in submittedPages.
 */
package com.renmetix.newsapp.news.list

class NewsListViewModelGetNewsListRunnable(private val model: NewsListViewModel, private val list: List<ViewItems>, type: Int) : Runnable {

    private val postWay = type

    override fun run() {
        // Both postWay branches do the same thing, and model.page is read when the runnable runs,
        // not when it is built.
        when (postWay) {
            0 -> {
                if (model.page !in model.submittedPages) {
                    model.submitDataToNewsList(model.page, list)
                }
            }
            else -> {
                if (model.page !in model.submittedPages) {
                    model.submitDataToNewsList(model.page, list)
                }
            }
        }
    }
}
