/*
 * Switches a TextInputLayout's floating label between an active look and an inactive look. The
 * active look has a purple hint, the active text appearance and a 10 px top margin on the
 * EditText. The inactive look has a gray hint and no margin. Both changes run 100 ms later on the
 * layout's message queue, so they take effect in the order they were posted and the last one wins.
 */
package com.renmetix.newsapp.utils

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.renmetix.newsapp.R

class TextInputLayoutUtil {
    companion object {
        private var sTextInputLayoutUtil: TextInputLayoutUtil? = null

        @SuppressLint("StaticFieldLeak")
        fun getInstance(): TextInputLayoutUtil? {
            if (sTextInputLayoutUtil == null) {
                sTextInputLayoutUtil = TextInputLayoutUtil()
            }
            return sTextInputLayoutUtil
        }
    }

    fun setFloatLabelActive(text: EditText, layout: TextInputLayout) {
        layout.postDelayed({
            val colorStateList =
                ColorStateList.valueOf(text.context.getColor(R.color.purple_500))
            layout.defaultHintTextColor = colorStateList
            // The EditText's layout params are replaced whole, so any margins or gravity set
            // earlier are dropped. The ConstraintLayout constants carry the same match and
            // wrap values as the FrameLayout ones.
            val params = FrameLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins here are raw pixels, not dp, so the gap changes with screen density.
            params.setMargins(
                0,
                10,
                0,
                0
            )
            text.layoutParams = params
            layout.setHintTextAppearance(R.style.HintTextAppearanceActive)

        }, 100)
    }

    fun setFloatLabelDeActivate(text: EditText, layout: TextInputLayout) {
        layout.postDelayed({
            val colorStateListDeActivate =
                ColorStateList.valueOf(text.context.getColor(R.color.gray))
            text.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layout.defaultHintTextColor = colorStateListDeActivate
            layout.setHintTextAppearance(R.style.HintTextAppearanceDeActivate)
        }, 100)
    }
}
