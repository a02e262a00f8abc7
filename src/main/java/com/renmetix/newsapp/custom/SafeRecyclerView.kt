package com.renmetix.newsapp.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that only passes on focus requests from views inside its own
 * hierarchy and ignores an IllegalArgumentException thrown while doing so.
 */
open class SafeRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Walks up from the child; only if this view is reached is the request handled.
     */
    final override fun requestChildFocus(child: View?, focused: View?) {
        if (child != null) {
            var sup: ViewParent?
            var p: View? = child
            // Walks up the parent chain; a non-View parent ends the walk, so a child outside this
            // hierarchy is ignored silently.
            while (p != null) {
                if (p === this) {
                    // The exception is swallowed and the method returns either way; a null child
                    // never reaches super.
                    try {
                        super.requestChildFocus(child, focused)
                    } catch (e: IllegalArgumentException) {
                    }
                    return
                }
                sup = p.parent
                p = if (sup is View) sup else null
            }
        }
    }
}
