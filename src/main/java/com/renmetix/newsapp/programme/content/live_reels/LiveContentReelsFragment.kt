/*
 * Shows live items as a vertical reel, one item per page, and drives playback by telling
 * VideoPlayCallback which position to play. onCreateView reads the navigation arguments, shows a
 * one-time teaching overlay, hides the activity's bottom bar and watermark through the shared
 * HomeViewModel, and connects a LiveContentReelsAdapter to the RecyclerView, which is fed by
 * ProgrammeListViewModel's live list. Scroll-idle events and a post-layout callback choose the
 * position to play, and onVideoEnd smooth-scrolls to the next item. The lifecycle callbacks pause,
 * resume or destroy every player in the adapter's mVideoList, and onDestroy also empties it and
 * VideoPlayCallback.videoList.
 */
package com.renmetix.newsapp.programme.content.live_reels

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
import com.renmetix.newsapp.NavigationDirections
import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.FragmentVideoContentReelsBinding
import com.renmetix.newsapp.home.HomeViewModel
import com.renmetix.newsapp.programme.list.ProgrammeListViewModel
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.videomanager.VideoInterFace
import com.renmetix.newsapp.videomanager.VideoPlayCallback

class LiveContentReelsFragment : Fragment(), VideoInterFace {

    /**
     * Scoped to this fragment, unlike homeViewModel, which is shared with the host activity
     * through activityViewModels.
     */
    private val programmeListViewModel: ProgrammeListViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()

    private lateinit var binding: FragmentVideoContentReelsBinding
    /**
     * Matched against each item's slvid to choose the starting position in the reel.
     */
    private var currentNewsID: Int? = null
    private var mVideoContentListAdapter: LiveContentReelsAdapter? = null
    /**
     * Passed to the adapter constructor, and the adapter is created only when this is non-null.
     */
    private var isFromHome:Boolean? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (StatusBarUtil.getInstance() != null) {
            StatusBarUtil.setStatusBar(requireActivity().window, 2131099808)
        }
        // Both arguments are required, so fromBundle throws IllegalArgumentException if either key
        // is missing.
        currentNewsID = LiveContentReelsFragmentArgs.fromBundle(requireArguments()).liveId
        isFromHome = LiveContentReelsFragmentArgs.fromBundle(requireArguments()).isFromHomeKey

        binding = FragmentVideoContentReelsBinding.inflate(layoutInflater)

        // Reads and writes of this local go through the SharedPreferenceUtil delegate, so an
        // assignment calls the delegate's setValue rather than only changing a local.
        var isLiveReelsTeachingShowed: Boolean by
            SharedPreferenceUtil(
                requireContext(),
                "Setting",
                "PREF_Live_Reels_Teaching",
                true,
                null
            )
        if (isLiveReelsTeachingShowed == true) {
            binding.rlOverlayLayout.visibility = View.VISIBLE
            binding.includeReelsTeach.clTeachLiveLayout.visibility = View.VISIBLE
            binding.viewOverlay.setOnClickListener {

                if (it.id == R.id.viewOverlay) {
                    binding.rlOverlayLayout.visibility = View.GONE
                }
            }

            // This assignment goes through the delegate, so a later read of the flag can take the
            // else branch and keep the overlay hidden.
            isLiveReelsTeachingShowed = false
        } else {
            binding.rlOverlayLayout.visibility = View.GONE
        }


        // Tapping either the dim overlay or this card dismisses the overlay, and this listener is
        // set even when the overlay starts hidden.
        binding.includeReelsTeach.cardViewReelsTeachTrue.setOnClickListener { view ->
            if (view.id == R.id.cardViewReelsTeachTrue) {
                binding.rlOverlayLayout.visibility = View.GONE
            }
        }



        // LiveData delivers only once the view lifecycle has started, after this method returns,
        // so the adapter created below exists by the first delivery.
        programmeListViewModel._mutLiveContentList.observe(viewLifecycleOwner, {
            val wasEmpty = mVideoContentListAdapter?.itemCount == 0
            mVideoContentListAdapter?.submitList(it)
            if (wasEmpty && !it.isNullOrEmpty()) {
                val newPosition = it.indexOfLast { video -> currentNewsID != null && video.slvid == currentNewsID }.coerceAtLeast(0)
                binding.recyclerVideoContentReels.scrollToPosition(newPosition)
                binding.recyclerVideoContentReels.post { VideoPlayCallback.onUpdatePlay.onUpdate(newPosition) }
            }
        })

        homeViewModel.hideBottomNavBar.value = true
        homeViewModel.hideWaterMark.value = true

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        val videoContentRecyclerView: RecyclerView = binding.recyclerVideoContentReels
        videoContentRecyclerView.layoutManager = linearLayoutManager
        // Each fling settles on exactly one item, which gives the one-video-per-page behaviour.
        PagerSnapHelper().attachToRecyclerView(videoContentRecyclerView)
        isFromHome?.let {
            mVideoContentListAdapter?.mVideoList?.forEach { pair -> pair.value.playerDestroy() }
            mVideoContentListAdapter?.mVideoList?.clear()
            mVideoContentListAdapter = LiveContentReelsAdapter(requireContext(), this, it)
        }
        videoContentRecyclerView.adapter = mVideoContentListAdapter


