/*
 * Shows a full-screen, non-cancelable tutorial dialog whose pages are drawable resources chosen by
 * type. "startUp" yields five pages and "highlightTip" yields one; any other value yields none.
 * The page list feeds a ViewPager2 adapter and a TabLayout of indicator tabs, and a page callback
 * logs each screen view. The callback also swaps the skip button and tabs for the confirm button
 * on the last page. Skip and confirm both just dismiss the dialog.
 */
package com.renmetix.newsapp.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.adapter.TutorialsViewPagerAdapter
import com.renmetix.newsapp.databinding.ActivityTeachingBinding

class TutorialsUtil(context: Context, private val type: String) :
    Dialog(
        context,
        R.style.TransparentDialog
    ) {
    /**
     * Assigned in init, so it is ready before onCreate wires up the views.
     */
    private lateinit var binding: ActivityTeachingBinding
    /**
     * Holds drawable resource ids. Its size is the page count used for the tabs and for the
     * last-page check.
     */
    private var tutorStartUp: ArrayList<Int> = ArrayList()
    /**
     * Ensures "tutorial_begin" is logged once per dialog, even if the user swipes back to the
     * first page.
     */
    private var isFirstTutorialPageVisible = false


    /**
     * Skip and confirm share this listener, so both end the tutorial the same way.
     */
    private val mOnClickListener =
        View.OnClickListener {
            dismiss()
        }

    init {
        binding = ActivityTeachingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            WindowInsetsControllerCompat(
                this,
                this.decorView
            )
                .isAppearanceLightStatusBars = false //狀態列icon白字
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            Util.extendBehindSystemBars(this)
        }
        Util.shrinkStatusBarGap(binding.root)
        // Back presses and outside taps cannot close the dialog, so skip and confirm are the only
        // exits.
        setCancelable(false)
        // tutorial page drawables
        if(type == "startUp") {
            tutorStartUp.addAll(
                listOf(
                    2131231416,
                    2131231417,
                    2131231418,
                    2131231419,
                    2131231420,
                )
            )
        } else if(type == "highlightTip")
            tutorStartUp.addAll(
                listOf(
                    2131231417,
                )
            )

        val viewPager = binding.viewPager
        val confirmRL = binding.confirmRL
        val skip = binding.skip
        val tabLayout = binding.tabLayout

        // Copies the ids into an ArrayList<Any>, the element type the adapter takes.
        val mAdapter = TutorialsViewPagerAdapter(ArrayList<Any>(tutorStartUp))
        viewPager.adapter = mAdapter
        viewPager.orientation =
            ViewPager2.ORIENTATION_HORIZONTAL

        val size = tutorStartUp.size
        for (i in 0 until size) {
            // One tab per page. Only the first iteration sees tabCount == 0, so only the first tab
            // is created selected.
            tabLayout.addTab(tabLayout.newTab(), tabLayout.tabCount == 0)
        }

        // click listener
        skip.setOnClickListener(mOnClickListener)
        confirmRL.setOnClickListener(mOnClickListener)
        // Keeps the tab selection in sync with the pager. The empty strategy leaves the tabs with
        // no text or icon, so they act only as page dots.
        TabLayoutMediator(tabLayout, viewPager,
            TabLayoutMediator.TabConfigurationStrategy { _, _ ->}).attach()

        // view pager change listener
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions are zero-based but the step name is one-based: position 2 becomes step
                // 3.
                val screenName = "使用教學｜第" + (position + 1).toString() + "步"
                // GA
                GAManager.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, hashMapOf(
                    FirebaseAnalytics.Param.SCREEN_CLASS to "教學頁",
                    FirebaseAnalytics.Param.SCREEN_NAME to screenName
                ))
                // With five pages, this branch runs at position 4. Only the confirm button stays
                // on screen.
                if (position == tutorStartUp.size - 1) {
                    binding.skip.visibility = View.GONE
                    binding.tabLayout.visibility = View.GONE
                    binding.confirmRL.visibility = View.VISIBLE
                } else {
                    if (position == 0 && !isFirstTutorialPageVisible) {
                        GAManager.logEvent("tutorial_begin", null)
                        isFirstTutorialPageVisible = true
                    }
                    binding.skip.visibility = View.VISIBLE
                    binding.tabLayout.visibility = View.VISIBLE
                    binding.confirmRL.visibility = View.GONE
                }
            }
        })

        // a single page only shows the confirm button
        if (tutorStartUp.size <= 1) {
            // Also covers an empty page list from an unrecognized type, so the confirm button is
            // always there to close the dialog.
            skip.visibility = View.GONE
            tabLayout.visibility = View.GONE
            confirmRL.visibility = View.VISIBLE
        }
    }
}
