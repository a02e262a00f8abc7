/*
 * Shows an image event with a countdown before the user can go on to answer. Each onStart reads
 * the EventModel from "event_data" and fills the reward list, texts and image. It wires the award
 * button to AwardActivity and posts mRunnable on the base Handler with waitSeconds as the count.
 * mRunnable updates the label once per second; at zero, immediatelyGo makes the label open
 * AnswerReplyActivity with the model. onStop removes pending callbacks and clears
 * isStartCountDown, so the next onStart posts again.
 */
package com.renmetix.newsapp.event.fragment

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue

import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.response.EventModel
import com.renmetix.newsapp.databinding.FragmentEventImageBinding
import com.renmetix.newsapp.event.activity.AnswerReplyActivity
import com.renmetix.newsapp.event.activity.AwardActivity
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.displayPic
import com.yh.dbj.util.FragmentViewBindingDelegate

class EventImageFragment : BaseEventFragment(R.layout.fragment_event_image) {
    val binding: FragmentEventImageBinding by FragmentViewBindingDelegate(this, FragmentEventImageBinding::bind)

    override fun onStart() {
        super.onStart()
        if (isAdded && arguments != null) {
            // The !! uses below throw a NullPointerException if "event_data" is missing or null.
            mEventModel = requireArguments().getSerializable("event_data") as EventModel?
            initAward(binding.awardList, mEventModel!!)

            binding.titleTV.text = mEventModel!!.gameTitle
            binding.titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsDetailTitleSize())
            binding.descriptionTV.text = mEventModel!!.gameDes
            binding.descriptionTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsDetailContentSize())
            binding.descriptionTV.setTextInterceptHyperLink(binding.descriptionTV.text)

            binding.onlineTimeTV.text = "${mEventModel!!.stDateTime} - ${mEventModel!!.edDateTime}"
            binding.onlineTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsDetailSubTitleSize())
            binding.eventImage.displayPic(mEventModel!!.imageData.imageLink)
            if (!isStartCountDown) {
                // post only queues the runnable on the main looper. onStart finishes first, so
                // countDown is already set from waitSeconds when run first executes.
                mHandler.post(mRunnable)
            }
            BaseEventFragment.shouldHideAwardButton(
                mEventModel!!.awarded,
                binding.layoutEventAwardButton.award,
                binding.layoutEventAwardButton.view
            )
            binding.layoutEventAwardButton.award.setOnClickListener {
                IntentUtil().startIntent(
                    AwardActivity::class.java,
                    AwardActivity.getAwardBundle(
                        mEventModel!!.id,
                        mEventModel!!.gameType,
                        mEventModel!!.gameImage,
                        mEventModel!!.gameTitle
                    ),
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                    null
                )
            }
            // This is reassigned on every onStart, so returning to the fragment restarts the count.
            countDown = mEventModel!!.waitSeconds
            // With zero seconds the label switches at once. The first run of the runnable then
            // also sees zero and calls immediatelyGo again, which just resets the same text and
            // listener.
            if (countDown == 0) {
                immediatelyGo()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Without this, the self-reposting runnable would keep ticking and writing to views while
        // the fragment is stopped.
        mHandler.removeCallbacks(mRunnable)
        isStartCountDown = false
    }

    val mRunnable = object : Runnable {
        override fun run() {
            // Once the fragment is detached, the loop ends without reposting.
            if (isAdded) {
                isStartCountDown = true
                // Example: with waitSeconds 3, runs one to three show 3, 2 and 1 a second apart.
                // The fourth run finds 0 and calls immediatelyGo.
                if (countDown == 0) {
                    immediatelyGo()
                    return
                }
                val msg = String.format(
                    getString(R.string.immediately_go_to_tx_1),
                    countDown.toString()
                )
                // The number is decremented after formatting, so the label shows the value from
                // before this tick.
                countDown--
                binding.layoutEventAwardButton.countDown.text = msg
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    fun immediatelyGo() {
        binding.layoutEventAwardButton.countDown.text = getString(R.string.immediately_go_to_tx_2)
        // The click listener is attached only here, so tapping the label does nothing until the
        // count reaches zero. The model travels under the key "data" as a Serializable.
        binding.layoutEventAwardButton.countDown.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("data", mEventModel)
            IntentUtil().startIntent(AnswerReplyActivity::class.java, bundle, Intent.FLAG_ACTIVITY_NEW_TASK, null)
        }
    }
}