        // A null or empty list calls getProgrammeNewsList(0, null), and the observer above fills
        // the adapter later. Otherwise the cached items are shown at once and the list jumps to
        // the opened item.
        if (programmeListViewModel._mutLiveContentList.value?.isEmpty() == true || programmeListViewModel._mutLiveContentList.value == null) {
            programmeListViewModel.getProgrammeNewsList(0, null)
        } else {
            mVideoContentListAdapter?.submitList(programmeListViewModel._mutLiveContentList.value)

            // Here we scroll to a new position using the currently clicked VC ID passed to the fragment
            var newPosition = 0

            // The last match wins. With no match or a null currentNewsID, newPosition stays 0. For
            // example, ids [5, 9, 12] and currentNewsID 9 give position 1.
            programmeListViewModel._mutLiveContentList.value?.forEachIndexed { index, video ->
                if (currentNewsID != null && video.slvid == currentNewsID) {
                    newPosition = index
                }
            }

            if (newPosition >= 0 && newPosition < mVideoContentListAdapter!!.itemCount) {
                binding.recyclerVideoContentReels.scrollToPosition(newPosition);
            }
        }


        // Playback changes only when scrolling stops, using the first fully visible item. A result
        // of -1 means no item is completely visible and is ignored.
        videoContentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {


                    val i =
                        (requireNotNull(recyclerView.layoutManager) as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (i != -1) {
                        if (mVideoContentListAdapter != null) {
                            if (VideoPlayCallback.isFullScreen) {
                                VideoPlayCallback.onUpdatePlay.onUpdate(i)
                            } else {
                                VideoPlayCallback.onUpdatePlay.onUpdate(i)
                            }
                        }
                    }

                }
            }

        })


        // Start playback of the first visible item once the list is laid out
        videoContentRecyclerView.post {
            // Running inside post defers this until after layout, when
            // findFirstVisibleItemPosition returns a real index instead of -1.
            val layoutManager =
                videoContentRecyclerView.layoutManager as LinearLayoutManager?
            val position = layoutManager?.findFirstVisibleItemPosition() ?: -1
            if (position != -1 && mVideoContentListAdapter != null) {
                VideoPlayCallback.onUpdatePlay.onUpdate(position)
            }
        }


        return binding.rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player the adapter holds, then empties both the adapter's map and
        // VideoPlayCallback.videoList.
        mVideoContentListAdapter?.let {
            mVideoContentListAdapter!!.mVideoList.forEach { pair ->
                pair.value.playerDestroy()
            }
            mVideoContentListAdapter!!.mVideoList.clear()
            VideoPlayCallback.videoList.clear()
        }
    }

    /**
     * Pauses all of the adapter's players when the fragment leaves the foreground, and onResume
     * passes true to resumeAfterLifecycleIfNeeded for each one.
     */
    override fun onPause() {
        super.onPause()
        mVideoContentListAdapter?.let {
            mVideoContentListAdapter!!.mVideoList.forEach { pair ->
                pair.value.pauseForLifecycle()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mVideoContentListAdapter?.let {
            mVideoContentListAdapter!!.mVideoList.forEach { pair ->
                pair.value.resumeAfterLifecycleIfNeeded(true)
            }
        }
    }


    /**
     * Called with the index of the finished video and targets i + 1. At 480 dpi the speed is 50 /
     * 480 ≈ 0.104 ms per pixel, so a 1920-pixel page scrolls in about 200 ms.
     */
    override fun onVideoEnd(i: Int) {
        val videoSnippetSmoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Milliseconds spent per pixel while scrolling to the next item
                    return 50f / displayMetrics.densityDpi
                }
            }
        videoSnippetSmoothScroller.targetPosition = i + 1
        binding.recyclerVideoContentReels.layoutManager?.startSmoothScroll(
            videoSnippetSmoothScroller
        )

    }

    /** first: play (true) or pause the reel at VideoPlayCallback.isPlayPosition. */
    override fun playPauseOnClick(isPlayPause: Pair<Boolean, Boolean>) {
        val manager = mVideoContentListAdapter?.mVideoList?.get(VideoPlayCallback.isPlayPosition.toString()) ?: return
        if (isPlayPause.first) manager.playerToPlay() else manager.playerToPause(false)
    }

    override fun onNavBack() {
        findNavController().navigateUp()
    }

    /**
     * Also sets selectedMenu to nav_programme in the shared home state, so the activity sees the
     * programme menu as selected after navigating.
     */
    override fun onNavLiveList() {
        val action =
            NavigationDirections.liveReelsToProgramme()
        findNavController().navigate(action)

        homeViewModel.selectedMenu.value = R.id.nav_programme

    }
}
