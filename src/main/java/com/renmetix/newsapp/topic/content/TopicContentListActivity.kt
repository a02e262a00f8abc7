/*
 * Shows a paged list of items for one topic, whose id is read from the launching intent's
 * "topic_id" extra. All loading goes through TopicContentListViewModel. onCreate requests the
 * first page, pull-to-refresh resets contentPage to 0, and the scroll listener increments
 * contentPage near the end of the list. The view model's LiveData then drives the screen: list
 * results are appended to the adapter, error codes become a toast or a retry panel, and share info
 * fills the title and URL used by the toolbar's share button. The isRefreshOrLoadMore flag is
 * shared by the refresh, scroll and observer paths so that only one extra page is requested at a
 * time.
 */
package com.renmetix.newsapp.topic.content

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.been.topic.TopicContentModel
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.databinding.ActivityTopicContentListBinding
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util

import org.jsoup.internal.StringUtil

class TopicContentListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTopicContentListBinding
    private var mTopicContentAdapter: TopicContentAdapter? = null
    /**
     * Set to true when a refresh or load-more request starts and cleared when a page or an error
     * arrives. The scroll listener requests nothing while it is true.
     */
    private var isRefreshOrLoadMore = false
    private val topicContentListViewModel by lazy {
        ViewModelProvider(this)[TopicContentListViewModel::class]
    }
    /**
     * These stay blank until shareInfo delivers values, and the share button does nothing while
     * either one is blank.
     */
    private var shareNewsTitle = ""
    private var shareNewsUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityTopicContentListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(getColor(R.color.fuchsia20))
        Util.shrinkStatusBarGap(binding.root)

        // Refresh sets contentPage back to 0 before requesting, so the observer's first-page
        // branch runs again and stops the refresh spinner.
        binding.slTopicContentRefresh.setOnRefreshListener {
            isRefreshOrLoadMore = true
            getTopicId()?.let {
                topicContentListViewModel.contentPage = 0
                topicContentListViewModel.getTopicContentList(it)
            }
        }

        binding.recyclerTopicContent.layoutManager = CustomLinearLayoutManager(this)
        // The adapter starts with an empty list so later pages can be appended, and so
        // setErrorMessage sees a size of zero before the first result.
        mTopicContentAdapter = TopicContentAdapter().also {
            it.mTopicContentModels = ArrayList()
            it.mNewsCategoryName = ""
            // A tap opens the article through its url; the topic's loaded articles go along, so the
            // article screen can page through them.
            it.onItemClick = { item, newsCategoryName ->
                GAManager.logEvent("select_content", hashMapOf(
                    Pair("content_type", "專題_$newsCategoryName"),
                    Pair("item_id", item.url)
                ))
                val newsIds = ArrayList<Any>(it.mTopicContentModels.map { model -> model.newsID })
                IntentUtil().startUrl(item.url, newsIds)
            }
        }
        // loadMoreListener is a property initialised when the activity object is constructed, so
        // it already exists here even though it is declared further down.
        binding.recyclerTopicContent.addOnScrollListener(loadMoreListener)
        binding.recyclerTopicContent.adapter = mTopicContentAdapter

        // Each emission is read as a list whose first element carries the topic title, the group
        // name and this page's news items. An empty list would fail at it[0].
        topicContentListViewModel._topicContentList.observe(this) { newsTopic ->
            newsTopic?.let {
                // Only a page-0 result hides the loading indicators and sets up the toolbar with
                // the title, back navigation and share button. Later pages skip this block.
                if (topicContentListViewModel.contentPage == 0) {
                    isRefreshOrLoadMore = false
                    // A first page, after a pull to refresh too, replaces the rows shown.
                    mTopicContentAdapter?.run {
                        mTopicContentModels.clear()
                        notifyDataSetChanged()
                    }
                    binding.slTopicContentRefresh.isRefreshing = false
                    binding.progressBarTopicContentLoad.visibility = View.GONE
                    val topicTitle = it[0].projectTitle
                    setSupportActionBar(binding.includeTopicContentToolBar.projectToolbar)
                    supportActionBar?.let {
                        setSupportActionBar(binding.includeTopicContentToolBar.projectToolbar)
                        val tv = TypedValue()
                        var actionBarHeight = 0
                        if (supportActionBar != null) {
                            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                                actionBarHeight = TypedValue.complexToDimensionPixelSize(
                                    tv.data, resources.displayMetrics
                                )
                                val layoutParams = Toolbar.LayoutParams(binding.includeTopicContentToolBar.tvToolbarTitle.layoutParams)
                                // With an actionBarSize of 56 px, the title gets a right margin of
                                // (56 * 1.25).toInt() = 70 px.
                                layoutParams.setMargins(0, 0, (actionBarHeight * 1.25).toInt(), 0)
                                binding.includeTopicContentToolBar.tvToolbarTitle.layoutParams = layoutParams
                            }
                            supportActionBar!!.setHomeButtonEnabled(true)
                            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                            binding.includeTopicContentToolBar.tvToolbarTitle.text = topicTitle
                            binding.includeTopicContentToolBar.projectToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
                            binding.includeTopicContentToolBar.projectToolbar.setNavigationOnClickListener { finish() }
                            binding.includeTopicContentToolBar.imgToolbarShare.setOnClickListener {
                                if (shareNewsTitle.isNotBlank() && shareNewsUrl.isNotBlank()) {
                                    IntentUtil().share(shareNewsTitle, shareNewsUrl)
                                }
                            }
                        }
                    }
                }
                mTopicContentAdapter?.run {
                    mNewsCategoryName = it[0].pageGroupName
                }
                // New items are appended after the existing ones, and startIndex is the size
                // before the append. For example, 10 shown items plus 10 new ones give startIndex
                // 10 and a list of 20.
                val arrayList = it[0].newsList as ArrayList<TopicContentModel>
                isRefreshOrLoadMore = false
                mTopicContentAdapter?.run {
                    val startIndex = mTopicContentModels.size
                    mTopicContentModels.addAll(arrayList)
                    notifyItemRangeInserted(startIndex, arrayList.size)
                }
                // Reports a screen view whose name joins the page group name and the topic title
                // with the "｜" separator.
                GAManager.logEvent("screen_view", hashMapOf(
                    Pair("screen_class", "專題頁"),
                    Pair("screen_name", "專題｜${it[0].pageGroupName}｜${it[0].projectTitle}")
                ))

            }

        }

        // The first request is made only after the list observer is registered.
        getTopicContent()

        // A numeric error code is turned into text through ApiConnectUtil.getErrorMessage, but
        // only when ApiConnectUtil.getInstance() returns non-null. Any other code shows the
        // generic app_server_error string.
        topicContentListViewModel._contentListApiError.observe(this) { errorCode ->
            errorCode?.let { code ->
                if (isRefreshOrLoadMore) {
                    isRefreshOrLoadMore = false
                    if (topicContentListViewModel.contentPage > 0) {
                        topicContentListViewModel.contentPage--
                    }
                }
                if (StringUtil.isNumeric(code)) {
                    ApiConnectUtil.getInstance()?.run {
                        setErrorMessage(ApiConnectUtil.getErrorMessage(code.toInt(), this@TopicContentListActivity))
                    }
                } else {
                    setErrorMessage(resources.getString(R.string.app_server_error))
                }
            }

        }
        topicContentListViewModel.shareInfo.observe(this) {
            it?.let {
                shareNewsTitle = "${it["title"]}"
                shareNewsUrl = "${it["shareUrl"]}"
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // The status bar colour is applied each time the activity starts, but only when
        // StatusBarUtil.getInstance() returns non-null.
        StatusBarUtil.getInstance()?.let { StatusBarUtil.setStatusBar(window, R.color.fuchsia20) }
    }

    /**
     * Stops both loading indicators first. When items are already shown, the message appears as a
     * toast so the list stays visible. With an empty list, the retry panel is shown instead, and
     * tapping it repeats the initial request through getTopicContent.
     */
    private fun setErrorMessage(msg: String) {
        binding.slTopicContentRefresh.isRefreshing = false
        binding.progressBarTopicContentLoad.visibility = View.GONE
        if (mTopicContentAdapter != null && mTopicContentAdapter!!.mTopicContentModels.size != 0) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        } else {
            binding.includeTopicContentRetry.llRetryRefreshRL.visibility = View.VISIBLE
            binding.includeTopicContentRetry.tvRetryAlertTV.text = msg
            binding.includeTopicContentRetry.llRetryRefreshRL.setOnClickListener { getTopicContent() }
        }
    }

    // Requests the next page once the user scrolls down close to the end of the list
    private val loadMoreListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
            linearLayoutManager?.let {
                val lastItemPosition = it.findLastVisibleItemPosition()
                val heightItems = it.getItemCount()
                // With 10 items, loadItems is 7, so the next page is requested once position 7 is
                // visible. With 2 or fewer items, the threshold is the last position. dy > 0
                // limits this to downward scrolls.
                val loadItems =  if (heightItems > 2) {
                    heightItems - 3
                } else {
                    heightItems - 1
                }
                if (lastItemPosition >= loadItems && dy > 0 && !isRefreshOrLoadMore) {
                    // The flag is set before the request so that further scroll events do not ask
                    // for the same page again; the list or error observer clears it.
                    isRefreshOrLoadMore = true
                    getTopicId()?.let {
                        topicContentListViewModel.contentPage++
                        topicContentListViewModel.getTopicContentList(it)
                    }
                }
            }
        }
    }

    /**
     * Shows the progress bar and requests the current contentPage. It is used for the first load
     * and by the retry panel.
     */
    private fun getTopicContent() {
        binding.progressBarTopicContentLoad.visibility = View.VISIBLE
        getTopicId()?.let {
            topicContentListViewModel.getTopicContentList(it)
        }
    }

    /**
     * Returns null only when the intent has no extras at all. If extras exist but lack "topic_id",
     * getInt yields 0, and that id is requested like any other.
     */
    private fun getTopicId(): Int? {
        intent.extras?.let {
            return it.getInt("topic_id", 0)
        }
        return null
    }
}
