/*
 * onCreateView first shows only the spinner. It then registers observers for the tab list, the
 * hot-event list and tab errors, and only after that asks the view model for tabs and hot events.
 * When tabs arrive, the pager gets a new PageAdapter and a mediator links its pages to the
 * scrollable tab strip. An error shows the retry layout, and a tap on it requests the tabs again.
 * initMarquee and the two scroll methods use binding, so they need the view to have been created.
 */
package com.renmetix.newsapp.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.newsapp.R
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.been.overAllInfo.MarqueeModel
import com.renmetix.newsapp.custom.adapter.PageAdapter
import com.renmetix.newsapp.databinding.FragmentNewsBinding
import com.renmetix.newsapp.databinding.ItemHotEventTabBinding
import com.renmetix.newsapp.news.adapter.TextCarouselAdapter
import org.jsoup.internal.StringUtil

/**
 * The news tab (the nav graph's nav_news): the category tabs of GetTabItem over one
 * NewsListFragment per tab (PageAdapter), the hot-event menus above them. The lists switch the
 * pager's swiping off while a carousel of theirs is dragged (ViewPager2Listener).
 */
class NewsFragment : Fragment(), ViewPager2Listener {
    /**
     * The view model is scoped to this fragment.
     */
    private val newsViewModel: NewsViewModel by viewModels()
    /**
     * Set in onCreateView. Any use before that throws.
     */
    lateinit var binding: FragmentNewsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        // The retry layout, the marquee and the hot-event strip stay hidden until data or an error
        // arrives.
        binding.progressBarNewsLoad.visibility = View.VISIBLE
        binding.includeRetry.llRetryRefreshRL.visibility = View.GONE
        binding.includeNewsMarquee.root.visibility = View.GONE
        binding.tlNewsHotEventTab.visibility = View.GONE

        // Each emission builds a new adapter, so the pages follow the latest tab list.
        newsViewModel._newsTabList.observe(viewLifecycleOwner) { tabs ->
            binding.progressBarNewsLoad.visibility = View.GONE
            binding.includeRetry.llRetryRefreshRL.visibility = View.GONE
            // This copy gives the adapter and the tab titles one list, indexed by the same
            // positions.
            val list = ArrayList(tabs)
            binding.vpNewsTabView.adapter = PageAdapter(list, childFragmentManager, viewLifecycleOwner.lifecycle)
            TabLayoutMediator(binding.tlNewsScrollableTab, binding.vpNewsTabView) { tab, position ->
                tab.text = list[position].title
            }.attach()
        }
        newsViewModel._newsHotEventTabList.observe(viewLifecycleOwner) { events ->
            binding.tlNewsHotEventTab.removeAllTabs()
            events.forEach { event ->
                binding.tlNewsHotEventTab.addTab(
                    binding.tlNewsHotEventTab.newTab()
                        .setCustomView(ItemHotEventTabBinding.inflate(layoutInflater).root)
                        .setText(event.title)
                )
            }
            binding.tlNewsHotEventTab.visibility = if (events.isEmpty()) View.GONE else View.VISIBLE
        }
        newsViewModel._tabApiError.observe(viewLifecycleOwner) {
            // A numeric string is an HTTP status code, anything else an exception.
            val message = if (StringUtil.isNumeric(it)) {
                // For example, "404" is looked up through getErrorMessage(404).
                ApiConnectUtil.getErrorMessage(it.toInt(), requireContext())
            } else {
                resources.getString(R.string.error_data)
            }
            binding.progressBarNewsLoad.visibility = View.GONE
            binding.includeRetry.llRetryRefreshRL.visibility = View.VISIBLE
            binding.includeRetry.tvRetryAlertTV.text = message
            // Retry requests only the tabs. The hot events are not requested again.
            binding.includeRetry.llRetryRefreshRL.setOnClickListener {
                binding.includeRetry.llRetryRefreshRL.visibility = View.GONE
                binding.progressBarNewsLoad.visibility = View.VISIBLE
                newsViewModel.getTabItem()
            }
        }
        // Both requests are made after the observers are registered.
        newsViewModel.getTabItem()
        newsViewModel.getHotEventTabItem()
        return binding.root
    }

    /** The OLD news list's fast messages (its initFastMessage): the marquee shows their captions. */
    fun initMarquee(list: ArrayList<MarqueeModel>) {
        val marquee = binding.includeNewsMarquee
        // The marquee scrolls horizontally.
        marquee.recyclerMarqueeSwitcher.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        marquee.recyclerMarqueeSwitcher.adapter = TextCarouselAdapter().apply { items = list }
        // An empty list hides the marquee.
        marquee.root.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun disableScroll() {
        // This stops only swiping by the user. Tab taps still change the page through the
        // mediator.
        binding.vpNewsTabView.isUserInputEnabled = false
    }

    override fun enableScroll() {
        binding.vpNewsTabView.isUserInputEnabled = true
    }
}
