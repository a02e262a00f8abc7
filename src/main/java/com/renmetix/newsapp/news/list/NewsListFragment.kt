/*
 * Shows one news category as a vertical list. Arguments fill the view model, onCreateView requests
 * data, and observers push each result into NewsListAdapter or show an error. A scroll listener
 * asks for the next page near the end, guarded by isLoadMore and isNoMoreData, and copies scroll
 * timing into the adapter. On resume, a per-page timestamp kept in shared preferences forces a
 * refresh after thirty minutes, while the game type shows an image banner and refetches every
 * time. Lifecycle callbacks pause, resume and destroy the adapter's video players and auto
 * carousel.
 */
package com.renmetix.newsapp.news.list

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.databinding.FragmentNewsListBinding
import com.renmetix.newsapp.home.HomeViewModel
import com.renmetix.newsapp.member.enum_.AutoPlayType
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.photo_series.content.PhotoContentActivity
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.displayPic
import com.renmetix.newsapp.utils.shouldAutoPlay
import com.renmetix.newsapp.videomanager.VideoManager
import com.renmetix.newsapp.videomanager.VideoPrepareInterFace
import java.util.Date
import java.util.Objects
import org.jsoup.internal.StringUtil

class NewsListFragment : Fragment(), PhotoContentActivity.onShowErrorDialog, VideoPrepareInterFace {
    /**
     * Built directly from the application instead of through a ViewModelProvider. Each fragment
     * object therefore gets its own instance on first access, and the instance is not kept across
     * recreation.
     */
    private val newsListViewModel: NewsListViewModel by lazy {
        NewsListViewModel(requireActivity().application)
    }
    private val homeViewModel: HomeViewModel by activityViewModels()
    lateinit var binding: FragmentNewsListBinding
    /**
     * Stays null when onAttach finds no ViewPager2Listener parent, so every use goes through a
     * safe call.
     */
    private var mNewsListAdapter: NewsListAdapter? = null
    private var isStartLive: Boolean = false
    private var fontSize = 0f
    /**
     * Scroll state plus the elapsed-realtime times of the last idle state and the last real
     * movement. These are copied into the adapter fields of the same names whenever they change.
     */
    private var isRecyclerScrolling: Boolean = false
    private var lastRecyclerIdleAtMs: Long = 0L
    private var lastRecyclerScrollAtMs: Long = 0L

