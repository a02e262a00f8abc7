/*
 * Shows a full-screen dialog with a toolbar, a scrolling text area and a logo image, all of which
 * draw behind the system bars and display cutout. The constructor records the views' starting
 * paddings and margins and registers an insets listener that adds the current insets to those
 * saved values. Because the base values are saved once, repeated inset passes replace the old
 * offsets instead of stacking them. onStart then switches the window to edge-to-edge and requests
 * insets again, so the listener runs with the final window flags.
 */
package com.renmetix.newsapp.custom.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.DialogAboutUsBinding
import com.renmetix.newsapp.utils.StatusBarUtil

class AboutUsDialog(context: Context, title: String?, logoUrl: String?) :
    Dialog(context, R.style.Dialog_UnBackground) {

    val binding: DialogAboutUsBinding = DialogAboutUsBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.content.text = logoUrl
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.icon_head_return)
        binding.toolbar.toolbar.setNavigationOnClickListener { dismiss() }

        val a = TypedValue()
        // resolveAttribute returns false when the theme has no action bar size, and the title then
        // keeps the layout params from its layout file.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, a, true)) {
            val actionBarSize =
                TypedValue.complexToDimensionPixelSize(a.data, context.resources.displayMetrics)
            val layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)
            // The right margin is 1.25 action-bar heights; for example, 168 px gives a 210 px
            // margin.
            layoutParams.setMargins(0, 0, (actionBarSize * 1.25).toInt(), 0)

            binding.toolbar.toolbarTitle.layoutParams = layoutParams
        }

        binding.toolbar.toolbarTitle.setText(title)

        // Resolved against the dialog's own themed context
        val typedAttr = this.context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        // The value is resolved from the dialog's theme, and the toolbar's minimum height is the
        // fallback when the attribute is missing.
        val actionBarHeight = typedAttr.getDimensionPixelSize(0, binding.toolbar.toolbar.minimumHeight)
        typedAttr.recycle()

        // These values are read before the listener is registered, so every inset pass starts from
        // the layout's original spacing.
        val toolbarL = binding.toolbar.toolbar.paddingLeft
        val toolbarT = binding.toolbar.toolbar.paddingTop
        val toolbarR = binding.toolbar.toolbar.paddingRight
        val toolbarB = binding.toolbar.toolbar.paddingBottom

        val scrollL = binding.scrollView.paddingLeft
        val scrollT = binding.scrollView.paddingTop
        val scrollR = binding.scrollView.paddingRight
        val scrollB = binding.scrollView.paddingBottom

        val flagE = (binding.img.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
        val flagB = (binding.img.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout())

            val t = insets.top
            val l = insets.left
            val r = insets.right
            val b = insets.bottom
            val lpToolbar = binding.toolbar.toolbar.layoutParams as ViewGroup.LayoutParams
            // The toolbar grows by the top inset so its content stays the same height below the
            // status bar; for example, 168 + 72 gives 240 px.
            lpToolbar.height = actionBarHeight + t
            binding.toolbar.toolbar.layoutParams = lpToolbar
            binding.toolbar.toolbar.setPadding(toolbarL + l, toolbarT + t, toolbarR + r, toolbarB)
            // The scroll view takes no top inset because the toolbar above it already absorbs that
            // space.
            binding.scrollView.setPadding(scrollL + l, scrollT, scrollR + r, scrollB + b)
            val lpLogo = binding.img.layoutParams as ViewGroup.MarginLayoutParams
            lpLogo.marginEnd = flagE + r
            lpLogo.bottomMargin = flagB + b
            binding.img.layoutParams = lpLogo
            // The insets are returned without being consumed, so child views still receive them.
            windowInsets
        }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            WindowCompat.setDecorFitsSystemWindows(this, false)

            val kk = VERSION.SDK_INT
            //api29
            if (kk >= VERSION_CODES.Q) this.isNavigationBarContrastEnforced = false

            //api28
            if (kk >= VERSION_CODES.P) {
                // The attributes are copied, changed and assigned back, because the window applies
                // the cutout mode only on reassignment.
                val attrs = this.attributes
                attrs.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                this.attributes = attrs
            }

            if (StatusBarUtil.getInstance() != null) StatusBarUtil.setStatusBar(this, R.color.white)

            // This runs again after setDecorFitsSystemWindows(false), so the listener sees insets
            // for the edge-to-edge window.
            binding.root.requestApplyInsets()
        }
    }

}
