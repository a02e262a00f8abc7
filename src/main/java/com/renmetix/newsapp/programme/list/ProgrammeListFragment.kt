/*
 * Shows a paged list of programme items for one tab, fed by ProgrammeListViewModel and rendered
 * through ProgrammeListAdapter. onCreateView calls getOverAllInfo, each new non-null banner list
 * then requests the first page, and every programmeResult page is added to mAllProgrammeList and
 * submitted to the adapter as a copy. Scrolling near the end raises listPage and requests the next
 * page, guarded by isLoadMore and isNoMoreData, which the result observer resets. For tab id 0,
 * the activity-wide mainLive value is inserted as an extra live item after the last live entry,
 * unless its link is already listed. Errors show a retry panel when the list is empty and a toast
 * otherwise.
 */
package com.renmetix.newsapp.programme.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.been.programme.Live
import com.renmetix.newsapp.databinding.FragmentNewsListBinding
import com.renmetix.newsapp.home.HomeViewModel
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.StatusBarUtil

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import org.jsoup.internal.StringUtil

class ProgrammeListFragment : Fragment() {

    /**
     * Scoped to this fragment, so the page counter and tab id outlive view recreation but are not
     * shared with other tabs.
     */
    internal val programmeListViewModel: ProgrammeListViewModel by lazy {
        ViewModelProvider(this)[ProgrammeListViewModel::class.java]
    }
    private var mProgrammeListAdapter: ProgrammeListAdapter? = null
    lateinit var binding: FragmentNewsListBinding
    /**
     * True from a next-page request until its result arrives, so both scroll callbacks cannot
     * request the same page twice.
     */
    private var isLoadMore: Boolean = false
    /**
     * Set when a later page comes back empty and cleared by a non-empty page or a page-0 reload;
     * while set, no further pages are requested.
     */
    internal var isNoMoreData: Boolean = false

    /** 全部節目列表 **/
    private var mAllProgrammeList: ArrayList<ViewItems> = arrayListOf()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private var viewPager2Listener: ViewPager2Listener? = null
    private var scrollDy = 0

