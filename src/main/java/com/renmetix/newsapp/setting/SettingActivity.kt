/*
 * Shows the settings screen. onCreate inflates the view binding, wires back navigation and the
 * store link, fills in the version label, sets up the toolbar and builds the setting rows from
 * SettingModel.parse. onStart tints the status bar each time the screen becomes visible. A back
 * press and the toolbar navigation icon both just finish the activity.
 */
package com.renmetix.newsapp.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.databinding.ActivitySettingBinding
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util

import java.util.Objects

class SettingActivity : AppCompatActivity(), SettingView {

    lateinit var binding: ActivitySettingBinding
    private var adDisable: Boolean? by SharedPreferenceUtil(
        context = this,
        name = "Ad",
        prefKey = "isAdDisable",
        defaultValue = false
    )
    private var isNight: Boolean? by SharedPreferenceUtil(
        context = this,
        name = "Setting",
        prefKey = "PREF_Is_Night_Mode",
        defaultValue = false
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before any view access below; reading
        // it earlier throws UninitializedPropertyAccessException.
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Util.shrinkStatusBarGap(binding.rootView)
        binding.rootView.setBackgroundColor(getColor(R.color.theme_background))
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        binding.needUpdateTag.setOnClickListener {
            val packageName = packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Objects.requireNonNull(Uri.parse("market://details?id=$packageName"))
                    )
                )
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    )
                )
            }
        }
        // "(284)" is appended after formatting, so it always follows whatever text the
        // R.string.Version format adds around "7.0.51".
        binding.version.text =
            String.format(getString(R.string.Version), "7.0.51") + "(284)"

        setSupportActionBar(binding.toolbar.toolbar)
        var actionBarlayoutWidth = 0
        val tv = TypedValue()
        // The toolbar setup runs only when setSupportActionBar produced an action bar; the title
        // text below is set either way.
        if (supportActionBar != null) {
            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarlayoutWidth =
                    TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
                val lp = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)
                // The title gets a right margin of 1.25 action-bar heights. For example, a
                // resolved actionBarSize of 168px gives a margin of 210px; if the attribute does
                // not resolve, the title keeps its layout params.
                lp.setMargins(0, 0, (actionBarlayoutWidth * 1.25).toInt(), 0)
                binding.toolbar.toolbarTitle.layoutParams = lp
            }
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.title = ""
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.back_icon)
            binding.toolbar.toolbar.setNavigationOnClickListener { finish() }
        }

        binding.toolbar.toolbarTitle.text = resources.getString(R.string.text_setting)
        SettingModel.parse(this)
        CustomLinearLayoutManager(this)
    }

    override fun onStart() {
        super.onStart()
        // The color is applied only when getInstance() returns non-null, and it is reapplied on
        // every start, including a return from the store.
        if (StatusBarUtil.getInstance() != null) {
            StatusBarUtil.setStatusBar(window, R.color.color_PrimaryColor)
        }
    }
}
