/*
 * Shows three gender choices (male, female, other) as radio rows and reports taps to a
 * GenderSelect callback. Which row starts checked is derived from originSelectParam, a stored code
 * that is fixed for the adapter's lifetime. Codes map as follows: 1 to male, 2 to female, 0 or 3
 * to other. A null, empty or non-numeric value selects other, and any other number selects
 * nothing. A tap does not change the checked state here; it only passes the row's adapter position
 * to onGenderSelect.
 */
package com.renmetix.newsapp.member.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.adapter.BaseAdapter
import com.renmetix.newsapp.databinding.ItemBrokeTypeBinding

class GenderAdapter(
    context: Context,
    private val originSelectParam: String?,
    val mGenderSelect: GenderSelect
): BaseAdapter<RecyclerView.ViewHolder>() {

    /**
     * The order of the labels fixes the positions: 0 is male, 1 is female and 2 is other, which is
     * what the selection mapping and the callback index rely on.
     */
    val data = ArrayList<String?>().apply {
        add(context.getString(R.string.male))
        add(context.getString(R.string.female))
        add(context.getString(R.string.other))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = data[position]

        (holder as BrokeTypeViewHolder).binding.apply {
            // Each row is unchecked first because rows are recycled and the branches below only
            // ever set true.
            radioButton.isChecked = false

            if (originSelectParam.isNullOrEmpty()) {
                if (position == 2) {
                    radioButton.isChecked = true
                }
            } else {
                // For example "2" parses to 2 and checks position 1 (female), while "5" parses but
                // matches no branch, so no row is checked.
                val selectedIndex = originSelectParam.toIntOrNull()

                if (selectedIndex != null) {
                    if (selectedIndex == 1 && position == 0) {
                        radioButton.isChecked = true
                    } else if (selectedIndex == 2 && position == 1) {
                        radioButton.isChecked = true
                    } else if ((selectedIndex == 0 || selectedIndex == 3) && position == 2) {
                        radioButton.isChecked = true
                    }
                } else {
                    // A non-numeric value such as "x" falls back to checking the "other" row.
                    if (position == 2) {
                        radioButton.isChecked = true
                    }
                }
            }
            radioButton.text = text
            radioButton.setOnClickListener(GenderClickListener(holder,this@GenderAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BrokeTypeViewHolder(ItemBrokeTypeBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private class GenderClickListener(val holder: BrokeTypeViewHolder, val adapter: GenderAdapter): OnClickListener {
        override fun onClick(v: View?) {
            // The index passed is the row position (0 to 2), not the stored code, so tapping
            // female gives 1 even though the stored code for female is 2. A row with no position
            // gives -1.
            adapter.mGenderSelect.onGenderSelect(holder.bindingAdapterPosition)
        }
    }

    inner class BrokeTypeViewHolder(val binding: ItemBrokeTypeBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the tapped row's position, and the caller decides how to store it and whether to
     * refresh the list.
     */
    interface GenderSelect {
        fun onGenderSelect(index: Int)
    }
}
