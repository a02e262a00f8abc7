/*
 * Builds the video settings screen from two kinds of stored flags, both kept under the preference
 * name "Setting". One enabled flag per AutoPlayType is read into AutoPlaySettingItem objects and
 * handed to AutoPlaySettingsAdapter, which shows them as switch rows and writes changes back
 * itself. A Wi-Fi-only flag drives a pair of radio buttons: a check-change listener writes the new
 * value, then calls updateRadioIcons. The radios are set from the stored flag before that listener
 * is attached, so showing the saved state never triggers a write. The toolbar gets a back arrow
 * and a title whose right margin is derived from the action bar height.
 */
package com.renmetix.newsapp.member.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.ActivityVideoSettingsBinding
import com.renmetix.newsapp.member.adapter.AutoPlaySettingsAdapter
import com.renmetix.newsapp.member.enum_.AutoPlayType
import com.renmetix.newsapp.member.model.AutoPlaySettingItem
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util

class VideoSettingsActivity : AppCompatActivity() {

    /**
     * AutoPlaySettingsAdapter hard-codes the same "Setting" name for its writes, so a change here
     * must be matched there, or the switches will save to a store this screen never reads.
     */
    private val settingPrefName = "Setting"
    private val autoPlayWifiOnlyPrefKey = "autoplay_wifi_only"

    lateinit var binding: ActivityVideoSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityVideoSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rootView.setBackgroundColor(getColor(R.color.white))
        Util.shrinkStatusBarGap(binding.rootView)

        // Each auto play type is enabled unless stored otherwise
        val autoPlaySettings = ArrayList<AutoPlaySettingItem>(AutoPlayType.entries.size).apply {
            // Capacity equals the number of types, so the list holds exactly one item per
            // AutoPlayType in entries order, and each has a default of true when nothing is
            // stored.
            AutoPlayType.entries.forEach { autoPlayType ->
                val isEnabled: Boolean by SharedPreferenceUtil(
                    this@VideoSettingsActivity,
                    settingPrefName,
                    autoPlayType.prefKey,
                    true
                )
                // Reading isEnabled here takes a snapshot into the item, and later toggles update
                // that item only through the adapter's listener.
                add(AutoPlaySettingItem(autoPlayType, isEnabled))
            }
        }

        setSupportActionBar(binding.toolbar.toolbar)

        val typedValue = TypedValue()

        //Set Toolbar Margin Right
        if (supportActionBar != null) {
            // If the attribute cannot be resolved, the title keeps its inflated layout params and
            // only the navigation setup below still runs.
            if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                val actionBarHeight =
                    TypedValue.complexToDimensionPixelSize(
                        typedValue.data,
                        resources.displayMetrics
                    )
                val params = Toolbar.LayoutParams(
                    Toolbar.LayoutParams.MATCH_PARENT,
                    actionBarHeight
                )
                // The right margin is 1.25 times the bar height, for example a 168 px bar gives
                // 210 px, which keeps a centred title clear of the navigation icon area.
                params.setMargins(0, 0, (actionBarHeight * 1.25).toInt(), 0)
                binding.toolbar.toolbarTitle.layoutParams = params
            }

            // The `!!` calls are covered by the enclosing null check on supportActionBar.
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.title = ""
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.icon_ic_back)
            binding.toolbar.toolbar.setNavigationOnClickListener {
                // Going through the dispatcher lets any registered back callbacks run before the
                // activity is finished.
                onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.toolbar.toolbarTitle.setTypeface(null, Typeface.BOLD)
        binding.toolbar.toolbarTitle.text = resources.getString(R.string.video_settings)

        AutoPlaySettingsAdapter(autoPlaySettings).let { adapter ->
            binding.autoplaySettingsRv.layoutManager = LinearLayoutManager(this)
            binding.autoplaySettingsRv.adapter = adapter
        }

        // With nothing stored the default is false, so a first visit shows "Wi-Fi and mobile" as
        // checked.
        val isWifiOnly: Boolean by SharedPreferenceUtil(
            context = this,
            prefName = settingPrefName,
            key = autoPlayWifiOnlyPrefKey,
            default = false
        )

        // Both radios are set explicitly so exactly one is checked, whatever the group's initial
        // state in the layout.
        binding.radioWifiOnly.isChecked = isWifiOnly
        binding.radioWifiAndMobile.isChecked = !isWifiOnly

        updateRadioIcons()

        // A checkedId matching neither radio writes nothing but still refreshes the icons.
        binding.networkOptionGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.radioWifiOnly -> {
                    // A fresh SharedPreferenceUtil is built just to write, with the key given both
                    // to the constructor and to putSharePreferences.
                    SharedPreferenceUtil<Boolean>(
                        context = this,
                        prefName = settingPrefName,
                        key = autoPlayWifiOnlyPrefKey,
                        default = false
                    ).putSharePreferences(
                        value = true,
                        autoPlayWifiOnlyPrefKey
                    )
                }

                R.id.radioWifiAndMobile -> {
                    SharedPreferenceUtil<Boolean>(
                        context = this,
                        prefName = settingPrefName,
                        key = autoPlayWifiOnlyPrefKey,
                        default = false
                    ).putSharePreferences(
                        value = false,
                        autoPlayWifiOnlyPrefKey
                    )
                }
            }

            // Runs after every check change, so the tick always follows the currently checked
            // radio.
            updateRadioIcons()
        }
    }

    override fun onStart() {
        super.onStart()
        // The status bar colour is applied only when StatusBarUtil.getInstance() returns non-null.
        if (StatusBarUtil.getInstance() != null) {
            StatusBarUtil.setStatusBar(window, R.color.white)
        }
    }

    /**
     * The check drawable goes in the end (right) slot of the checked radio, and the unchecked
     * radio gets null there, which clears a tick left from an earlier selection.
     */
    fun updateRadioIcons() {
        val checkDrawable = getDrawable(R.drawable.icon_check_rounded)
        binding.radioWifiOnly.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (binding.radioWifiOnly.isChecked) checkDrawable else null,
            null
        )

        binding.radioWifiAndMobile.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            if (binding.radioWifiAndMobile.isChecked) checkDrawable else null,
            null
        )
    }
}