    private var tabName: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity wins over the parent fragment; if neither implements the interface the
        // listener stays null.
        if (context is ViewPager2Listener) {
            viewPager2Listener = context
        } else if (parentFragment is ViewPager2Listener) {
            viewPager2Listener = parentFragment as ViewPager2Listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 for a missing key, and tab id 0 is the only tab that receives the
        // inserted live item below.
        arguments?.let {
            programmeListViewModel.tabId = it.getInt("programmeTabId")
            tabName = it.getString("programmeTabName")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsListBinding.inflate(layoutInflater)

        // A recreated view loads again from the first page, like a refresh, so a page the result
        // LiveData redelivers replaces the list instead of being appended to it again.
        programmeListViewModel.listPage = 0
        isLoadMore = false
        //第一次進來呼叫 API
        programmeListViewModel.getOverAllInfo()

        // init recycler view
        binding.rlNewsListView.run {
            layoutManager = LinearLayoutManager(this@ProgrammeListFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }

            // The adapter exists only when a ViewPager2Listener was found; otherwise it stays null
            // and every submitList call below is skipped by the safe calls.
            mProgrammeListAdapter = viewPager2Listener?.run {
                ProgrammeListAdapter(requireContext(), ProgrammeListAdapter.OnClickListener(), tabName, this)
            }

            adapter = mProgrammeListAdapter

            addOnScrollListener(loadMoreListener)
        }

        // Stays visible until the first programmeResult emission hides it.
        binding.progressBarNewsListLoad.visibility = View.VISIBLE

        // Swipe to refresh 時重置部分參數值
        binding.slNewsListRefresh.setOnRefreshListener {
            // Resetting to page 0 makes the next result replace the accumulated list instead of
            // appending to it.
            programmeListViewModel.listPage = 0
            isLoadMore = false
            binding.includeListRetry.llRetryRefreshRL.visibility = View.GONE

            programmeListViewModel.getOverAllInfo()
        }

        // init variables
        programmeListViewModel.bannerList.observe(viewLifecycleOwner) {
            // Passes the banners along so the first page request can include them; later pages are
            // requested without banners.
            it?.run {
                //第一次進來呼叫 API
                programmeListViewModel.getProgrammeNewsList(callback = it)
            }
        }

        programmeListViewModel.programmeResult.observe(viewLifecycleOwner) {
            // hide progress bar
            binding.progressBarNewsListLoad.visibility = View.GONE
            it?.run {
                // Page 0 means a first load or refresh, so old items are dropped and paging is
                // re-enabled; for later pages an empty result ends paging, and the toast shows
                // only on the first empty page, so two empty pages in a row give one toast.
                if (programmeListViewModel.listPage == 0) {
                    mAllProgrammeList.clear()
                    isNoMoreData = false
                } else {
                    // init loadMore condition
                    isLoadMore = false
                    if (it.isEmpty()) {
                        // if isNoMoreData is false, then show toast
                        if (!isNoMoreData) {
                            context?.let { context ->
                                Toast.makeText(
                                    context, getString(R.string.no_more_data), Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // set isNoMoreData to true
                        isNoMoreData = true
                    } else {
                        // set isNoMoreData to false
                        isNoMoreData = false
                    }
                }

                // add data to adapter
                mProgrammeListAdapter?.run {
                    mAllProgrammeList.addAll(it)
                    // toList hands the adapter a snapshot, so later edits to mAllProgrammeList do
                    // not change a list the adapter already holds.
                    submitList(mAllProgrammeList.toList())
                }

                // init refresh
                binding.slNewsListRefresh.isRefreshing = false
            }

            // Attached inside the result observer, so the live item can only be added after a page
            // has arrived, and each emission replaces the previous observer with a new one.
            homeViewModel.mainLive.removeObservers(viewLifecycleOwner)
            homeViewModel.mainLive.observe(viewLifecycleOwner) {
                if (it == null || it.url.isNullOrBlank()) {
                    return@observe
                }

                // Only the tab with id 0 gets the live item.
                if (programmeListViewModel.tabId != 0) {
                    return@observe
                }

                // 取得手動排序直播的位置
                val listIterator = mAllProgrammeList.listIterator(mAllProgrammeList.size)
                // Stays -1 when no live entry exists, so the insert below lands at index 0.
                var liveListIndex: Int = -1

                while(listIterator.hasPrevious()) {
                    val viewItem = listIterator.previous()
                    if(viewItem is ViewItems.LiveListNews) {
                        // After previous(), nextIndex() is the index of the element just returned;
                        // for [A, Live, B] the scan passes B, stops at Live, gives 1, and the new
                        // item goes to index 2.
                        liveListIndex = listIterator.nextIndex()
                        break
                    }
                }

                // 檢查是否還有直播新聞在清單內
                val liveListNews = mAllProgrammeList.filterIsInstance<ViewItems.LiveListNews>()
                // Any listed live entry with the same link means it is already shown, which keeps
                // repeated emissions from adding duplicates.
                if(liveListNews.isNotEmpty()) {
                    for (liveNews in liveListNews) {
                        if (it.linkURL == liveNews.liveList.url) {
                            return@observe
                        }
                    }
                }

                // Convert the start time to the display format
                var startTime: String? = null
                // Without a DateUtil instance no conversion happens and the start time is shown
                // empty.
                if (DateUtil.getInstance() != null) {
                    // A value in the form yyyy-MM-dd HH:mm:ss is shown as yyyy/MM/dd HH:mm,
                    // dropping the seconds; a parse failure leaves startTime null.
                    val fromFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val toFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                    try {
                        fromFormat.parse(it.startTime)?.let { date ->
                            startTime = toFormat.format(date)
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                // Missing values fall back: svlid to 0, start time and video URL to empty strings.
                val live = Live(
                    it.title, it.imgURL, false, 2, 1, it.svlid ?: 0,
                    startTime ?: "", it.linkURL, it.title, it.liveVideoURL ?: "", null
                )

                //新增直播訊舉
                mAllProgrammeList.add(liveListIndex+1, ViewItems.LiveListNews(live))

                //重新設定 adapter
                mProgrammeListAdapter?.submitList(mAllProgrammeList.toList())
            }
        }

        // Numeric error codes are mapped to text by ApiConnectUtil, and nothing is shown if that
        // lookup gives null; any other string shows the generic package data error.
        programmeListViewModel.listApiError.observe(viewLifecycleOwner) {
            it?.run {
                // A failed next page is asked again by the next scroll.
                if (isLoadMore) programmeListViewModel.listPage--
                isLoadMore = false
                if (StringUtil.isNumeric(it)) {
                    ApiConnectUtil.getInstance()
                        ?.getErrorMessage(it.toInt(), requireContext())?.run {
                            setErrorMessage(this)
                        }
                } else {
                    setErrorMessage(getString(R.string.program_package_data_error))
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        // release the adapter's listener reference
        super.onDestroyView()
        mProgrammeListAdapter?.run {
            viewPager2Listener = null
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment keeps no reference to its host.
        viewPager2Listener = null
    }

    /**
     * Runs each time the tab becomes visible, reapplying the white status bar, showing the bottom
     * bar and watermark, and logging a screen view named after the tab.
     */
    override fun onResume() {
        super.onResume()
        //設定狀態列顏色
        StatusBarUtil.getInstance()?.let { StatusBarUtil.setStatusBar(requireActivity().window, R.color.white) }
        // Show bottom nav bar
        homeViewModel.hideBottomNavBar.value = false
        homeViewModel.hideWaterMark.value = false

        // GA
        GAManager.logEvent("screen_view", hashMapOf(
            Pair("screen_class", "分類頁"),
            Pair("screen_name", "$tabName｜節目總覽")
        ))
    }

    /**
     * Stops the refresh spinner first; the retry panel appears only when nothing is listed, and
     * tapping it reloads from getOverAllInfo, while a non-empty list keeps its items and gets a
     * toast instead.
     */
    private fun setErrorMessage(message: String) {
        binding.slNewsListRefresh.isRefreshing = false
        if (mProgrammeListAdapter == null || mProgrammeListAdapter?.itemCount == 0) {
            binding.includeListRetry.llRetryRefreshRL.visibility = View.VISIBLE
            binding.includeListRetry.tvRetryAlertTV.text = message
            binding.includeListRetry.llRetryRefreshRL.setOnClickListener {
                programmeListViewModel.getOverAllInfo()
            }
        } else {
            context?.let { context ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private var loadMoreListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(1) is false only at the bottom, so settling there requests
                // the next page even when onScrolled's threshold never fired, such as a list too
                // short to scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
                        1
                    )
                ) {
                    if (!isLoadMore && !isNoMoreData) {
                        programmeListViewModel.run {
                            listPage += 1
                            getProgrammeNewsList()
                        }
                        // Reset by a later page's result, an error, a refresh or a new view.
                        isLoadMore = true
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Get layout manager
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return

                // enable scroll
                viewPager2Listener?.enableScroll()

                // With more than 2 items this fires at position count-3 or later while moving
                // down: with 20 items, from last visible index 17; with 2 or fewer, only at the
                // last item.
                val position = layoutManager.findLastVisibleItemPosition()
                val count = layoutManager.itemCount

                // if last item position is greater than or equal to count - 3 (count - 1 for short lists)
                if (position >= count - 1 - (if (count > 2) 2 else 0) && dy > 0) {
                    // check if is load more
                    if (!isLoadMore && !isNoMoreData) {
                        // call load more
                        programmeListViewModel.run {
                            listPage += 1
                            getProgrammeNewsList()
                        }
                        // set is load more
                        isLoadMore = true
                    }
                }

                // reset the accumulated scroll distance every 500px
                scrollDy += dy
                // The running total returns to 0 once it passes 500 either way: dy values of 300
                // then 250 give 550, which resets to 0.
                if (scrollDy >= 500) {
                    scrollDy = 0
                } else if (scrollDy <= -500) {
                    scrollDy = 0
                }
            }
        }

    companion object {
    }
}
