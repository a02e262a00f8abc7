/*
 * On each scroll, replaces the list's padding with card_margin on the left while its last item is
 * completely visible, and on the right otherwise. Top and bottom are always zero.
 */
package com.renmetix.newsapp.news.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.R

/**
 * [RecyclerView.OnScrollListener] that moves the RecyclerView padding to the left side once the last item is fully visible
 */
class PaddingScrollListener(
    private val holder: RecyclerView.ViewHolder
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val context = holder.itemView.context
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

        if (layoutManager != null) {
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

            // An empty list also takes this branch, because findLastCompletelyVisibleItemPosition
            // returns NO_POSITION (-1), which equals 0 minus 1.
            if (lastVisibleItemPosition == recyclerView.adapter!!.itemCount - 1) {
                // last
                recyclerView.setPadding(context.resources.getDimensionPixelOffset(R.dimen.card_margin), 0, 0, 0)
                return
            }
        }

        // Also applied when the layout manager is missing.
        recyclerView.setPadding(0, 0, context.resources.getDimensionPixelOffset(R.dimen.card_margin), 0)
    }
}
