/*
 * The bottom bar's video tab: VideoViewModel loads the video categories (GetVideoCategory), one
 * tab and one VideoListFragment page each; errors show the retry panel, whose tap asks again.
 */
package com.renmetix.newsapp.video

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.HeaderMenuTabListener
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.databinding.FragmentNoLiveAndArrowNewsBinding
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.search.SearchActivity
import org.jsoup.internal.StringUtil

class VideoFragment : Fragment(), ViewPager2Listener {

    /**
     * Set in onCreateView; the scroll methods and the observers read it, so none may run before
     * the view exists.
     */
    lateinit var binding: FragmentNoLiveAndArrowNewsBinding
    private val videoViewModel: VideoViewModel by lazy {
        ViewModelProvider(this)[VideoViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against container without attaching, so the root gets layout params suited to
        // that parent.
        binding = FragmentNoLiveAndArrowNewsBinding.inflate(inflater, container, false)
        // Asked again each time the view is created; the answer arrives through the two observers
        // below, either the list or an error.
        videoViewModel.getVideoTabItem()

        binding.imgNoLiveNewsSearch.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }

        // Every emitted list hides the spinner and the retry panel and rebuilds the pager and its
        // tabs.
        videoViewModel._videoTabList.observe(viewLifecycleOwner) { tabs ->
            binding.progressBarNoLiveNewsLoad.visibility = View.GONE
            binding.includeRetry.llRetryRefreshRL.visibility = View.GONE
            binding.vpNoLiveNewsTabView.offscreenPageLimit = 1
            // One VideoListFragment per category, with this fragment as the listener its banners
            // use to lock swiping.
            binding.vpNoLiveNewsTabView.adapter = VideoPageAdapter(tabs, childFragmentManager, viewLifecycleOwner.lifecycle, this)
            binding.tlNoLiveNewsScrollableTab.addOnTabSelectedListener(HeaderMenuTabListener())
            // Labels each tab with the pageGroupName at the same position, so tabs and pages stay
            // in step.
            TabLayoutMediator(binding.tlNoLiveNewsScrollableTab, binding.vpNoLiveNewsTabView) { tab, position ->
                tab.setCustomView(R.layout.layout_custom_tab_item)
                tab.customView?.findViewById<TextView>(R.id.btnTabText)?.text = tabs[position].pageGroupName
            }.attach()
        }

        videoViewModel._tabApiError.observe(viewLifecycleOwner) { errorMsg ->
            val message = if (StringUtil.isNumeric(errorMsg)) {
                // A numeric string is read as an API error code; if getInstance() gives null,
                // message is null and the alert text is left empty.
                ApiConnectUtil.getInstance()?.getErrorMessage(errorMsg.toInt(), requireContext())
            } else {
                // Any non-numeric error text is replaced by the good_network_status string.
                getString(R.string.good_network_status)
            }
            binding.progressBarNoLiveNewsLoad.visibility = View.GONE
            binding.includeRetry.llRetryRefreshRL.visibility = View.VISIBLE
            binding.includeRetry.tvRetryAlertTV.text = message
            // The listener is set again on every error; a tap shows the spinner, hides the panel
            // and asks for the categories again.
            binding.includeRetry.llRetryRefreshRL.setOnClickListener {
                binding.progressBarNoLiveNewsLoad.visibility = View.VISIBLE
                binding.includeRetry.llRetryRefreshRL.visibility = View.GONE
                videoViewModel.getVideoTabItem()
            }
        }
        return binding.root
    }

    /** A banner being dragged in a list keeps the pages from swiping. */
    override fun disableScroll() {
        binding.vpNoLiveNewsTabView.isUserInputEnabled = false
    }

    /**
     * Called by a list page after disableScroll to give swiping back.
     */
    override fun enableScroll() {
        binding.vpNoLiveNewsTabView.isUserInputEnabled = true
    }
}
