/*
 * Extends the collapsing toolbar so that a registered Listener hears when the content scrim starts
 * an animated show or hide. setScrimsShown first lets the base class update the scrims, then calls
 * the listener only for animated changes. Instant changes, or an unset listener, produce no
 * callback.
 */
package com.renmetix.newsapp.custom

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.CollapsingToolbarLayout

class CustomCollapsingToolbarLayout: CollapsingToolbarLayout {
    private var mListener : Listener? = null

    // 2130968854: default style attribute
    constructor(context: Context) : super(context, null, 2130968854)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 2130968854)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface Listener {
        fun onContentScrimAnimationStarted()
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        if (animate) {
            mListener?.onContentScrimAnimationStarted()
        }
    }


}
