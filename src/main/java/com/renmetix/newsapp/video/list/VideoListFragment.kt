/*
 * Shows one tab's videos in a scrolling list, with pull-to-refresh, paging on scroll and a retry
 * panel on errors. Loading runs as a chain: getOverAllInfo fills bannerListLiveData, whose
 * observer requests the video list, and each videoListLiveData emission replaces mAllVideoList and
 * is submitted to the adapter. The flags awaitingBanner, isLoadMore and loadMorePage are shared
 * between the observers and the scroll listener, so a banner triggers only one list request and
 * only one page loads at a time. Tapping a video copies the tab's videos into the activity-scoped
 * HomeViewModel before opening the reels.
 */
package com.renmetix.newsapp.video.list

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
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.NavigationDirections
import androidx.navigation.fragment.findNavController
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.adapter.BannerAdapter
import com.renmetix.newsapp.databinding.FragmentNewsListBinding
import com.renmetix.newsapp.home.HomeViewModel
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.api.ApiConnectUtil
import org.jsoup.internal.StringUtil

class VideoListFragment : Fragment() {
    /**
     * Read from the arguments; while it is null, the tabId?.let guards below send no list request.
     */
    var tabId: Int? = null
    var tabName: String? = null
    var mVideoListAdapter: VideoListAdapter? = null
    /**
     * Set once the layout manager, adapter and scroll listener are attached; onDestroyView clears
     * it so a recreated view builds them again.
     */
    var isAdapterInitialized = false
    /**
     * Scoped to the fragment rather than its view, so its data outlives onDestroyView;
     * onCreateView therefore checks for an existing list before loading.
     */
    val videoListViewModel by lazy {
        ViewModelProvider(this)[VideoListViewModel::class.java]
    }
    /**
     * Mirrors the latest list emission; it feeds both the adapter and openVideoReels.
     */
    val mAllVideoList: ArrayList<ViewItems> = arrayListOf()
    private var _binding : FragmentNewsListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is nulled there and the
     * !! would throw.
     */
    private val binding: FragmentNewsListBinding get() = _binding!!
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Keeps the scroll listener from starting a second page request while one is pending; cleared
     * by a list emission or by the request's callback.
     */
    var isLoadMore=false
    var viewPager2Listener: ViewPager2Listener? = null
    /**
     * Set just before each getOverAllInfo call, so only a banner that follows this fragment's own
     * request starts a list fetch, and not the old value a new observer receives.
     */
    private var awaitingBanner = false
    /**
     * Page number of a pending load-more request, kept so the error observer can roll listPage
     * back.
     */
    private var loadMorePage: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tabId = it.getInt("videoTabId")
            tabName = it.getString("videoTabName")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding= FragmentNewsListBinding.inflate(inflater,container)
        // Overall info is fetched first unless a video list is already held; its banner result
        // starts the video list request in the observer below.
        if (videoListViewModel.videoListLiveData.value == null) {
            awaitingBanner = true
            videoListViewModel.getOverAllInfo()
        }

        // Hidden again by the first list emission.
        binding.progressBarNewsListLoad.visibility = View.VISIBLE
        binding.slNewsListRefresh.setOnRefreshListener {
            isLoadMore=false
            // While isLastPage is true, the scroll listener sends no page request during the
            // refresh.
            videoListViewModel.isLastPage=true
            tabId?.let { id ->
                videoListViewModel.listPage=0
                awaitingBanner = true
                videoListViewModel.getOverAllInfo()
            }
        }

        videoListViewModel.bannerListLiveData.observe(viewLifecycleOwner) { bannerList ->
            if (null != bannerList && awaitingBanner) {
                awaitingBanner = false
                tabId?.let {
                    videoListViewModel.getVideoNewsList(it, bannerList, null)
                }
            }
        }


        // Each emission is treated as the whole list, so mAllVideoList is rebuilt from it rather
        // than appended to.
        videoListViewModel.videoListLiveData.observe(viewLifecycleOwner) { videoNewsList ->
            binding.progressBarNewsListLoad.visibility = View.GONE
            binding.slNewsListRefresh.isRefreshing=false
            if (null != videoNewsList) {
                binding.includeListRetry.llRetryRefreshRL.visibility = View.GONE
                loadMorePage = null
                if (videoListViewModel.listPage == 0) {
                    mAllVideoList.clear()
                }
                mAllVideoList.clear()
                mAllVideoList.addAll(videoNewsList.filterIsInstance<ViewItems>())
                // Only VideoListNews entries contribute; other item kinds map to null and are
                // dropped.
                val currentVideoList = mAllVideoList.mapNotNull {
                    if (it is ViewItems.VideoListNews) {
                        it.videoList
                    } else {
                        null
                    }
                }
                homeViewModel.mutVideoContentList.addAll(currentVideoList)
                if (!isAdapterInitialized) {
                    val linearLayoutManager =
                        LinearLayoutManager(context).apply {
                            orientation = LinearLayoutManager.VERTICAL
                        }
                    binding.rlNewsListView.layoutManager = linearLayoutManager
                    // The adapter is created only when viewPager2Listener is set; if it is not,
                    // mVideoListAdapter stays null and submitList below does nothing.
                    viewPager2Listener?.let { listener ->
                        mVideoListAdapter = VideoListAdapter(requireContext(),
                            VideoListAdapter.OnClickListener { newsData -> openVideoReels(newsData) },
                            listener,
                            tabName ?: "")
                    }
                    binding.rlNewsListView.adapter = mVideoListAdapter
                    binding.rlNewsListView.addOnScrollListener(loadMoreListener)
                    isAdapterInitialized = true
                }

                // toList passes a copy, so later changes to mAllVideoList do not alter the list
                // the adapter holds.
                mAllVideoList.toList().also {
                    mVideoListAdapter?.submitList(it)
                }
                isLoadMore = false


            }
        }

