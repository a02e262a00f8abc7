/*
 * Shows a programme's live content with a paged list of video reviews below it. onCreateView reads
 * the live and detail IDs from the arguments, asks the view model for the live content, wires the
 * toolbar's share and back buttons, and subscribes to four view-model streams whose results are
 * passed to handler methods. The scroll listener asks for further review pages as the user scrolls
 * down near the end of the list, and isLoadMore blocks repeat requests. Lifecycle callbacks and
 * the video-prepare callbacks drive the adapter's video managers.
 */
package com.renmetix.newsapp.programme.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.databinding.FragmentProgrammeContentBinding
import com.renmetix.newsapp.member.enum_.AutoPlayType
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.shouldAutoPlay
import com.renmetix.newsapp.videomanager.VideoPrepareInterFace

class ProgrammeContentFragment: Fragment(), VideoPrepareInterFace {

    internal var _binding: FragmentProgrammeContentBinding? = null
    internal var mProgrammeContentAdapter: ProgrammeContentAdapter? = null
    /**
     * Scoped to this fragment and created on first access, which is the getLive call in
     * onCreateView.
     */
    internal val programmeContentViewModel by lazy{ ViewModelProvider(this).get(ProgrammeContentViewModel::class.java) }
    internal val mAllVideoReviewList = ArrayList<ViewItems>()
    /**
     * Both start empty, so the share button does nothing until both are given non-blank values.
     */
    internal var shareNewsTitle = ""
    internal var shareNewsUrl = ""
    internal var isLoadMore = false

    companion object {
        const val LIVE_ID = "live_id"
        const val DETAIL_ID = "detail_id"
    }


    internal val loadMoreListener: RecyclerView.OnScrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

            if (layoutManager != null) {
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                // Sets the trigger point three items before the end. For 10 items it is position
                // 7. For 2 items it is position 1.
                val lastItem: Int = if (totalItemCount>2) (totalItemCount -3) else (totalItemCount-1)

                if (lastVisibleItemPosition >= lastItem) {
                    // Only downward scrolls count, so scrolling up past the tail never asks for a
                    // page.
                    if (dy > 0) {
                        // Guards against firing a page request on every scroll event while one is
                        // in flight; cleared when a page arrives or the request fails.
                        if (!isLoadMore) {
                            // getInt returns the default 0 when the key is missing, so liveID is
                            // null only when there are no arguments.
                            val liveID: Int ?= arguments?.getInt(LIVE_ID, 0)
                            val liveContent = programmeContentViewModel._liveContent.value
                            // No page is requested until the live content has loaded, because the
                            // request needs it.
                            if(liveID != null && liveContent != null) {
                                // Request the next page of video reviews
                                programmeContentViewModel.listPage++
                                programmeContentViewModel.getVideoReviewList(liveID.toInt(), liveContent, arguments?.getInt(DETAIL_ID, 0))
                            }
                            isLoadMore = true
                        }
                    }
                }
            }
        }
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    }

    /**
     * The same ID lookup is used by the retry button, so a retry reloads the live content rather
     * than a list page.
     */
    private fun getLive() {
        val liveID: Int ?= arguments?.getInt(LIVE_ID, 0)
        if(liveID != null) {
            programmeContentViewModel.getLiveContent(liveID.toInt(), arguments?.getInt(DETAIL_ID, 0))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProgrammeContentBinding.inflate(inflater, container, false)

        getLive()

        // setSupportActionBar needs a Toolbar, so the included layout's root view must be one.
        val rootView = _binding!!.includeProgrammeContentLayout.rootView
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(_binding!!.includeProgrammeContentLayout.rootView)

        // 標題跑馬燈 Start
        rootView.isSelected = true
        // 標題跑馬燈 End

        _binding!!.includeProgrammeContentLayout.imgProgrammeContentShare.setOnClickListener {
            if(shareNewsTitle.isNotBlank() && shareNewsUrl.isNotBlank()) {
                IntentUtil().share(shareNewsTitle, shareNewsUrl)
            }
        }

        _binding!!.includeProgrammeContentLayout.imgProgrammeContentBack.setOnClickListener {
            requireActivity().finish()
        }


        observeContent()

        return _binding!!.rootView
    }

    private fun observeContent() {
        // The observers are tied to the view lifecycle, so they are removed in onDestroyView and
        // never fire after _binding is cleared.
        programmeContentViewModel._liveContent.observe(viewLifecycleOwner) { onLiveContentLoaded(it) }
        programmeContentViewModel._programmeContentListResult.observe(viewLifecycleOwner) {
            // Any list entries that are not ViewItems are dropped before they reach the handler.
            onVideoReviewListLoaded(it.filterIsInstance<ViewItems>())
        }
        programmeContentViewModel._liveContentApiError.observe(viewLifecycleOwner) { onErrorCode(it) }
        programmeContentViewModel.shareInfo.observe(viewLifecycleOwner) { onProgrammeInfoLoaded(it) }
    }

    /**
     * Replaces the progress bar with the retry panel.
     */
    internal fun setErrorMessage(message: String) {
        _binding!!.includeProgrammeContentRetry.llRetryRefreshRL.visibility = View.VISIBLE
        _binding!!.progressBarProgrammeContentLoad.visibility = View.GONE
        _binding!!.includeProgrammeContentRetry.tvRetryAlertTV.text = message
        _binding!!.includeProgrammeContentRetry.llRetryRefreshRL.setOnClickListener {
            getLive()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before each player is destroyed and the adapter's maps are cleared.
        // _binding is nulled last, because these steps still read it.
        _binding!!.recyclerProgrammeContent.adapter = null
        mProgrammeContentAdapter?.apply {
            videoManagers.forEach{ (_, v) -> v.playerDestroy() }
            videoManagers.clear()
            savedPlaybackStates.clear()
            firstVideoManager = null
        }
        mProgrammeContentAdapter = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        mProgrammeContentAdapter?.also {
            // Pauses every player the adapter holds, not only the visible one.
            it.videoManagers.forEach{ (_, v) -> v.pauseForLifecycle() }
        }
    }

    override fun onResume() {
        super.onResume()
        mProgrammeContentAdapter?.also {
            // Only players that need it are resumed, with auto-resume on attach enabled.
            it.videoManagers.forEach{ (_, v) -> v.resumeAfterLifecycleIfNeeded(attachAutoResumeEnabled = true) }
        }
    }

    override fun onVideoPrepare() {
        // With no context the fragment is detached, so nothing plays.
        context?.also { mContext ->
            if(shouldAutoPlay(mContext, AutoPlayType.PROGRAM)) {
                mProgrammeContentAdapter?.also {
                    it.firstVideoManager?.playerToPlay()
                }
            }
        }
    }

    override fun onAdFinish(isNeedReplay: Boolean, isPlayNow: Boolean) {
        context?.also { mContext ->
            val isAutoPlay = shouldAutoPlay(mContext, AutoPlayType.PROGRAM)
            mProgrammeContentAdapter?.also {
                // Playback goes on after the ad when the caller asks to play now or when auto-play
                // is allowed.
                it.firstVideoManager?.adFinishPlay(isNeedReplay, shouldPlay = isPlayNow || isAutoPlay)
            }
        }
    }
}
