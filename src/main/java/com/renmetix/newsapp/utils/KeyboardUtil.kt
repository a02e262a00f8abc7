/*
 * Dismisses the soft keyboard and drops focus when a touch lands outside the bounds of an
 * EditText; for any other view the call does nothing.
 */
package com.renmetix.newsapp.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity

class KeyboardUtil {
    companion object {
        fun hideKeyboard(v: View, event: MotionEvent, activity: AppCompatActivity) {
            if (v is EditText) {
                val location = intArrayOf(0, 0)
                v.getLocationInWindow(location)
                val left = location[0]
                val up = location[1]
                val right = left + v.getWidth()
                val down = up + v.getHeight()
                // The comparisons are inclusive, so a touch exactly on an edge counts as outside.
                // Event coordinates are checked against the view's position in its window.
                if (event.x <= left || event.x >= right || event.y <= up || event.y >= down) {
                    try {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            activity.window.decorView.windowToken, 0
                        )
                    } catch (e: NullPointerException) {
                        // A failure is only logged, so the clearFocus below still runs.
                        e.printStackTrace()
                    }
                    v.clearFocus()
                }
            }
        }
    }
}
