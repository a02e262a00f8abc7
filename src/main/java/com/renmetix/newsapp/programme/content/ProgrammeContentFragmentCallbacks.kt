package com.renmetix.newsapp.programme.content

import android.view.View

import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.been.response.GetLiveContentResponse
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.news.list.ViewItems

import org.jsoup.internal.StringUtil

// Sets up the list adapter for the loaded live content and requests the video review list
internal fun ProgrammeContentFragment.onLiveContentLoaded(response: GetLiveContentResponse?) {
    if (response != null) {
        val multiLive = response.multiLive
        val recyclerProgrammeContent = _binding!!.recyclerProgrammeContent
        // A new adapter is built on every load. shareNewsTitle is read now, and the fragment acts
        // as the prepare callback.
        mProgrammeContentAdapter = ProgrammeContentAdapter(
            requireContext(),
            multiLive,
            requireActivity(),
            this,
            shareNewsTitle
        )
        recyclerProgrammeContent.layoutManager = CustomLinearLayoutManager(requireContext())
        recyclerProgrammeContent.adapter = mProgrammeContentAdapter
        recyclerProgrammeContent.addOnScrollListener(loadMoreListener)
        // getInt falls back to 0, so liveId is null only when there are no arguments.
        val liveId = arguments?.getInt("live_id", 0)
        if (liveId != null) {
            val detailId = arguments?.getInt("detail_id", 0)
            programmeContentViewModel.listPage = 0
            programmeContentViewModel.getVideoReviewList(liveId, response, detailId)
        }
    }
}

// Replaces (first page) or extends the video review list shown by the adapter
internal fun ProgrammeContentFragment.onVideoReviewListLoaded(list: List<ViewItems>?) {
    val binding = _binding!!
    binding.progressBarProgrammeContentLoad.visibility = View.GONE
    if (list != null) {
        // Page 0 replaces the accumulated list. Later pages append and end the load-more state.
        if (programmeContentViewModel.listPage == 0) {
            mAllVideoReviewList.clear()
        } else {
            isLoadMore = false
        }
        // Without an adapter, the loaded page is not kept.
        if (mProgrammeContentAdapter != null) {
            mAllVideoReviewList.addAll(list)
            // A new list instance is submitted, because ListAdapter ignores resubmitting the same
            // instance.
            mProgrammeContentAdapter?.submitList(mAllVideoReviewList.toList())
        }
    }
}

// Numeric codes are mapped through ApiConnectUtil, anything else shows the generic message
internal fun ProgrammeContentFragment.onErrorCode(code: String?) {
    if (code != null) {
        // A failed next page is asked again by the next scroll.
        if (isLoadMore) programmeContentViewModel.listPage--
        isLoadMore = false
        // Only numeric codes are converted with toInt, and a null code shows nothing.
        if (StringUtil.isNumeric(code)) {
            ApiConnectUtil.getInstance()?.let { apiConnectUtil ->
                setErrorMessage(apiConnectUtil.getErrorMessage(code.toInt(), requireContext()))
            }
        } else {
            setErrorMessage(resources.getString(2132017766))
        }
    }
}

// Shows the programme title, keeps the share data and logs the screen view
internal fun ProgrammeContentFragment.onProgrammeInfoLoaded(info: HashMap<*, *>?) {
    if (info != null) {
        val binding = _binding!!
        // A missing key becomes the text "null" through toString.
        binding.includeProgrammeContentLayout.tvProgrammeContentTitle.text = info["title"].toString()
        shareNewsTitle = info["title"].toString()
        shareNewsUrl = info["shareUrl"].toString()
        GAManager.logEvent(
            "screen_view",
            hashMapOf(
                "screen_class" to "內頁",
                "screen_name" to "節目｜${info["className"]}｜${info["title"]}"
            )
        )
    }
}
