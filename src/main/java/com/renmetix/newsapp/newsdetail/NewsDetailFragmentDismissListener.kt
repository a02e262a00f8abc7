/*
 * On dialog dismiss, classId 0 re-enables scrolling on a NewsDetailFragment target, any other id
 * finishes a CropPicBaseActivity target, and a target of the wrong type throws on the cast.
 */
package com.renmetix.newsapp.newsdetail

import android.content.DialogInterface
import com.renmetix.newsapp.member.activity.CropPicBaseActivity

class NewsDetailFragmentDismissListener(val target: Any, val classId: Int) : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface?) {
    when(classId) {
      0 -> (target as NewsDetailFragment).setScrollable(true)
      else -> (target as CropPicBaseActivity).finish()
    }
  }
}
