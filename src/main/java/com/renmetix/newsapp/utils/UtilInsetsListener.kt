package com.renmetix.newsapp.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps a view clear of the system bars in a window drawn behind them: its top margin becomes
 * the status bar inset plus topMargin, its bottom margin the navigation bar inset plus
 * bottomMargin. The insets are passed on unconsumed.
 */
class UtilInsetsListener(private val topMargin: Int, private val bottomMargin: Int) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.topMargin = insets.top + topMargin
            lp.bottomMargin = insets.bottom + bottomMargin
            v.layoutParams = lp
        }
        return windowInsets
    }
}
