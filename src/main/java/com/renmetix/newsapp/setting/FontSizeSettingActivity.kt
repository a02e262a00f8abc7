/*
 * Lets the user pick a text size on a seek bar and previews it on sample news list and detail
 * text. The chosen stop index is kept in a preference-backed property. It is read once in onCreate
 * to place the thumb and rewritten on every seek update, after which the sample views are resized
 * from FontSizeUtil.FontSize. Other screens hear of the change only through a "FONT_CHANGE"
 * broadcast sent when the user lets go of the thumb. Toolbar, status bar colour and a screen-view
 * analytics event are set up in the lifecycle callbacks.
 */
package com.renmetix.newsapp.setting

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.ActivityFontSizeBinding
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.SharedPreferenceUtil
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util
import me.blankm.widget.IndicatorSeekBar
import me.blankm.widget.OnSeekChangeListener
import me.blankm.widget.SeekParams

class FontSizeSettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFontSizeBinding
    /**
     * Stop index of the seek bar, stored through SharedPreferenceUtil under "PREF_FontSize" with 1
     * passed as its default; every read and assignment goes through the delegate.
     */
    private var titleFontSize: Int? by SharedPreferenceUtil(this, "Setting", "PREF_FontSize", 1, null)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityFontSizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rootView.setBackgroundColor(getColor(R.color.common_white))

        Util.shrinkStatusBarGap(binding.rootView)

        // Maps the stored index to progress in steps of 33, so the default 1 puts the thumb at 33
        // and index 2 at 66.
        binding.seekBar.setProgress((titleFontSize!! * 33).toFloat())

        binding.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only the label whose stop equals the current progress turns red; every other
                // label goes back to the normal colour.
                binding.textView.setTextColor(if (seekParams.progress == 0) getColor(R.color.help_red) else getColor(R.color.help_normal))
                binding.textView2.setTextColor(if (seekParams.progress == 33) getColor(R.color.help_red) else getColor(R.color.help_normal))
                binding.textView3.setTextColor(if (seekParams.progress == 67) getColor(R.color.help_red) else getColor(R.color.help_normal))
                binding.textView4.setTextColor(if (seekParams.progress == 100) getColor(R.color.help_red) else getColor(R.color.help_normal))
                // Stores the stop index rather than the raw progress, matching the multiply-by-33
                // mapping used when the screen opens.
                titleFontSize = seekParams.thumbPosition

                setTextSize()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                //no ops
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // Sent once per drag instead of on each seek update, so receivers refresh only
                // after the user settles on a size.
                sendBroadcast(Intent("FONT_CHANGE"))
            }
        })

        setSupportActionBar(binding.toolbar.toolbar)
        val tv = TypedValue()
        if (supportActionBar != null) {
            if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
                val params = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)
                // Right margin of 1.25 action bar heights on the title, applied only when the
                // theme resolves actionBarSize.
                params.setMargins(0, 0, (actionBarHeight * 1.25).toInt(), 0)
                binding.toolbar.toolbarTitle.layoutParams = params
            }
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.title = ""
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.ic_backarrow_white)
            binding.toolbar.toolbar.setNavigationOnClickListener { view: View? -> finish() }
        }
        binding.toolbar.toolbarTitle.setTypeface(null, Typeface.BOLD)
        binding.toolbar.toolbarTitle.text = resources.getString(R.string.setting_font)

        // Applies the preview sizes once before any seek event arrives.
        setTextSize()
    }

    override fun onResume() {
        super.onResume()
        GAManager.logEvent("screen_view", hashMapOf("screen_class" to "設定頁", "screen_name" to "字體大小調整"))
    }

    override fun onStart() {
        super.onStart()
        StatusBarUtil.getInstance()?.apply {
            StatusBarUtil.setStatusBar(window, R.color.common_white)
        }
    }


    private fun setTextSize() {
        binding.exampleListTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.FontSize.newsListTitleSize.toFloat())
        binding.exampleListSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.FontSize.newsListSubTitleSize.toFloat())
        binding.exampleDetailTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.FontSize.newsDetailTitleSize.toFloat())
        binding.exampleDetailDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.FontSize.newsDetailSubTitleSize.toFloat())
        binding.exampleDetailContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.FontSize.newsDetailContentSize.toFloat())
    }
}
