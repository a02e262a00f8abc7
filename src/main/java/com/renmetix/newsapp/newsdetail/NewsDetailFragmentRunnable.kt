/*
 * Delayed tasks posted for the fragment: id 0 loads the footer ad only if none exists yet, id 1
 * loads it unconditionally, and any other id hides the countdown and disables CBC refresh.
 */
package com.renmetix.newsapp.newsdetail

class NewsDetailFragmentRunnable(val fragment: NewsDetailFragment, val classId: Int) : Runnable {
  override fun run() {
    when(classId) {
      0 -> {
        // footer 廣告尚未載入時才設定
        if (fragment.isAdded && fragment.footerAdView == null) {
          fragment.setFooterDFPAd()
        }
      }
      1 -> {
        fragment.setFooterDFPAd()
      }
      else -> {
        if (!fragment.isAdded) return
        fragment.hideCountDownView()
        // 停用 CBC autofresh
        fragment.mCBCAcSec = -1
      }
    }
  }
}
