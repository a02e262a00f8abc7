/*
 * A linear layout manager that can switch off vertical scrolling, and whose layout pass catches
 * index and argument exceptions instead of crashing.
 */
package com.renmetix.newsapp

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomGridLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {

  var isScrollEnabled = false

  /**
   * Vertical scrolling starts off, and it needs both isScrollEnabled set to true and a vertical
   * orientation.
   */
  override fun canScrollVertically(): Boolean {
      return isScrollEnabled && super.canScrollVertically()
  }

  /**
   * On either exception the pass is abandoned and its stack trace is printed.
   */
  override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
      try {
          super.onLayoutChildren(recycler, state)
      } catch (e: IndexOutOfBoundsException) {
          e.printStackTrace()
      }catch (e: IllegalArgumentException) {
          e.printStackTrace()
      }
  }

}
