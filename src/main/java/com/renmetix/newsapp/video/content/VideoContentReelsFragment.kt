/*
 * Shows a vertical, page-snapping feed of videos that opens at the video whose newsID came in the
 * navigation arguments, seeded from the activity-wide list held by HomeViewModel. When a scroll
 * comes to rest, the index of the fully visible item goes to VideoPlayCallback.onUpdatePlay.
 * Scrolling down near the end asks VideoListViewModel for another page. Its LiveData results are
 * merged into the shared list and resubmitted to the adapter. Pause and resume are forwarded to
 * every VideoManager the adapter holds, and onVideoEnd scrolls smoothly on to the next item.
 */
package com.renmetix.newsapp.video.content

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.R
import com.renmetix.newsapp.Video.Model.VideoListModel
import com.renmetix.newsapp.databinding.FragmentVideoContentReelsBinding
import com.renmetix.newsapp.home.HomeViewModel
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.video.list.VideoListViewModel
import com.renmetix.newsapp.videomanager.VideoInterFace
import com.renmetix.newsapp.videomanager.VideoManager
import com.renmetix.newsapp.videomanager.VideoPlayCallback

class VideoContentReelsFragment : Fragment(), VideoInterFace {

    private lateinit var binding: FragmentVideoContentReelsBinding
    private val videoListViewModel: VideoListViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Blocks a second loadMoreList call while one is pending; it is cleared by the load callback
     * and by every LiveData emission.
     */
    private var isLoadMore = false
    private var tabId: Int? = null
    /**
     * Matched against each VideoListModel's newsID to choose the starting item.
     */
    private var currentNewsID: Int?= null

    private var mVideoContentListAdapter: VideoContentReelsAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (StatusBarUtil.getInstance() != null)
            StatusBarUtil.setStatusBar(requireActivity().window, R.color.color_backgroundV2)

        currentNewsID = VideoContentReelsFragmentArgs.fromBundle(requireArguments()).videoKey
        tabId = VideoContentReelsFragmentArgs.fromBundle(requireArguments()).tabId
        binding = FragmentVideoContentReelsBinding.inflate(layoutInflater)

