/*
 * Shows one topic tab's news as a vertically scrolling, paged list. On view creation it asks the
 * view model for overall info, and once bannerList delivers a non-null value it requests the tab's
 * topic list. Each topicListResult either replaces the accumulated list (page 0) or appends to it.
 * Scrolling near the end raises listPage and fetches the next page, while isLoadMore and
 * isNoMoreData stop repeated or pointless requests. Errors undo the page step of a failed
 * load-more and show either a retry panel or a toast. viewPager2Listener must be set before
 * onCreateView, because the adapter is only built when it is present.
 */
package com.renmetix.newsapp.topic.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.databinding.FragmentNewsListBinding
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.news.list.ViewItems
import org.jsoup.internal.StringUtil

class TopicListFragment : Fragment() {
    private lateinit var binding: FragmentNewsListBinding
    private var scrollDy = 0
    /**
     * Scoped to the fragment rather than its view, so the page counter and loaded data outlive a
     * view recreation.
     */
    val topicListViewModel by lazy { ViewModelProvider(this)[TopicListViewModel::class] }

    /**
     * Holds every page received since the last page-0 result, in arrival order; the adapter is
     * handed this same list.
     */
    private val mAllTopicList = ArrayList<ViewItems>()
    private var mTopicListAdapter: TopicListAdapter? = null

    var viewPager2Listener: ViewPager2Listener? = null

    private var isLoadMore = false
    var isNoMoreData = false

    private var tabId: Int? = null
    private var tabName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // tabId stays null only when no arguments were passed; a missing key gives 0 from
            // getInt.
            tabId = it.getInt("topicTabId")
            tabName = it.getString("topicTabName")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsListBinding.inflate(layoutInflater)

        topicListViewModel.getOverAllInfo()
        binding.progressBarNewsListLoad.visibility = View.VISIBLE

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rlNewsListView.layoutManager = linearLayoutManager

        viewPager2Listener?.let {
            mTopicListAdapter = TopicListAdapter(requireContext(), tabName, it, tabName.orEmpty())
        }
        binding.rlNewsListView.adapter = mTopicListAdapter
        binding.rlNewsListView.addOnScrollListener(loadMoreListener)
        binding.slNewsListRefresh.setOnRefreshListener(TopicListCallback(this))

        topicListViewModel.bannerList.observe(viewLifecycleOwner) { banner ->
            if (banner != null) {
                // The banner value is passed with the tab id here, while load-more requests pass
                // null instead.
                tabId?.let { topicListViewModel.getTopicNewsList(it, banner) }
            }
        }

        topicListViewModel.topicListResult.observe(viewLifecycleOwner) {
            binding.progressBarNewsListLoad.visibility = View.GONE

            if (it != null) {
                // Page 0 means a first load or a refresh, so earlier pages are dropped and paging
                // may resume.
                if (topicListViewModel.listPage == 0) {
                    mAllTopicList.clear()
                    isNoMoreData = false
                } else {
                    isLoadMore = false
                    if (it.isEmpty()) {
                        // The toast shows only on the first empty page; further empty pages just
                        // keep the flag set.
                        if (!isNoMoreData) {
                            context?.let { con ->
                                Toast.makeText(con, requireContext().getString(R.string.toast_no_more_data), Toast.LENGTH_SHORT).show()
                            }
                        }
                        isNoMoreData = true
                    } else {
                        isNoMoreData = false
                    }
                }
                // With no adapter the results are not stored at all.
                mTopicListAdapter?.let { adapter ->
                    mAllTopicList.addAll(it)
                    adapter.submitList(mAllTopicList)
                    adapter.notifyDataSetChanged()
                }

                binding.slNewsListRefresh.isRefreshing = false
                binding.progressBarNewsListLoad.visibility = View.GONE
                binding.includeListRetry.llRetryRefreshRL.visibility = View.GONE
            }
        }

        topicListViewModel.listApiError.observe(viewLifecycleOwner) {
            if (it != null) {
                // A failed load-more undoes the increment made by the scroll listener, so the next
                // scroll retries the same page; for example, listPage 3 goes back to 2.
                if (isLoadMore) {
                    isLoadMore = false
                    if (topicListViewModel.listPage > 0) {
                        topicListViewModel.listPage -= 1
                    }
                }
                // A numeric error string is treated as a code and mapped to text; any other string
                // gets the generic network message.
                if (StringUtil.isNumeric(it)) {
                    if (ApiConnectUtil.getInstance() != null) {
                        val errorMsg = ApiConnectUtil.getErrorMessage(it.toInt(), requireContext())
                        setErrorMessage(errorMsg)
                    }
                } else {
                    val errorMsg = resources.getString(R.string.network_anomaly_alert)
                    setErrorMessage(errorMsg)
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new adapter is built on the next onCreateView only if viewPager2Listener is set again
        // before then.
        binding.rlNewsListView.adapter = null
        mTopicListAdapter = null
        viewPager2Listener = null
    }

    override fun onResume() {
        super.onResume()

        // GA Report: Screen View
        GAManager.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, hashMapOf(
                FirebaseAnalytics.Param.SCREEN_CLASS to "分類頁",
                FirebaseAnalytics.Param.SCREEN_NAME to "${tabName}｜專題總覽"
            )
        )
    }

    /**
     * Load More Listener
     * 1. 讓父層開啟上下切換的滑動功能
     * 2. 讓新聞列可以滑到一定位置自動撈下一頁的資料
     */
    private val loadMoreListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (recyclerView.layoutManager as LinearLayoutManager?)?.let {
                viewPager2Listener?.enableScroll()
                val totalItemCount = it.findLastVisibleItemPosition()
                // The trigger point sits three items before the end, or one item for lists of two
                // or fewer. With 10 items the last visible position must reach 7; with 2 items it
                // must reach 1.
                val endHasBeenReached = totalItemCount >= it.itemCount - if (it.itemCount > 2) 3 else 1
                if (endHasBeenReached) {
                    // you have reached to the bottom of your recycler view
                    if (dy > 0) {
                        if (!isLoadMore && !isNoMoreData) {
                            tabId?.let { id ->
                                val currentPage = topicListViewModel.listPage + 1
                                // Pages stop at 5, so at most five pages follow page 0 through
                                // scrolling.
                                if (currentPage <= 5) {
                                    topicListViewModel.listPage = currentPage
                                    topicListViewModel.getTopicNewsList(id, null)
                                }
                            }
                            // Set right away so later scroll events send no duplicate request;
                            // cleared when a later page's result or an error arrives.
                            isLoadMore = true
                            // Do pagination.. i.e. fetch new data
                        }
                    }
                }

                // Accumulates vertical movement and resets once it passes 500 either way; for
                // example, 300 then 250 gives 550, which resets to 0.
                scrollDy += dy
                if (scrollDy >= 500) {
                    scrollDy = 0
                } else if (scrollDy <= -500) {
                    scrollDy = 0
                }
            }
        }
    }

    private fun setErrorMessage(message: String) {
        binding.slNewsListRefresh.isRefreshing = false
        binding.progressBarNewsListLoad.visibility = View.GONE
        // An empty list gets the full retry panel, and a tap on it restarts from getOverAllInfo;
        // when items are already shown, a toast is used instead.
        if (mTopicListAdapter == null || mTopicListAdapter?.itemCount == 0) {
            binding.includeListRetry.llRetryRefreshRL.visibility = View.VISIBLE
            binding.includeListRetry.tvRetryAlertTV.text = message
            binding.includeListRetry.llRetryRefreshRL.setOnClickListener {
                topicListViewModel.getOverAllInfo()
            }
        } else {
            context?.let {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object
}
