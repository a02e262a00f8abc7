/*
 * Shows one event from the serialized EventModel in the fragment's arguments, sizing its text by
 * the font-size settings, then runs a once-per-second countdown before letting the user open the
 * event's page. onStart fills the views and posts the ticking runnable on the inherited handler
 * unless isStartCountDown is already set. onStop removes the runnable and clears the flag, so the
 * next onStart starts ticking again. The award button opens AwardActivity with the event's id,
 * type, image and title.
 */
package com.renmetix.newsapp.event.fragment

import android.content.Intent
import android.util.TypedValue

import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.FragmentEventWebviewBinding
import com.renmetix.newsapp.been.response.EventModel
import com.renmetix.newsapp.event.activity.AwardActivity
import com.renmetix.newsapp.utils.FontSizeUtil.FontSize
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.displayPic
import com.yh.dbj.util.FragmentViewBindingDelegate

class EventWebViewFragment : BaseEventFragment(R.layout.fragment_event_webview) {

    val binding: FragmentEventWebviewBinding by FragmentViewBindingDelegate(this, FragmentEventWebviewBinding::bind)

    /**
     * Assigned in the init block below, so it exists before any lifecycle call.
     */
    private val mRunnable: Runnable

    override fun onStart() {
        super.onStart()

        if (!isAdded || arguments == null) {
            return
        }

        // The later !! dereferences throw if "event_data" is missing or is not an EventModel.
        mEventModel = requireArguments().getSerializable("event_data") as EventModel?

        // title
        binding.titleTV.text = mEventModel!!.gameTitle
        binding.titleTV.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, FontSize.getNewsDetailTitleSize().toFloat()
        )

        // description
        binding.descriptionTV.text = mEventModel!!.gameDes
        binding.descriptionTV.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            FontSize.getNewsDetailContentSize().toFloat()
        )
        binding.descriptionTV.setTextInterceptHyperLink(binding.descriptionTV.text)

        // dates
        binding.onlineTimeTV.text = mEventModel!!.stDateTime + " - " + mEventModel!!.edDateTime
        binding.onlineTimeTV.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, FontSize.getNewsDetailSubTitleSize().toFloat()
        )

        binding.policy.text = mEventModel!!.noteData.privacy
        displayPic(binding.eventImage, mEventModel!!.gameImage)

        // This guard stops a second runnable from being queued while one is already ticking.
        if (!isStartCountDown) {
            mHandler.post(mRunnable)
        }

        binding.layoutEventAwardButton.award.setOnClickListener {
            val awardBundle = AwardActivity.getAwardBundle(
                mEventModel!!.id,
                mEventModel!!.gameType,
                mEventModel!!.gameImage,
                mEventModel!!.gameTitle
            )
            IntentUtil().startIntent(AwardActivity::class.java, awardBundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
        }

        shouldHideAwardButton(
            mEventModel!!.awarded,
            binding.layoutEventAwardButton.award,
            binding.layoutEventAwardButton.view
        )

        // This runs before the posted runnable's first tick, so ticking starts from waitSeconds.
        // With 3, the view shows 3, 2 and 1 a second apart, and after about 3 seconds it switches
        // to the enter button.
        countDown = mEventModel!!.waitSeconds
        // With no wait, the enter button appears at once, and the first tick calls immediatelyGo
        // again.
        if (countDown == 0) {
            immediatelyGo()
        }
    }

    override fun onStop() {
        super.onStop()
        mHandler.removeCallbacks(mRunnable)
        isStartCountDown = false
    }

    init {
        // Ticks once per second, showing the remaining seconds until the event page may be entered
        mRunnable = object : Runnable {
            override fun run() {
                if (isAdded) {
                    isStartCountDown = true
                    if (countDown == 0) {
                        immediatelyGo()
                        return
                    }
                    // The post-decrement shows the current value and then lowers it for the next
                    // tick.
                    val text = String.format(getString(R.string.countdown_stay_seconds), (countDown--).toString())
                    binding.layoutEventAwardButton.countDown.text = text
                    mHandler.postDelayed(this, 1000)
                }
            }
        }
    }

    /**
     * Replaces the countdown text with the enter label and makes that view open the event's page
     * URL.
     */
    fun immediatelyGo() {
        binding.layoutEventAwardButton.countDown.setText(R.string.enter_event)
        binding.layoutEventAwardButton.countDown.setOnClickListener {
            IntentUtil().startUrl(mEventModel!!.newPageData.newPageURL)
        }
    }
}