        // Delegated to SharedPreferenceUtil with true as the default, so the assignment of false
        // below is written through the same delegate; while the value reads true, the teaching
        // overlay is shown.
        var isReelsTeachingShowed: Boolean by SharedPreferenceUtil(requireContext(), "Setting", "PREF_Reels_Teaching", true, null)
        if (isReelsTeachingShowed == true) {
            binding.rlOverlayLayout.visibility = View.VISIBLE
            binding.viewOverlay.setOnClickListener {
                binding.rlOverlayLayout.visibility = View.GONE
            }
            isReelsTeachingShowed = false
        }else{
            binding.rlOverlayLayout.visibility = View.GONE
        }
        binding.includeReelsTeach.cardViewReelsTeachTrue.setOnClickListener {
            binding.rlOverlayLayout.visibility = View.GONE
        }
        // Both flags are set on the activity-scoped view model, so they reach views outside this
        // fragment, and nothing in this file sets them back.
        homeViewModel.hideBottomNavBar.value = true
        homeViewModel.hideWaterMark.value = true

        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.recyclerVideoContentReels.apply {
            layoutManager = mLayoutManager
            // With the snap helper each fling settles on one item, so once idle the first
            // completely visible position is the page in view.
            PagerSnapHelper().attachToRecyclerView(this)
            mVideoContentListAdapter = VideoContentReelsAdapter(requireContext(),this@VideoContentReelsFragment)
            adapter = mVideoContentListAdapter
            val sharedVideos = homeViewModel.mutVideoContentList.filterIsInstance<VideoListModel>()
            mVideoContentListAdapter?.submitList(sharedVideos)
            // Paging goes on after the pages the list already loaded (20 videos a page)
            videoListViewModel.listPage = (sharedVideos.size - 1).coerceAtLeast(0) / 20
            // 45 shared videos give listPage (44)/20 = 2 and isLastPage true because 45 % 20 = 5;
            // 40 videos give listPage 1 and isLastPage false; an empty list gives page 0 and
            // isLastPage false.
            videoListViewModel.isLastPage = sharedVideos.size % 20 != 0

            // Falls back to 0 when no newsID matches; if several match, the last index wins.
            var position = 0
            for((index, value) in sharedVideos.withIndex()){
                if(value.newsID == currentNewsID){
                    position = index
                }
            }

            // The range check skips the scroll when the list is empty, because 0..<0 holds no
            // index.
            if (position in 0..<this.adapter!!.itemCount) binding.recyclerVideoContentReels.scrollToPosition(position)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val firstPosition: Int =
                                (recyclerView.layoutManager as LinearLayoutManager)
                                    .findFirstCompletelyVisibleItemPosition()
                            // -1 means no item is fully on screen, which can happen when the list
                            // is empty.
                            if (firstPosition != -1 && mVideoContentListAdapter != null) {
                                VideoPlayCallback.onUpdatePlay.onUpdate(firstPosition)
                            }
                        }
                    }
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val totalItemCount =
                        (recyclerView.layoutManager as LinearLayoutManager).itemCount
                    val visibleLastPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Loads only while scrolling down, with no load pending and pages left, once
                    // the last visible index reaches the final three; with 20 items, index 17
                    // triggers it.
                    if (!isLoadMore && !videoListViewModel.isLastPage && dy > 0) { //load more
                        if (visibleLastPosition >= totalItemCount - 3) {
                            isLoadMore = true
                            if (tabId != null) {
                                videoListViewModel.loadMoreList(tabId!!) {
                                    isLoadMore = false
                                }
                            }
                        }
                    }
                }
            })

            // Posting defers the check until after the first layout, so the position scrolled to
            // above can be read; playback is not started while VideoPlayCallback.isFullScreen is
            // set.
            post {
                if (mVideoContentListAdapter != null) {
                    val firstPosition: Int = (layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition()
                    if (firstPosition != -1 && mVideoContentListAdapter != null) {
                        if (!VideoPlayCallback.isFullScreen) VideoPlayCallback.onUpdatePlay.onUpdate(firstPosition)
                    }
                }
            }
        }

        videoListViewModel.videoListLiveData.observe(viewLifecycleOwner) { items ->
            isLoadMore = false
            // Only VideoListNews rows are kept, unwrapped to their VideoListModel; an emission
            // with none of them changes nothing except clearing isLoadMore.
            val it = items.filterIsInstance<ViewItems.VideoListNews>().map { item -> item.videoList }
            if (it.isNotEmpty()) {
                var listNewsID: ArrayList<Int> = arrayListOf()
                for (videoData in it) {
                    listNewsID.add(videoData.newsID)
                }
                // The adapter receives the newsIDs of this emission only, not of the merged list.
                mVideoContentListAdapter?.currentListNewsID = listNewsID
                // When the adapter already holds totalVdoCount items, the emission replaces the
                // shared list outright and the view returns to currentNewsID's index, measured in
                // the list as it was before the replacement.
                if (binding.recyclerVideoContentReels.adapter!!.itemCount == videoListViewModel.totalVdoCount){
                    var currenPosition = 0
                    for((index, value) in homeViewModel.mutVideoContentList.filterIsInstance<VideoListModel>().withIndex()){
                        if(value.newsID == currentNewsID){
                            currenPosition = index
                        }
                    }
                    homeViewModel.mutVideoContentList.clear()

                    for (contentVideo in it) {
                        homeViewModel.mutVideoContentList.add(contentVideo)
                    }
                    mVideoContentListAdapter?.submitList(it)

                    // Same range guard as above, against the item count at this moment.
                    if (currenPosition in 0..<binding.recyclerVideoContentReels.adapter!!.itemCount) binding.recyclerVideoContentReels.scrollToPosition(currenPosition)
                }else{
                    // The next page goes after the videos already shown (the shared list is a val)
                    val shownIds = homeViewModel.mutVideoContentList.filterIsInstance<VideoListModel>().map { video -> video.newsID }.toSet()
                    // Only unseen newsIDs are appended: with {1, 2, 3} shown and a page of [3, 4],
                    // just 4 is added.
                    homeViewModel.mutVideoContentList.addAll(it.filter { video -> video.newsID !in shownIds })
                    mVideoContentListAdapter?.submitList(homeViewModel.mutVideoContentList.filterIsInstance<VideoListModel>())
                }
            }
        }
        return binding.rootView
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the adapter makes the later onPause, onResume and onDestroy calls no-ops until a
        // new view is created.
        mVideoContentListAdapter?.onDestroy()
        mVideoContentListAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reached with an adapter only if onDestroyView did not run first.
        mVideoContentListAdapter?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // call resume on every VideoManager paused in onPause()
        mVideoContentListAdapter?.let {
            // Each VideoManager in the adapter's map is resumed with true, undoing
            // pauseForLifecycle from onPause.
            it.mVideoList.entries.forEach {(_, manager: VideoManager) ->
                manager.resumeAfterLifecycleIfNeeded(true)
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // call pause on EVERYTHING
        mVideoContentListAdapter?.let {
            // Every manager is paused, not only the one on screen.
            it.mVideoList.entries.forEach {(_, manager: VideoManager) ->
                manager.pauseForLifecycle()
            }

        }
    }

    /**
     * Callback from the adapter through VideoInterFace; it leaves this screen.
     */
    override fun onNavBack() {
        findNavController().navigateUp()
    }

    override fun onNavLiveList() {

    }

    override fun playPauseOnClick(isPlayPause: Pair<Boolean, Boolean>) {
    }

    /**
     * Called with the index of the video that ended; the scroller moves the list to the following
     * index.
     */
    override fun onVideoEnd(position: Int) {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel, i.e. 50 ms per inch: at 440 dpi that is about 0.114 ms
                // per pixel, so a 2000-pixel page takes about 227 ms.
                return 50f / displayMetrics.densityDpi
            }

            init {
                targetPosition = position+1
            }
        }
        binding.recyclerVideoContentReels.layoutManager?.startSmoothScroll(smoothScroller)


    }

}
