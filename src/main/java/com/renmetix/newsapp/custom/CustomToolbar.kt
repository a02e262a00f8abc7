/*
 * Toolbar with helpers that set the title text and color on an optional toolbarTitle view, and the
 * navigation icon and background from resource IDs. The title helpers do nothing while
 * toolbarTitle is null.
 */
package com.renmetix.newsapp.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

class CustomToolbar: Toolbar {

    var toolbarTitle: TextView? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    fun setTitle(title: String) {
        toolbarTitle?.let {
            it.text = title
        }
    }

    fun setTitleColor(color: Int) {
        toolbarTitle?.let {
            it.setTextColor(context.getColor(color))
        }
    }

    fun setIcon(drawable: Int) {
        navigationIcon = context.getDrawable(drawable)
    }

    fun setToolbarColor(color: Int) {
        setBackgroundColor(context.getColor(color))
    }
}
