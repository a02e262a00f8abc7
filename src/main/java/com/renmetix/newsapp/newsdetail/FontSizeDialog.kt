package com.renmetix.newsapp.newsdetail

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renmetix.newsapp.R
import com.renmetix.newsapp.utils.FontSizeUtil
import java.lang.ref.WeakReference

/**
 * The article's font-size choice (written from its use in NewsDetailFragment). It keeps the rule of
 * setting/FontSizeSettingActivity: the chosen tick index (0-3) goes to "Setting"/"PREF_FontSize" and
 * a FONT_CHANGE broadcast tells the open pages. The defaults give the no-argument constructor that the
 * fragment manager uses to restore the dialog: the stored size is checked, the broadcast tells the page.
 */
class FontSizeDialog(
    private val fragment: WeakReference<NewsDetailFragment> = WeakReference(null),
    private val currentFont: Int = FontSizeUtil.FontSize.getTitleFontSize()
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return AlertDialog.Builder(context)
            .setTitle(R.string.setting_font)
            .setSingleChoiceItems(arrayOf("A-", "A", "A+", "A++"), currentFont) { dialog, which ->
                context.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit()
                    .putInt("PREF_FontSize", which).apply()
                context.sendBroadcast(Intent("FONT_CHANGE"))
                fragment.get()?.onFontChange()
                dialog.dismiss()
            }
            .create()
    }
}
