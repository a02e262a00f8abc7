/*
 * RecyclerView that swaps visibility with an optional empty view according to its adapter's item
 * count. It registers one observer on each adapter it is given and removes that observer from the
 * previous adapter. Every change, insert or remove rechecks the count, so once both views exist
 * only one of them is visible.
 */
package com.renmetix.newsapp.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewEmptyView: SafeRecyclerView {
    private var emptyView: View? = null

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle)

    /**
     * Moves and in-place range changes are not observed, since they cannot change the item count.
     */
    val observer: AdapterDataObserver = object: AdapterDataObserver() {
        override fun onChanged() {
            checkIfEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }
    }

    fun checkIfEmpty() {
        // Nothing changes until both an empty view and an adapter are set. Zero items shows the
        // empty view and hides the list; any other count does the reverse.
        if (emptyView != null && adapter != null) {
            val emptyViewVisible = adapter?.itemCount == 0
            emptyView!!.visibility = if (emptyViewVisible) View.VISIBLE else View.GONE
            visibility = if (emptyViewVisible) View.GONE else View.VISIBLE
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        val oldAdapter = getAdapter()
        oldAdapter?.unregisterAdapterDataObserver(observer)

        super.setAdapter(adapter)

        adapter?.registerAdapterDataObserver(observer)

        checkIfEmpty()
    }

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView

        checkIfEmpty()
    }
}
