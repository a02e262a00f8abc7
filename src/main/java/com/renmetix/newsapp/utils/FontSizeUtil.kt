/*
 * Computes text sizes for news lists and news detail pages from a user font-size level. The level
 * is stored as "PREF_FontSize" in the "Setting" preferences. Each getter maps levels 0–3 to a
 * dimension resource and reads it in pixels. It divides by the screen density from PhoneSizeUtil
 * when that is available. All getters depend on the lazily cached application context from
 * getSafeContext.
 */
package com.renmetix.newsapp.utils

import android.content.Context
import android.util.Log
import com.renmetix.newsapp.NewsApplication
import com.renmetix.newsapp.R

object FontSizeUtil {
    object FontSize {

        /**
         * Level 0 uses the resource named news_list_detail_subtitleSize_14. Any level outside 0–3
         * gets the same resource as level 1, the default. This holds in every getter here.
         */
        fun getNewsListTitleSize(): Float {
            val context = getSafeContext()!!
            val fontSize: Int = getTitleFontSize()
            val newsListTitleSizeInPixels = when (fontSize) {
                0 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_subtitleSize_14)
                1 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_titleSize_10)
                2 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_titleSize_12)
                3 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_titleSize_14)
                else -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_titleSize_10)
            }

            // Density is read from PhoneSizeUtil.displayMetrics only once getInstance returns
            // non-null. Otherwise the raw pixel count is returned as a float.
            val phoneSizeInstance = PhoneSizeUtil.getInstance(context)
            if (phoneSizeInstance != null) {
                // 在非空情況下取得 density
                val density = PhoneSizeUtil.displayMetrics.density
                // Integer pixels divided by a Float density give a Float. For example, 48 px at
                // density 3.0 returns 16.0.
                return newsListTitleSizeInPixels / density
            } else {
                return newsListTitleSizeInPixels.toFloat()
            }
        }

        /**
         * Uses the same level-to-resource table as getNewsDetailSubTitleSize.
         */
        fun getNewsListSubTitleSize(): Float {
            val context = getSafeContext()!!
            val fontSize: Int = getTitleFontSize()
            val newsListTitleSizeInPixels = when (fontSize) {
                0 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_subtitleSize_05)
                1 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_subtitleSize_10)
                2 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_subtitleSize_12)
                3 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_subtitleSize_14)
                else -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_subtitleSize_10)
            }
            val phoneSizeInstance = PhoneSizeUtil.getInstance(context)
            if (phoneSizeInstance != null) {
                // 在非空情況下取得 density
                val density = PhoneSizeUtil.displayMetrics.density
                return newsListTitleSizeInPixels / density
            } else {
                return newsListTitleSizeInPixels.toFloat()
            }
        }

        /**
         * Detail titles use the news_detail_titleSize_* resources across all levels.
         */
        fun getNewsDetailTitleSize(): Float {
            val context = getSafeContext()!!
            val fontSize: Int = getTitleFontSize()
            val newsListTitleSizeInPixels = when (fontSize) {
                0 -> context.resources.getDimensionPixelSize(R.dimen.news_detail_titleSize_15)
                1 -> context.resources.getDimensionPixelSize(R.dimen.news_detail_titleSize_17)
                2 -> context.resources.getDimensionPixelSize(R.dimen.news_detail_titleSize_19)
                3 -> context.resources.getDimensionPixelSize(R.dimen.news_detail_titleSize_20)
                else -> context.resources.getDimensionPixelSize(R.dimen.news_detail_titleSize_17)
            }
            val phoneSizeInstance = PhoneSizeUtil.getInstance(context)
            if (phoneSizeInstance != null) {
                // 在非空情況下取得 density
                val density = PhoneSizeUtil.displayMetrics.density
                return newsListTitleSizeInPixels / density
            } else {
                return newsListTitleSizeInPixels.toFloat()
            }
        }

        fun getNewsDetailSubTitleSize(): Float {
            val context = getSafeContext()!!
            val fontSize: Int = getTitleFontSize()
            val newsListTitleSizeInPixels = when (fontSize) {
                0 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_subtitleSize_05)
                1 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_subtitleSize_10)
                2 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_subtitleSize_12)
                3 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_subtitleSize_14)
                else -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_subtitleSize_10)
            }
            val phoneSizeInstance = PhoneSizeUtil.getInstance(context)
            if (phoneSizeInstance != null) {
                // 在非空情況下取得 density
                val density = PhoneSizeUtil.displayMetrics.density
                return newsListTitleSizeInPixels / density
            } else {
                return newsListTitleSizeInPixels.toFloat()
            }
        }

        /**
         * Level 3 switches to news_detail_titleSize_15, while lower levels use the list title
         * resources.
         */
        fun getNewsDetailContentSize(): Float {
            val context = getSafeContext()!!
            val fontSize: Int = getTitleFontSize()
            val newsListTitleSizeInPixels = when (fontSize) {
                0 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_titleSize_10)
                1 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_titleSize_12)
                2 -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_titleSize_14)
                3 -> context.resources.getDimensionPixelSize(R.dimen.news_detail_titleSize_15)
                else -> context.resources.getDimensionPixelSize(R.dimen.news_list_detail_titleSize_12)
            }
            val phoneSizeInstance = PhoneSizeUtil.getInstance(context)
            if (phoneSizeInstance != null) {
                // 在非空情況下取得 density
                val density = PhoneSizeUtil.displayMetrics.density
                return newsListTitleSizeInPixels / density
            } else {
                return newsListTitleSizeInPixels.toFloat()
            }
        }

        // The property forms the Kotlin callers read (FontSize.newsListTitleSize, ...); the JVM
        // names differ from the getter functions above, which Java callers use.
        val newsListTitleSize: Float @JvmName("newsListTitleSizeValue") get() = getNewsListTitleSize()
        val newsListSubTitleSize: Float @JvmName("newsListSubTitleSizeValue") get() = getNewsListSubTitleSize()
        val newsDetailTitleSize: Float @JvmName("newsDetailTitleSizeValue") get() = getNewsDetailTitleSize()
        val newsDetailSubTitleSize: Float @JvmName("newsDetailSubTitleSizeValue") get() = getNewsDetailSubTitleSize()
        val newsDetailContentSize: Float @JvmName("newsDetailContentSizeValue") get() = getNewsDetailContentSize()

        /**
         * Level 1 is returned when no preference has been saved. The value is not range-checked,
         * so callers rely on their else branches.
         */
        fun getTitleFontSize(): Int {
            return getSafeContext()!!.getSharedPreferences(
                "Setting",
                Context.MODE_PRIVATE
            ).getInt("PREF_FontSize", 1)
        }
    }

    /**
     * Cached application context, set on the first successful getSafeContext call.
     */
    private var sContext: Context? = null

    /**
     * Caches the application context, not an activity. If NewsApplication.instance throws, it logs
     * and returns null. Callers here apply !!, so that null ends in a NullPointerException.
     */
    private fun getSafeContext(): Context? {
        if (sContext == null) {
            try {
                sContext = NewsApplication.instance.applicationContext
            } catch (e: Exception) {
                Log.e("FontSizeUtil", "FontSizeUtil: Context is null and NewsApplication.instance is not initialized", e)
                return null
            }
        }
        return sContext
    }
}
