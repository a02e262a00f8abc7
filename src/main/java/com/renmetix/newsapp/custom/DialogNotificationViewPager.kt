package com.renmetix.newsapp.custom

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

/**
 * The pager of the notification dialog (previous/next buttons turn its pages).
 */
class DialogNotificationViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