    private val loadMoreListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dragging and settling both count as scrolling; only the change to idle stamps
            // lastRecyclerIdleAtMs.
            isRecyclerScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            if (!isRecyclerScrolling) {
                lastRecyclerIdleAtMs = SystemClock.elapsedRealtime()
            }
            mNewsListAdapter?.apply {
                this.isRecyclerScrolling = this@NewsListFragment.isRecyclerScrolling
                this.lastRecyclerIdleAtMs = this@NewsListFragment.lastRecyclerIdleAtMs
                this.lastRecyclerScrollAtMs = this@NewsListFragment.lastRecyclerScrollAtMs
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
            // Every scroll callback re-enables the parent pager's swiping, which
            // BannerPageChangeCallback disables through the adapter's listener when a banner drag
            // starts.
            viewPager2Listener?.enableScroll()
            // RecyclerView also calls onScrolled with zero deltas after a layout without movement,
            // so only real movement updates lastRecyclerScrollAtMs.
            if (dx != 0 || dy != 0) {
                lastRecyclerScrollAtMs = SystemClock.elapsedRealtime()
                mNewsListAdapter?.apply {
                    this.isRecyclerScrolling = this@NewsListFragment.isRecyclerScrolling
                    this.lastRecyclerIdleAtMs = this@NewsListFragment.lastRecyclerIdleAtMs
                    this.lastRecyclerScrollAtMs = this@NewsListFragment.lastRecyclerScrollAtMs
                }
            }
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val itemCount = layoutManager.itemCount
            // Loading starts three items before the end: with 20 items the threshold is position
            // 17. With two or fewer items, the threshold is the last position.
            val lastPosition = if (itemCount > 2) {
                itemCount - 3
            } else {
                itemCount - 1
            }
            // 判断是否滑动到了最后
            if (lastVisibleItemPosition >= lastPosition && (dy > 0) && !isLoadMore && !isNoMoreData) {
                newsListViewModel.pageId?.let {
                    newsListViewModel.page += 1
                    if (newsListViewModel.page != 0) {
                        newsListViewModel.getNewsList(it)
                    }
                }
                isLoadMore = true
            }
            // 判斷是在HeadLines最上方
            val holder = binding.rlNewsListView.findViewHolderForLayoutPosition(0)
            if (holder is NewsListAdapter.MainLiveViewHolder) {
                // 在最上方
                if (!isStartLive) {
                    isStartLive = true
                }
            } else {
                // 不在最上方
                isStartLive = false
            }
        }
    }
    private var isLoadMore = false
    private var isNoMoreData = false

    private val gameType = 3

    var viewPager2Listener: ViewPager2Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener comes only from the parent fragment. Without one, onCreateView never
        // creates the adapter and the list stays empty.
        if (parentFragment is ViewPager2Listener) {
            viewPager2Listener = parentFragment as ViewPager2Listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments fill the view model before onCreateView, which needs pageId to load anything.
        // A missing url becomes an empty string.
        arguments?.let {
            newsListViewModel.pageId = it.getString("id")
            newsListViewModel.newsCategoryName = it.getString("news_category_name")
            newsListViewModel.type = it.getInt("type", 0)
            newsListViewModel.image = it.getString("image")
            newsListViewModel.url = it.getString("url") ?: ""
        }
    }


    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsListBinding.inflate(layoutInflater)
        fontSize = FontSizeUtil.FontSize.getNewsDetailTitleSize()
        newsListViewModel.pageId?.let {
            newsListViewModel.getNewsData(it)
        }
        binding.progressBarNewsListLoad.visibility = View.VISIBLE
        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.VERTICAL
        binding.rlNewsListView.layoutManager = llm
        val activityHomeViewModels: HomeViewModel by activityViewModels()
        viewPager2Listener?.let {
            mNewsListAdapter =
                // The video and project carousels' "more" switch the bottom bar to their tab
                NewsListAdapter(requireContext(), NewsListAdapter.OnClickListener { item ->
                    when (item) {
                        is ViewItems.VideoNews -> activityHomeViewModels.selectedMenu.value = R.id.video
                        is ViewItems.ProjectNews -> activityHomeViewModels.selectedMenu.value = R.id.project
                        else -> {}
                    }
                }, this, it,
                    newsListViewModel.newsCategoryName ?: "", this)
        }
        binding.rlNewsListView.adapter = mNewsListAdapter
        binding.rlNewsListView.addOnScrollListener(loadMoreListener)
        // Pull-to-refresh clears the end-of-data flag, so load-more can trigger again after the
        // reload.
        binding.slNewsListRefresh.setOnRefreshListener {
            isNoMoreData = false
            newsListViewModel.pageId?.let {
                newsListViewModel.refreshList(it)
            }
        }
        newsListViewModel.newsListResult.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                // Any non-null result ends the refresh spinner, the progress bar and the retry
                // panel.
                binding.slNewsListRefresh.isRefreshing = false
                binding.progressBarNewsListLoad.visibility = View.GONE
                binding.includeListRetry.llRetryRefreshRL.visibility = View.GONE
                // A page other than 0 means the result followed a load-more request. It releases
                // isLoadMore, and an empty list marks the end. The no-more-data toast is shown
                // only on the first empty result.
                if (newsListViewModel.page != 0) {
                    isLoadMore = false
                    if (it.isEmpty()) {
                        if (isNoMoreData.not()) {
                            isNoMoreData = true
                            Toast.makeText(
                                context,
                                requireContext().getString(R.string.no_more_data),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        isNoMoreData = false
                    }
                } else {
                    isNoMoreData = false
                }
                // Each MainLiveNews item publishes its data to the activity's HomeViewModel; when
                // there are several, the last one wins.
                it.forEach { viewItems ->
                    if (viewItems is ViewItems.MainLiveNews) {
                        homeViewModel._mainLive.value = viewItems.mainLiveNews
                    }
                }
                // toList hands the adapter a new list object rather than the observed one.
                mNewsListAdapter?.submitList(it.toList())
            }
        }

        newsListViewModel.listApiError.observe(viewLifecycleOwner) {
            if (it != null) {
                // A purely numeric message is treated as an error code and mapped to text;
                // anything else gets the generic data error. Nothing is shown for a code when
                // ApiConnectUtil has no instance.
                if (StringUtil.isNumeric(it)) {
                    // error code
                    if (ApiConnectUtil.getInstance() != null) {
                        setErrorMessage(
                            ApiConnectUtil.getErrorMessage(
                                it.toInt(),
                                requireContext()
                            )
                        )
                    }
                } else {
                    // exception
                    setErrorMessage(resources.getString(R.string.error_data))
                }
            }
        }
        return binding.root
    }

    /**
     * An empty list gets the full-screen retry panel, and a click on it reloads from scratch. A
     * list that already shows rows keeps them and only gets a toast. When the adapter is null,
     * itemCount is null and not 0, so the toast path runs.
     */
    fun setErrorMessage(errorMessage: String) {
        binding.slNewsListRefresh.isRefreshing = false
        binding.progressBarNewsListLoad.visibility = View.GONE
        if (mNewsListAdapter?.itemCount == 0) {
            // RecyclerView displays an error screen
            binding.includeListRetry.llRetryRefreshRL.visibility = View.VISIBLE
            binding.includeListRetry.tvRetryAlertTV.text = errorMessage
            binding.includeListRetry.llRetryRefreshRL.setOnClickListener {
                binding.progressBarNewsListLoad.visibility = View.VISIBLE
                binding.includeListRetry.llRetryRefreshRL.visibility = View.GONE
                newsListViewModel.pageId?.let {
                    // Dropping mAutoCarouselAdapter before refreshList matches the stale refresh
                    // in onResume.
                    mNewsListAdapter?.mAutoCarouselAdapter = null
                    isNoMoreData = false
                    newsListViewModel.refreshList(it)
                }
            }
        } else {
            context?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Non-game categories refresh on resume only when stale. The game type shows its image
        // banner and refetches every time.
        if (newsListViewModel.type != gameType) {
            newsListViewModel.pageId?.let {
                val pageId = it.toInt()
                // Reads a HashMap from the Setting preferences under PREF_News_List_Time. It maps
                // page id strings to epoch-millisecond strings written by setNewsListTime, and an
                // empty map is the default.
                val newsListTime by SharedPreferenceUtil(
                    Objects.requireNonNull<Context>(
                        requireContext()
                    ), "Setting",
                    "PREF_News_List_Time",
                    hashMapOf<String, String>(),
                    HashMap::class.java
                )
                // Page id 98 skips the staleness check entirely.
                if (pageId != 98) {
                    try {
                        val listMap = newsListTime as HashMap<String, String>?
                        if (listMap?.size == 0) {
                            setNewsListTime(pageId)
                        } else {
                            if (listMap?.containsKey(pageId.toString())!!) {
                                val iterator: Iterator<*> = listMap.entries.iterator()
                                while (iterator.hasNext()) {
                                    val entry = iterator.next() as Map.Entry<*, *>
                                    val key = entry.key as String?
                                    val time = entry.value as String?
                                    if (key == pageId.toString()) {
                                        // Nothing is checked when DateUtil.getInstance() returns
                                        // null, and the loop still stops at the matching key.
                                        DateUtil.getInstance()?.apply {
                                            val savedTime = time?.toLong()
                                            val currentTime = System.currentTimeMillis().toString().toLong()
                                            // The absolute difference is used, so a stored time in
                                            // the future ages the same way. An entry without a
                                            // value gives 0 and never causes a refresh.
                                            val timeDiff = if (savedTime != null) {
                                                if (savedTime < currentTime) {
                                                    currentTime - savedTime
                                                } else {
                                                    savedTime - currentTime
                                                }
                                            } else {
                                                0L
                                            }
                                            // The gap is split into days, hours and minutes, and
                                            // it refreshes when over 30 minutes. For example, 45
                                            // minutes gives day 0, hour 0, min 45, and 1 h 10 min
                                            // gives hour 1. Exactly 30 minutes does not refresh.
                                            val day = timeDiff / (24 * 60 * 60 * 1000)
                                            val hour = timeDiff / (60 * 60 * 1000) - day * 24
                                            val min = timeDiff / (60 * 1000) - day * 24 * 60 - hour * 60
                                            if (day > 0 || hour > 0 || min > 30) { // 半小時
                                                newsListViewModel.pageId?.let {
                                                    mNewsListAdapter?.mAutoCarouselAdapter = null
                                                    newsListViewModel.refreshList(it)
                                                }
                                                // The timestamp is renewed only when a refresh
                                                // happens, so it marks the last reload rather than
                                                // the last visit.
                                                setNewsListTime(pageId)
                                            }
                                        }
                                        break
                                    }
                                }
                            } else {
                                setNewsListTime(pageId)
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while reading the map, such as a bad cast or an unparsable
                        // time, records the current time and forces a refresh.
                        setNewsListTime(pageId)
                        newsListViewModel.pageId?.let {
                            mNewsListAdapter?.mAutoCarouselAdapter = null
                            newsListViewModel.refreshList(it)
                        }
                        e.printStackTrace()
                    }
                }
            }
        } else {
            binding.imgNewsListProportion.visibility = View.VISIBLE
            // The banner image and its click target are set only when an image URL exists; the
            // view is made visible either way.
            if (TextUtils.isEmpty(newsListViewModel.image).not()) {
                newsListViewModel.image?.let { binding.imgNewsListProportion.displayPic(it) }
                binding.imgNewsListProportion.setOnClickListener {
                    IntentUtil().startIntent(newsListViewModel.url)
                }
            }
            binding.progressBarNewsListLoad.visibility = View.GONE
            newsListViewModel.pageId?.let {
                newsListViewModel.getNewsData(it)
            }
        }
        // If the title font size changed since the last resume, every row is rebound.
        if (fontSize != FontSizeUtil.FontSize.getNewsDetailTitleSize()) {
            fontSize = FontSizeUtil.FontSize.getNewsDetailTitleSize()
            mNewsListAdapter?.notifyDataSetChanged()
        }
        // Carousel auto-play resumes here; onPause stops it again.
        mNewsListAdapter?.apply {
            shouldStarAutoCarouse = true
            mAutoCarouselAdapter?.start()
        }
        // if youtube player started, try to resume it
        mNewsListAdapter?.videoManagers?.values?.forEach { videoManager ->
            VideoManager.savedYoutubePositions.let {
                videoManager.resumeAfterLifecycleIfNeeded(true)
            }
        }

        // A null category name appears as the text null in screen_name.
        val screenName = newsListViewModel.newsCategoryName + "｜新聞總覽"
        GAManager.logEvent(
            "screen_view",
            hashMapOf("screen_class" to "分類頁", "screen_name" to screenName)
        )
    }

    override fun onPause() {
        super.onPause()
        mNewsListAdapter?.videoManagers?.values?.forEach { videoManager ->
            videoManager.pauseForLifecycle()
        }

        // The carousel is flagged as paused and its job is cancelled and dropped, so nothing keeps
        // running while the fragment is paused.
        mNewsListAdapter?.apply {
            mAutoCarouselAdapter?.apply {
                isPause = true
                job?.cancel()
                job = null
            }
        }
    }

    /**
     * Players are destroyed and forgotten together with the view. Detaching the adapter unbinds
     * the rows, while mNewsListAdapter still holds the adapter object for a later onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mNewsListAdapter?.apply {
            videoManagers.values.forEach {
                it.playerDestroy()
            }
            videoManagers.clear()
            mainLiveVideoManager = null
        }
        binding.rlNewsListView.adapter = null
    }

    /**
     * Removes this page's refresh timestamp, keyed by the pageId string as setNewsListTime writes
     * it, so a new fragment for the page starts without one.
     */
    override fun onDestroy() {
        super.onDestroy()
        newsListViewModel.pageId?.let {
            var newsListTime by SharedPreferenceUtil(
                Objects.requireNonNull<Context>(
                    requireContext()
                ), "Setting",
                "PREF_News_List_Time",
                hashMapOf<String, String>(),
                HashMap::class.java
            )
            val map = newsListTime as HashMap<String, String>?
            if (map != null) {
                map.remove(it)
                newsListTime = map
            }
        }
    }

    override fun showErrorDialog() {
        val dialog = AlertDialog.Builder(context).setMessage("資料錯誤，請稍後再試。").create()
        dialog.show()
    }

    /**
     * Starts the main live player only if the home auto-play setting allows it.
     */
    override fun onVideoPrepare() {
        context?.let {
            if (shouldAutoPlay(it, AutoPlayType.HOME)) {
                mNewsListAdapter?.mainLiveVideoManager?.playerToPlay()
            }
        }
    }

    /**
     * An explicit auto-play request overrides the user setting; otherwise the home auto-play
     * setting decides.
     */
    override fun onAdFinish(isFinished: Boolean, isAutoPlay: Boolean) {
        context?.let {
            var autoPlay = shouldAutoPlay(it, AutoPlayType.HOME)
            if (isAutoPlay) autoPlay = true
            mNewsListAdapter?.mainLiveVideoManager?.adFinishPlay(isFinished, autoPlay)
        }
    }

    /**
     * Writes the current epoch milliseconds as a string under the page id. The whole map is read
     * and written back through the preference delegate, so other pages' entries are kept.
     */
    private fun setNewsListTime(pageId: Int) {
        var newsListTime by SharedPreferenceUtil(
            Objects.requireNonNull<Context>(
                requireContext()
            ), "Setting",
            "PREF_News_List_Time",
            hashMapOf<String, String>(),
            HashMap::class.java
        )
        val map = newsListTime as HashMap<String, String>?
        if (map != null) {
            map.put(pageId.toString(), Date().time.toString())
            newsListTime = map
        }
    }

    companion object
}