        // If the failing request was the current load-more page, listPage steps back. For example,
        // listPage 2 becomes 3 on scroll, and an error returns it to 2, so the next scroll asks
        // for page 3 again.
        videoListViewModel.listApiError.observe(viewLifecycleOwner) {
                errorMsg ->
                if (null != errorMsg) {
                    loadMorePage?.let { page ->
                        if (videoListViewModel.listPage == page) videoListViewModel.listPage--
                    }
                    loadMorePage = null
                    // jsoup's isNumeric accepts only non-empty all-digit strings, which are read
                    // as an error code that ApiConnectUtil turns into text; any other message
                    // shows the generic string.
                    if (StringUtil.isNumeric(errorMsg)) {
                        ApiConnectUtil.getInstance()?.let {
                            setErrorMessage(it.getErrorMessage(errorMsg.toInt(), requireContext()))
                        }
                    } else {
                        setErrorMessage(getString(R.string.string_api_empty_error))
                    }
                }
             }
             return binding.rootView
         }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    //釋放記憶體
    override fun onDestroyView() {
        // Glide requests on the visible rows are cleared while the RecyclerView is still reachable
        // through binding, before the adapter and binding are dropped.
        super.onDestroyView()
        if (mVideoListAdapter != null) {
            // 取得底下正在顯示的 ItemViewHolder，釋放 imgBanner 的資源
            for (position in 0 until binding.rlNewsListView.childCount) {
                val holder = binding.rlNewsListView.getChildViewHolder(binding.rlNewsListView.getChildAt(position))
                if (holder is BannerAdapter.BannerViewHolder) {
                    Glide.with(requireContext()).clear(holder.binding.imgBanner)
                }
            }
        }
        if (mVideoListAdapter != null) {
            for (position in 0 until binding.rlNewsListView.childCount) {
                val holder = binding.rlNewsListView.getChildViewHolder(binding.rlNewsListView.getChildAt(position))
                if (holder is VideoListAdapter.VideoViewHolder) {
                    Glide.with(requireContext().applicationContext).clear(holder.binding.imgListBigPic)
                }
            }
        }
        // The listener and adapter are detached before _binding is nulled, so the RecyclerView
        // keeps no reference to this fragment's objects.
        binding.rlNewsListView.removeOnScrollListener(loadMoreListener)
        binding.rlNewsListView.adapter=null
        mVideoListAdapter = null
        (view?.parent as? ViewGroup)?.removeView(view)
        // The next onCreateView sees false and attaches a new adapter and listener to the new
        // view.
        isAdapterInitialized=false
        _binding = null
    }
    /**
     * Requests the next page when scrolling down near the end. With 20 items, the request fires
     * once the last visible position reaches 17, unless a load is pending or isLastPage is set.
     */
    private val loadMoreListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            if (!isLoadMore) {
                if (!videoListViewModel.isLastPage) {
                    if (dy > 0) { // 只有向下滾動時才執行加載更多操作
                        if (lastVisibleItemPosition >= totalItemCount - 3) {
                            isLoadMore = true
                            tabId?.let {
                                // The page is advanced before the request, and loadMorePage
                                // records it for the rollback in the error observer.
                                videoListViewModel.listPage++
                                loadMorePage = videoListViewModel.listPage
                                // The lambda clears isLoadMore when the ViewModel invokes it.
                                videoListViewModel.getVideoNewsList(it, null) {
                                    isLoadMore = false
                                }
                            }
                        }
                    }
                }

            }

        }
    }



    /**
     * Opens the reels at the tapped video; the reels page through this tab's videos, which the
     * activity-scoped list then holds in this list's order.
     */
    private fun openVideoReels(newsData: ViewItems.VideoListNews) {
        homeViewModel.mutVideoContentList.clear()
        homeViewModel.mutVideoContentList.addAll(mAllVideoList.filterIsInstance<ViewItems.VideoListNews>().map { it.videoList })
        // The reels receive the tapped news id and the tab id, or 0 when tabId is null.
        findNavController().navigate(
            NavigationDirections.listToVideoContentReels(newsData.videoList.newsID, tabId ?: 0)
        )
    }

    private fun setErrorMessage(errorMessage: String?) {
        binding.slNewsListRefresh.isRefreshing=false
        // With an empty list, the retry panel is shown, and tapping it reruns the banner-then-list
        // chain; otherwise a toast is shown and the current list stays visible.
        if((mVideoListAdapter?.itemCount ?: 0)==0){
            binding.includeListRetry.llRetryRefreshRL.visibility = View.VISIBLE
            binding.includeListRetry.tvRetryAlertTV.text = errorMessage
            binding.includeListRetry.llRetryRefreshRL.setOnClickListener {
                tabId?.let {

                    awaitingBanner = true
                    videoListViewModel.getOverAllInfo()
                }
            }
        }else{
            context?.let {
                Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        val screen_class = "分類頁"
        // Built on every resume from tabName, so each tab's list is logged as its own screen.
        val screen_name = tabName+"｜影音總覽"
        GAManager.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, hashMapOf(
            FirebaseAnalytics.Param.SCREEN_CLASS to screen_class,
            FirebaseAnalytics.Param.SCREEN_NAME to screen_name
        ))
    }

    companion object
}
