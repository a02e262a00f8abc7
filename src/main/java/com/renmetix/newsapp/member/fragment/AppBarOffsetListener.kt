package com.renmetix.newsapp.member.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Shows the member's name in the toolbar once the header has collapsed, and in the header otherwise. */
class AppBarOffsetListener(
    private val titleText: TextView,
    private val toolbarText: TextView,
    private val toolbar: Toolbar
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
        toolbarText.visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
        titleText.visibility = if (collapsed) View.INVISIBLE else View.VISIBLE
        toolbar.visibility = View.VISIBLE
    }
}
