/*
 * Click handler whose classId picks the action: 0 closes the activity, 1 reruns the search from
 * the retry panel, and 2 empties the box, which the TextWatcher turns into the keyword view. Any
 * other id treats the target as a SearchKeyWordAdapter and clears the history.
 */
package com.renmetix.newsapp.search

import android.view.View
import com.renmetix.newsapp.base.BaseFormatTypeModel

class SearchClickListener(private val target: Any, private val classId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (classId) {
            0 -> {
                (target as SearchActivity?)!!.finish()
                return
            }

            1 -> {
                (target as SearchActivity?)!!.getSearchResult()
                return
            }

            2 -> {
                (target as SearchActivity?)!!.binding.editSearchKeyWord.setText("")
                return
            }

            else -> {
                val adapter = target as SearchKeyWordAdapter
                // Removing through the iterator drops type-1 entries during the loop without
                // ConcurrentModificationException; the record then becomes empty and the whole
                // list is redrawn.
                val iterator = adapter.mFormatKeywordList.iterator()
                while (iterator.hasNext()) {
                    if ((iterator.next() as BaseFormatTypeModel).type == 1) {
                        iterator.remove()
                    }
                }
                adapter.searchViewModel.record = ArrayList()
                adapter.notifyDataSetChanged()
            }
        }
    }
}
