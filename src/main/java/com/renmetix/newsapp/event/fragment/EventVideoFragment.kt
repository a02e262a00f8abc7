/*
 * Shows an event screen with a video, its details and an award button, plus a countdown that runs
 * only while the video plays. On each start it reads the event from the arguments, builds the
 * video manager once per view, and fills the title, description, dates and award controls. Play
 * and pause callbacks from the manager start and stop a once-a-second runnable that counts down.
 * When the count reaches zero, the countdown label becomes a button that opens the answer screen
 * with the event. Ending the view drops the manager, so the next start builds a new player and
 * restarts the count.
 */
package com.renmetix.newsapp.event.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.response.EventModel
import com.renmetix.newsapp.custom.SafeRecyclerView
import com.renmetix.newsapp.databinding.FragmentEventVideoBinding
import com.renmetix.newsapp.event.activity.AnswerReplyActivity
import com.renmetix.newsapp.event.activity.AwardActivity
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.videomanager.VideoManager
import com.renmetix.newsapp.videomanager.YoutubeManager
import com.yh.dbj.util.FragmentViewBindingDelegate

class EventVideoFragment : BaseEventFragment(R.layout.fragment_event_video) {

    private val binding by FragmentViewBindingDelegate(this, FragmentEventVideoBinding::bind)

    private var mVideoManager: VideoManager? = null

    private val mVideoListener: YoutubeManager.OnVideoListener =
        object : YoutubeManager.OnVideoListener {
            override fun onPlayManager(isPlay: Boolean) {
                if (isPlay) {
                    // The runnable sets this flag on its first run, so a repeated play event while
                    // counting does not start a second one-second chain.
                    if (!isStartCountDown) {
                        mHandler.post(mRunnable)
                    }
                } else {
                    // Pausing removes the pending tick but keeps countDown, so the next play
                    // resumes from the same value.
                    isStartCountDown = false
                    mHandler.removeCallbacks(mRunnable)
                }
            }
        }

    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            isStartCountDown = true
            // When the fragment is detached, nothing is reposted and the chain ends without
            // touching the binding.
            if (isAdded) {
                if (countDown == 0) {
                    immediatelyGo()
                } else {
                    // The text is formatted before the decrement. For example, with a count of 3
                    // the label shows 3, 2 and then 1, one second apart, and the fourth tick sees
                    // 0 and switches to the go state.
                    val timeText = String.format(getString(R.string.string_countdown), countDown.toString())
                    countDown--
                    binding.layoutEventAwardButton.countDown.text = timeText
                    mHandler.postDelayed(this, 1000)
                }
            }
        }
    }

    private fun immediatelyGo(){
        // The click reads mEventModel when it fires and passes it under the key "data".
        binding.layoutEventAwardButton.countDown.text = getString(R.string.string_immediately_go)
        binding.layoutEventAwardButton.countDown.setOnClickListener {
            val gamePointData = Bundle()
            gamePointData.putSerializable("data", mEventModel)
            IntentUtil().startIntent(
                AnswerReplyActivity::class.java,
                gamePointData, Intent.FLAG_ACTIVITY_NEW_TASK, null
            )
        }
    }

    /**
     * Clearing the manager makes the next onStart treat the player as new, which also resets
     * countDown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mVideoManager != null) {
            mVideoManager = null
        }
    }

    override fun onPause() {
        super.onPause()
        mVideoManager?.pauseForLifecycle()
    }

    override fun onResume() {
        super.onResume()
        mVideoManager?.resumeAfterLifecycleIfNeeded(true)
    }

    override fun onStart() {
        super.onStart()
        val bundle = arguments
        if (bundle != null) {
            // The "event_data" argument must be an EventModel, or the cast below throws.
            val questionYoutubeData = requireArguments().getSerializable("event_data")
            val data: EventModel = questionYoutubeData as EventModel
            mEventModel = data
            val cdnData = data.cdnData
            val youtubeData = data.youtubeData
            var saveID = ""
            // The YouTube ID takes priority over the CDN link. If both are null or empty, saveID
            // stays empty and is still passed to the manager.
            if (youtubeData?.youtubeID != null && youtubeData.youtubeID.isNotEmpty() == true) {
                saveID = youtubeData.youtubeID
            } else if (cdnData?.cdnVideoLink != null && cdnData.cdnVideoLink.isNotEmpty() == true) {
                saveID = cdnData.cdnVideoLink
            }
            binding.playerLayout.visibility = View.VISIBLE
            val activity = requireContext() as Activity
            val isNewManager = mVideoManager == null
            // The listener is assigned before initView, so playback callbacks from initialisation
            // reach the countdown.
            if (isNewManager) {
                mVideoManager = VideoManager(
                    activity, saveID, binding.playerLayout,
                    0, saveID, false, false, null
                )
                mVideoManager!!.mVideoListener = mVideoListener
                mVideoManager!!.initView()
            }
            val recyclerView: SafeRecyclerView = binding.awardList
            initAward(recyclerView, data)
            val titleView: TextView = binding.titleTV
            titleView.text = data.gameTitle
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsDetailTitleSize())

            val descriptionView = binding.descriptionTV
            descriptionView.text = data.gameDes
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsDetailContentSize())
            descriptionView.setTextInterceptHyperLink(binding.descriptionTV.text)


            val onlineTimeView = binding.onlineTimeTV
            onlineTimeView.text = data.stDateTime + " - " + data.edDateTime
            onlineTimeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsDetailSubTitleSize())

            // With no braces, this check guards only the next statement. The lines after it always
            // run.
            if(null != view)
            shouldHideAwardButton(data.awarded, binding.layoutEventAwardButton.award, binding.layoutEventAwardButton.view)
            // Enabled and selected both follow the awarded flag.
            binding.layoutEventAwardButton.award.isEnabled = data.awarded
            binding.layoutEventAwardButton.award.isSelected = data.awarded
            binding.layoutEventAwardButton.award.setOnClickListener {
                val gameImage = mEventModel!!.gameImage
                val gameTitle = mEventModel!!.gameTitle
                val gameId = mEventModel!!.id
                val gameType = mEventModel!!.gameType
                val gamePointData = AwardActivity.getAwardBundle(gameId, gameType, gameImage, gameTitle)
                IntentUtil().startIntent(
                    AwardActivity::class.java,
                    gamePointData, Intent.FLAG_ACTIVITY_NEW_TASK, null
                )
            }

            // A start without a destroyed view keeps the running count instead of resetting it to
            // waitSeconds.
            if (isNewManager)
                countDown = data.waitSeconds
            // When waitSeconds is 0, the go button appears at once, without any playback.
            if(countDown == 0)
                immediatelyGo()

        }
    }
}
