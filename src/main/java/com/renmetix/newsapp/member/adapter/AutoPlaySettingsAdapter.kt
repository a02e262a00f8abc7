/*
 * Shows each AutoPlaySettingItem as a row with the type's title and a switch, and persists
 * toggles. When a switch changes, the listener updates the matching item in the shared list, then
 * passes the new value to putSharePreferences under the "Setting" name and the type's prefKey,
 * with a default of true. These are the same name, key and default that VideoSettingsActivity
 * reads the flags with.
 */
package com.renmetix.newsapp.member.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.custom.adapter.BaseAdapter
import com.renmetix.newsapp.databinding.ItemSettingSwtichBinding
import com.renmetix.newsapp.member.model.AutoPlaySettingItem
import com.renmetix.newsapp.utils.SharedPreferenceUtil

class AutoPlaySettingsAdapter(
    private val autoPlaySettings: ArrayList<AutoPlaySettingItem>
): BaseAdapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return autoPlaySettings.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val autoPlaySetting = autoPlaySettings[position]

        (holder as AutoPlaySettingsViewHolder).binding.apply {
            title.text = autoPlaySetting.type.title
            // The checked state comes from the item, so a recycled row shows its new item's value
            // rather than the previous one's.
            typeSwitch.isChecked = autoPlaySetting.isEnabled
            // The position is looked up when the switch changes, not captured from the bind, so a
            // row that has moved still updates the right item, and a detached row (NO_POSITION)
            // writes nothing.
            typeSwitch.setOnCheckedChangeListener { _, isEnabled ->
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // update view data immediately
                    autoPlaySettings[holder.bindingAdapterPosition].isEnabled = isEnabled

                    // update shared preference
                    SharedPreferenceUtil<Boolean>(
                        context = rootView.context,
                        prefName = "Setting",
                        key = autoPlaySettings[holder.bindingAdapterPosition].type.prefKey,
                        default = true
                    ).putSharePreferences(
                        value = isEnabled,
                        autoPlaySettings[holder.bindingAdapterPosition].type.prefKey
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AutoPlaySettingsViewHolder(ItemSettingSwtichBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Holds the switch-row binding that onBindViewHolder fills in.
     */
    inner class AutoPlaySettingsViewHolder(
       val binding: ItemSettingSwtichBinding
    ): RecyclerView.ViewHolder(binding.root)
}
