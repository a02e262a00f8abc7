package com.renmetix.newsapp.custom

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R

/**
 * The header tabs of the topic, programme and video tab hosts: the selected tab's text turns pink,
 * bold and 20 dp and logs header_menu with its text; an unselected one goes back to white, normal
 * and 18 dp.
 */
class HeaderMenuTabListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val btnTabText = tab.customView?.findViewById<TextView>(R.id.btnTabText)
        btnTabText?.setTextColor(tab.view.context.getColor(R.color.SetPink))
        btnTabText?.setTypeface(null, Typeface.BOLD)
        btnTabText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F)
        GAManager.logEvent("header_menu", hashMapOf(Pair("category", btnTabText?.text?.toString() ?: "Unknown")))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val btnTabText = tab.customView?.findViewById<TextView>(R.id.btnTabText)
        btnTabText?.setTextColor(tab.view.context.getColor(R.color.SetWhite))
        btnTabText?.setTypeface(null, Typeface.NORMAL)
        btnTabText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
