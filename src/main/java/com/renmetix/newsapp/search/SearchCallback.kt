/*
 * A function object used both as a LiveData observer and as a keyword click handler; classId picks
 * the branch, and target is cast to SearchActivity, or to SearchKeyWordAdapter for any unlisted
 * id. Popular keywords (0) trigger a request for popular projects. Those projects (2) build the
 * keyword adapter, whose clicks come back as id 4, which fills the box and searches. Search
 * results (1) replace or extend the list depending on the page, and errors (3) show the retry
 * panel. Ids 0 to 3 ignore null values.
 */
package com.renmetix.newsapp.search

import android.view.View
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import org.jsoup.internal.StringUtil

class SearchCallback(private val target: Any, private val `classId` : Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (classId) {
            // The value is the popular keyword list; the reply arrives later through case 2.
            0 -> {
                if (value != null) {
                    (target as SearchActivity?)!!.searchViewModel.getPopularProject(
                        value as ArrayList<String>
                    )
                }
                return
            }

            // The keyword is read from the box when the result arrives, and the event is logged
            // for every page, even when the value is null.
            1 -> {
                val keyword =
                    (target as SearchActivity?)!!.binding.editSearchKeyWord.text.toString()
                        .trim { it <= ' ' }
                GAManager.logEvent("screen_view", hashMapOf(
                    "screen_class" to "搜尋頁",
                    "screen_name" to "搜尋｜${keyword}"
                ))
                if (value != null) {
                    (target as SearchActivity?)!!.binding.progressBarSearchLoad.visibility = View.GONE
                    // Page 0 is a new search: the list is replaced and the load-more listener
                    // attached once. For later pages, a non-empty result is appended; an empty one
                    // removes the listener until the next new search.
                    if ((target as SearchActivity?)!!.searchViewModel.page == 0) {
                        (target as SearchActivity?)!!.runOnUiThread(
                            { ->
                                (target as SearchActivity?)!!.mSearchResultAdapter!!.mBaseNewsModels =
                                    value as ArrayList<BaseNewsModel>?
                                (target as SearchActivity?)!!.binding.editSearchKeyWord.clearFocus()
                                (target as SearchActivity?)!!.binding.recyclerViewResult.layoutManager = CustomLinearLayoutManager((target as SearchActivity?)!!)
                                (target as SearchActivity?)!!.binding.recyclerViewResult.adapter = (target as SearchActivity?)!!.mSearchResultAdapter
                                (target as SearchActivity?)!!.binding.recyclerViewResult.removeOnScrollListener(
                                    (target as SearchActivity?)!!.loadMoreListener
                                )
                                (target as SearchActivity?)!!.binding.recyclerViewResult.addOnScrollListener(
                                    (target as SearchActivity?)!!.loadMoreListener
                                )
                                (target as SearchActivity?)!!.binding.recyclerViewResult.visibility =
                                    View.VISIBLE
                                (target as SearchActivity?)!!.binding.recyclerViewKeyword.visibility =
                                    View.GONE
                            }
                        )
                    } else {
                        //下滑loading 後，有新資料後的行為
                        if ((value as ArrayList<BaseNewsModel>?)!!.isNotEmpty()) {
                            if ((target as SearchActivity?)!!.mSearchResultAdapter != null) {
                                // Captured before addAll, so the insert range covers only new
                                // rows: 10 items plus 10 more gives notifyItemRangeInserted(10,
                                // 10).
                                var oldCount: Int? = null
                                if ((target as SearchActivity?)!!.mSearchResultAdapter!!.mBaseNewsModels != null) {
                                    oldCount =
                                        (target as SearchActivity?)!!.mSearchResultAdapter!!.mBaseNewsModels!!.size
                                }
                                (target as SearchActivity?)!!.mSearchResultAdapter!!.mBaseNewsModels!!.addAll(value)
                                if (oldCount != null) {
                                    if ((target as SearchActivity?)!!.mSearchResultAdapter!!.mBaseNewsModels != null) {
                                        (target as SearchActivity?)!!.mSearchResultAdapter!!.notifyItemRangeInserted(
                                            oldCount,
                                            (target as SearchActivity?)!!.mSearchResultAdapter!!.mBaseNewsModels!!.size - oldCount
                                        )
                                    }
                                }
                            }
                        } else {
                            (target as SearchActivity?)!!.binding.recyclerViewResult.removeOnScrollListener(
                                (target as SearchActivity?)!!.loadMoreListener
                            )
                        }
                    }
                }
                return
            }

            // A new adapter, given the view model and the activity, is built on each arrival and
            // replaces both the adapter and the layout manager.
            2 -> {
                if (value != null) {
                    (target as SearchActivity?)!!.mKeywordAdapter = SearchKeyWordAdapter(
                        value as ArrayList<Any>,
                        (target as SearchActivity?)!!.searchViewModel,
                        SearchKeyWordAdapter.OnClickListener(SearchCallback((target as SearchActivity?)!!, 4)),
                        (target as SearchActivity?)!!

                    )
                    (target as SearchActivity?)!!.binding.recyclerViewKeyword.layoutManager = CustomLinearLayoutManager((target as SearchActivity?)!!)
                    (target as SearchActivity?)!!.binding.recyclerViewKeyword.adapter = (target as SearchActivity?)!!.mKeywordAdapter
                    // During a search the keyword list is gone and the result callback hides the
                    // progress bar instead.
                    if ((target as SearchActivity?)!!.binding.recyclerViewKeyword.visibility == View.VISIBLE) {
                        (target as SearchActivity?)!!.binding.progressBarSearchLoad.visibility =
                            View.GONE
                    }
                }
                return
            }

            // The value is a string. A numeric one such as "500" becomes getErrorMessage(500,
            // activity), shown only when ApiConnectUtil.getInstance() is non-null; any other
            // string shows api_result_error_code_1.
            3 -> {
                if (value != null) {
                    if (StringUtil.isNumeric(value as String)) {
                        if (ApiConnectUtil.getInstance() != null) {
                            (target as SearchActivity?)!!.setError(
                                ApiConnectUtil.getErrorMessage(
                                    value.toInt(),
                                    (target as SearchActivity?)!!
                                )
                            )
                        }
                    } else {
                        (target as SearchActivity?)!!.setError(
                            (target as SearchActivity?)!!.resources.getString(
                                R.string.api_result_error_code_1
                            )
                        )
                    }
                }
                return
            }

            // The value is the clicked keyword; the cursor moves to its end, and the full search
            // then moves it to the top of the history.
            4 -> {
                (target as SearchActivity?)!!.binding.editSearchKeyWord.setText(value as String?)
                (target as SearchActivity?)!!.binding.editSearchKeyWord.setSelection((value as String?)!!.length)
                (target as SearchActivity?)!!.getSearchResult()
                return
            }

            else -> {
                // For other ids the target is the adapter, and the string is forwarded to its
                // onClickListener's clickListener.
                val adapter = target as SearchKeyWordAdapter
                adapter.onClickListener.clickListener.invoke(value as String)
            }
        }
    }
}
