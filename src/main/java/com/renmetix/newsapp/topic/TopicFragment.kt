/*
 * The bottom bar's topic tab (the nav graph's nav_topic): TopicViewModel loads the topic groups
 * (APPv6/GetProjectTabItem), one TopicListFragment per group fills the pager, and the tab strip
 * follows it. Errors show the retry panel, whose tap asks again.
 */
package com.renmetix.newsapp.topic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.HeaderMenuTabListener
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.databinding.FragmentNoLiveAndArrowNewsBinding
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.topic.Model.TopicTabModel
import com.renmetix.newsapp.topic.list.TopicListFragment
import com.renmetix.newsapp.search.SearchActivity
import org.jsoup.internal.StringUtil

class TopicFragment : Fragment(), ViewPager2Listener {

    /**
     * Set in onCreateView; disableScroll, enableScroll and setError read it, so they must not run
     * before the view exists.
     */
    lateinit var binding: FragmentNoLiveAndArrowNewsBinding
    /**
     * Scoped to this fragment, so the view model and its LiveData outlive a recreated view; the
     * lazy block runs on first use in onCreateView.
     */
    private val topicViewModel: TopicViewModel by lazy {
        ViewModelProvider(this)[TopicViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNoLiveAndArrowNewsBinding.inflate(layoutInflater)

        // The request starts before the observers are attached; LiveData hands its latest value to
        // an observer once it becomes active, so an early result is not lost.
        topicViewModel.getTopicTabItem()
        binding.progressBarNoLiveNewsLoad.visibility = View.VISIBLE

        binding.imgNoLiveNewsSearch.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }

        topicViewModel._topicTabList.observe(viewLifecycleOwner) { tabs ->
            if (tabs == null) return@observe
            // Reached only with a non-null list, so a null value leaves the spinner up until a
            // real list or an error arrives.
            binding.progressBarNoLiveNewsLoad.visibility = View.GONE
            binding.includeRetry.llRetryRefreshRL.visibility = View.GONE
            // Keeps one page on each side of the current one created, so a neighbouring topic list
            // is ready before a swipe.
            binding.vpNoLiveNewsTabView.offscreenPageLimit = 1
            // Each new list replaces the adapter and its pages; this fragment goes in as the
            // ViewPager2Listener the pages use to lock the pager.
            binding.vpNoLiveNewsTabView.adapter = TopicPageAdapter(tabs, this, childFragmentManager, viewLifecycleOwner.lifecycle)
            binding.tlNoLiveNewsScrollableTab.addOnTabSelectedListener(HeaderMenuTabListener())
            // One tab per adapter position, labelled from the same list; for example three groups
            // give three tabs, the second showing tabs[1].pageGroupName.
            TabLayoutMediator(binding.tlNoLiveNewsScrollableTab, binding.vpNoLiveNewsTabView) { tab, position ->
                tab.setCustomView(R.layout.layout_custom_tab_item)
                tab.customView?.findViewById<TextView>(R.id.btnTabText)?.text = tabs[position].pageGroupName
            }.attach()
        }

        topicViewModel._tabApiError.observe(viewLifecycleOwner) {
            if (it != null) {
                // A numeric string is taken as an API error code and mapped to its message; any
                // other text shows the generic network alert.
                if (StringUtil.isNumeric(it)) {
                    setError(ApiConnectUtil.getErrorMessage(it.toInt(), requireContext()))
                } else {
                    setError(resources.getString(R.string.network_anomaly_alert))
                }
            }
        }

        return binding.root
    }

    /**
     * Swaps the spinner for the retry panel with errorMsg; a tap hides the panel, shows the
     * spinner again and repeats the request, whose result comes back through the same observers.
     */
    private fun setError(errorMsg: String?) {
        binding.progressBarNoLiveNewsLoad.visibility = View.GONE
        binding.includeRetry.llRetryRefreshRL.visibility = View.VISIBLE
        binding.includeRetry.tvRetryAlertTV.text = errorMsg
        binding.includeRetry.llRetryRefreshRL.setOnClickListener {
            binding.progressBarNoLiveNewsLoad.visibility = View.VISIBLE
            binding.includeRetry.llRetryRefreshRL.visibility = View.GONE
            topicViewModel.getTopicTabItem()
        }
    }

    // A drag in a list's banner stops the tab pager; the list's next scroll frees it again.
    override fun disableScroll() {
        binding.vpNoLiveNewsTabView.isUserInputEnabled = false
    }

    override fun enableScroll() {
        // Called by a list page after disableScroll, giving swiping back to the user.
        binding.vpNoLiveNewsTabView.isUserInputEnabled = true
    }

    /**
     * One TopicListFragment per topic group, with the group's id and name as TopicListFragment
     * reads them ("topicTabId", "topicTabName").
     */
    class TopicPageAdapter(
        private val topicTabModels: List<TopicTabModel>,
        private val viewPager2Listener: ViewPager2Listener,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * The page count follows the group list, so an empty list gives no pages and no tabs.
         */
        override fun getItemCount(): Int = topicTabModels.size

        override fun createFragment(position: Int): Fragment {
            // A new fragment for each call; its group is fixed by the arguments, taken from the
            // list entry at that position.
            val listFragment = TopicListFragment()
            listFragment.arguments = Bundle().apply {
                putInt("topicTabId", topicTabModels[position].pageGroupID)
                putString("topicTabName", topicTabModels[position].pageGroupName)
            }
            // Lets the page reach disableScroll and enableScroll on the TopicFragment that owns
            // the pager.
            listFragment.viewPager2Listener = viewPager2Listener
            return listFragment
        }
    }
}
