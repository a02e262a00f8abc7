/*
 * Builds the tabbed photo series page: onCreateView asks PhotoSeriesPageViewModel for the tab
 * list, and when _photoTabList emits it wires a PhotoSeriesPageAdapter into the pager and binds
 * the tab strip to it with TabLayoutMediator. Tab selection restyles the tab text and sends
 * analytics events through GAManager. Errors from _tabApiError swap the spinner for a retry panel
 * whose tap repeats the request.
 */
package com.renmetix.newsapp.photo_series

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.databinding.FragmentNoLiveNewsBinding
import com.renmetix.newsapp.utils.IntentUtil
import org.jsoup.internal.StringUtil
import java.lang.reflect.Field

class PhotoSeriesPageFragment : Fragment() {

    companion object {
    }

    lateinit var binding: FragmentNoLiveNewsBinding
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider, so onCreateView
     * and the retry handler in setError share one instance.
     */
    private val photoSeriesPageViewModel: PhotoSeriesPageViewModel by lazy {
        ViewModelProvider(this)[PhotoSeriesPageViewModel::class.java]
    }
    /**
     * Stays false while attach() below builds the tabs and makes its initial selection, so that
     * selection logs only header_menu; it turns true afterwards, and from then on every tab
     * selection also logs select_item.
     */
    var startRecord = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentNoLiveNewsBinding.inflate(layoutInflater)

        // The request starts before the observers exist; LiveData hands its latest value to an
        // observer when it becomes active, so a result set in between is not lost.
        photoSeriesPageViewModel.getPhotoTabItem()

        binding.imgNoLiveNewsBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.imgNoLiveNewsSearch.setOnClickListener {
            startActivity(Intent().setClassName(requireContext(), IntentUtil.SEARCH_ACTIVITY))
        }

        photoSeriesPageViewModel._photoTabList.observe(viewLifecycleOwner) {
            if (it != null) {
                it.toString()
                binding.progressBarNoLiveNewsLoad.visibility = View.GONE
                val pagerAdapter = PhotoSeriesPageAdapter(it, childFragmentManager, lifecycle)
                // Keeps one page on each side of the current page created, so neighbouring lists
                // are ready before a swipe.
                binding.vpNoLiveNewsTabView.offscreenPageLimit = 1
                binding.vpNoLiveNewsTabView.adapter = pagerAdapter
                val picTabModels = it
                binding.tlNoLiveNewsScrollableTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                    override fun onTabSelected(tab: TabLayout.Tab) {

                        val customView: View? = tab.customView
                        val btnTabText = customView?.findViewById<TextView>(R.id.btnTabText)
                        // Falls back to "Unknown" when the tab has no custom view or text, so the
                        // header_menu event always carries a category.
                        val item_list_name = btnTabText?.text?.toString() ?: "Unknown"

                        btnTabText?.setTextColor(requireContext().getColor(R.color.SetPink))
                        btnTabText?.setTextAppearance(R.style.HeiTypefaceMd)
                        btnTabText?.setTypeface(null, Typeface.BOLD)
                        btnTabText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20.0F)

                        if (startRecord) {
                            val listTabName = "節目_" + picTabModels[tab.position].name
                            GAManager.logEvent("select_item", hashMapOf(Pair("item_list_name", listTabName)))
                        }
                        val param = hashMapOf(Pair("category", item_list_name))
                        GAManager.logEvent("header_menu", param)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        val customView: View? = tab?.customView
                        val btnTabText = customView?.findViewById<TextView>(R.id.btnTabText)
                        btnTabText?.setTextColor(requireContext().getColor(R.color.SetWhite))
                        btnTabText?.setTypeface(null, Typeface.NORMAL)
                        btnTabText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F)
                        btnTabText?.setTextAppearance(R.style.HeiTypefaceMd)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
                // Each tab gets layout_custom_tab_item with its model's name; the onTabSelected
                // and onTabUnselected handlers find that same btnTabText view to restyle it.
                TabLayoutMediator(
                    binding.tlNoLiveNewsScrollableTab,
                    binding.vpNoLiveNewsTabView
                ) { tab, position ->
                    tab.setCustomView(R.layout.layout_custom_tab_item)
                    val customView: View? = tab.customView
                    val btnTabText = customView?.findViewById<TextView>(R.id.btnTabText)
                    btnTabText?.setText(it[position].name)
                }.attach()
                startRecord = true
            }
        }

        photoSeriesPageViewModel._tabApiError.observe(viewLifecycleOwner) {
            if (it != null) {
                // A numeric error string is taken as a code and mapped to a message by
                // ApiConnectUtil; anything else shows the generic network status string.
                if (StringUtil.isNumeric(it)) {
                    val message: String? = ApiConnectUtil.getInstance()?.getErrorMessage(it.toInt(),requireContext())
                    setError(message)
                } else {
                    setError(resources.getString(R.string.good_network_status))
                }
            }
        }

        // Raise the pager's touch slop so horizontal swipes don't steal vertical scrolls
        val viewPager = binding.vpNoLiveNewsTabView
        // Reads RecyclerView's private mTouchSlop inside the pager and writes back four times its
        // value, for example 8 pixels becomes 32; if either field lookup or cast fails, the
        // exception is caught and the default slop stays.
        try {
            val recyclerViewField: Field = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.setAccessible(true)
            val recyclerView = recyclerViewField.get(viewPager) as RecyclerView
            val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.setAccessible(true)
            val touchSlop = touchSlopField.get(recyclerView) as Int
            touchSlopField.set(recyclerView, touchSlop * 4)
        } catch (e: Exception) {
            e.toString()
        }

        return binding.rootView
    }

    /**
     * Hides the spinner and shows the retry panel with the message; tapping the panel shows the
     * spinner, repeats getPhotoTabItem and hides the panel, and the outcome arrives again through
     * the observers set up in onCreateView.
     */
    fun setError(errorMsg: String?) {
        binding.progressBarNoLiveNewsLoad.visibility = View.GONE
        binding.includeRetry.llRetryRefreshRL.visibility = View.VISIBLE
        binding.includeRetry.tvRetryAlertTV.text = errorMsg
        binding.includeRetry.llRetryRefreshRL.setOnClickListener {
            binding.progressBarNoLiveNewsLoad.visibility = View.VISIBLE
            photoSeriesPageViewModel.getPhotoTabItem()
            binding.includeRetry.llRetryRefreshRL.visibility = View.GONE
        }
    }

}
