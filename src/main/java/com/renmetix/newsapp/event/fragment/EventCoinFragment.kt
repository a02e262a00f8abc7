/*
 * Shows a coin event. On every onStart it reads the EventModel from the "event_data" argument and
 * fills the title, description, time range, image and privacy note, using font sizes from
 * FontSizeUtil. It sets the countdown label to a fixed coming-soon string and applies the shared
 * award-button rule. Reads go through safe calls, so a null model leaves views blank or shows
 * "null" text instead of throwing, and no countdown is started.
 */
package com.renmetix.newsapp.event.fragment

import android.util.TypedValue

import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.FragmentEventCoinBinding
import com.renmetix.newsapp.been.response.EventModel
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.displayPic
import com.yh.dbj.util.FragmentViewBindingDelegate

class EventCoinFragment : BaseEventFragment(R.layout.fragment_event_coin) {
    val binding: FragmentEventCoinBinding by FragmentViewBindingDelegate(this, FragmentEventCoinBinding::bind)
    override fun onStart() {
        super.onStart()
        // isAdded keeps requireArguments and requireContext below from throwing. When there are no
        // arguments, nothing is bound.
        if (isAdded && arguments != null) {
            mEventModel = requireArguments().getSerializable("event_data") as EventModel?
            binding.titleTV.text = mEventModel?.gameTitle
            binding.titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsDetailTitleSize())
            binding.descriptionTV.text = mEventModel?.gameDes
            binding.descriptionTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsDetailContentSize())
            // This must follow the text assignment above, because it re-sends that same text
            // through UrlUtil so links and phone numbers become clickable.
            binding.descriptionTV.setTextInterceptHyperLink(binding.descriptionTV.text)

            // If the model is null, each interpolated value prints as "null", giving "null -
            // null".
            binding.onlineTimeTV.text = "${mEventModel?.stDateTime} - ${mEventModel?.edDateTime}"
            binding.onlineTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.getNewsDetailSubTitleSize())
            mEventModel?.let {
                binding.eventImage.displayPic(it.gameImage)
            }
            binding.itemEventPolicy.policy.text = mEventModel?.noteData?.privacy

            binding.layoutEventAwardButton.award.setOnClickListener {
            }
            binding.layoutEventAwardButton.countDown.setOnClickListener {
            }
            // The label is fixed text here; this fragment never posts the base class's countdown
            // runnable.
            binding.layoutEventAwardButton.countDown.text =
                requireContext().resources.getString(R.string.coming_soon)
            // view is null before onCreateView and after onDestroyView. The divider beside the
            // award button is passed, so it is hidden with the button when not awarded.
            view?.let {
                // mEventModel is a mutable property, so Kotlin cannot smart-cast it after the null
                // check, hence the !! below.
                if (mEventModel != null) {
                    BaseEventFragment.shouldHideAwardButton(
                        mEventModel!!.awarded,
                        binding.layoutEventAwardButton.award,
                        binding.layoutEventAwardButton.view
                    )
                }
            }
        }
    }
}
