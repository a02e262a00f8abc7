/*
 * Requests one news detail ad slot when invoked: classId 0 targets the content ad and any other
 * value targets the footer ad, each with its own result callback. A request starts only while the
 * fragment is added, its binding is non-null and that slot's view is still null, so a filled slot
 * is not requested again.
 */
package com.renmetix.newsapp.newsdetail

import com.renmetix.newsapp.been.news.ADModel
import com.renmetix.newsapp.utils.ADUtil

class NewsDetailFragmentAdCallback(private val fragment: NewsDetailFragment, private val model: ADModel, private val classId: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {
                if (fragment.isAdded && fragment._binding != null && fragment.contentAdView == null) {
                    val context = fragment.requireContext()
                    ADUtil.getInstance(context).getDFP(model, NewsDetailFragmentInit6Callback(fragment))
                }
            }

            else -> {
                if (fragment.isAdded && fragment._binding != null && fragment.footerAdView == null) {
                    val context = fragment.requireContext()
                    ADUtil.getInstance(context).getDFP(model, NewsDetailFragmentSetFooterDFPAdCallback(fragment))
                }
            }
        }
    }
}
