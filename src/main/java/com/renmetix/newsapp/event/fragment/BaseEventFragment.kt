/*
 * A shared base for event detail fragments. It holds the event model that each subclass reads in
 * onStart, plus a main-thread Handler and countdown fields that a subclass can drive. It also
 * offers helpers that fill a reward list, turn URLs and phone numbers in text into links, and set
 * the award button's state.
 */
package com.renmetix.newsapp.event.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.response.EventModel
import com.renmetix.newsapp.custom.SafeRecyclerView
import com.renmetix.newsapp.event.adapter.EventRewardAdapter
import com.renmetix.newsapp.utils.UrlUtil

open class BaseEventFragment(layoutResId: Int) : Fragment(layoutResId) {
    var mEventModel: EventModel? = null
    /**
     * This is bound to the main looper, so runnables posted here run on the UI thread and may
     * update views.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())
    var isStartCountDown = false
    var countDown = 0
    fun initAward(awardList: SafeRecyclerView, mEventModel: EventModel) {
        awardList.layoutManager = LinearLayoutManager(context)
        val mRewardList: ArrayList<BaseFormatTypeModel> = mEventModel.giftList
        val mAdapter = EventRewardAdapter().apply {
            mData = mRewardList
        }
        awardList.adapter = mAdapter
    }

    /**
     * This extension delegates to UrlUtil using the receiver TextView and the text as a String;
     * requireContext throws if the fragment is not attached.
     */
    fun TextView.setTextInterceptHyperLink(text: CharSequence) {
        UrlUtil.makeLinksForUrlsAndPhones(this, text.toString(), requireContext())
    }

    companion object {
        @JvmStatic
        fun shouldHideAwardButton(awarded: Boolean, button: Button, awardView: View) {
            // Both flags follow awarded. When awarded is false, the button and awardView become
            // GONE. When it is true, visibility is left unchanged rather than set to VISIBLE.
            button.isSelected = awarded
            button.isEnabled = awarded
            if (!awarded) {
                button.visibility = View.GONE
                awardView.visibility = View.GONE
            }
        }
    }
}
