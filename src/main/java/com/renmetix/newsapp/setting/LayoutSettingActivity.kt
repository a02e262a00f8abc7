/*
 * Offers two layout choices, each stored as a number in a preference-backed property and announced
 * with a "Layout_Change" broadcast so other components can react; the screen stays open after a
 * choice.
 */
package com.renmetix.newsapp.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.renmetix.newsapp.databinding.ActivityLayoutSettingBinding
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.Util

class LayoutSettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLayoutSettingBinding
    /**
     * Stored through SharedPreferenceUtil under "PREF_Laouyt"; the big option writes 1 and the
     * small one 2, while 0 is the value passed as its default.
     */
    private var layoutSize: Int? by SharedPreferenceUtil(this, "Setting", "PREF_Laouyt", 0, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityLayoutSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Util.shrinkStatusBarGap(binding.rootView)

        binding.tvLayoutBig.setOnClickListener {
            layoutSize = 1
            sendBroadcast(Intent("Layout_Change"))
        }
        binding.tvLayoutSmall.setOnClickListener {
            layoutSize = 2
            sendBroadcast(Intent("Layout_Change"))
        }
    }
}
