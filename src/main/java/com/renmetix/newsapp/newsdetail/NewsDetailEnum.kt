/*
 * Holds the intent-extra keys for the news id and the id list, plus the single-entry type code.
 */
package com.renmetix.newsapp.newsdetail

interface NewsDetailEnum {
    companion object {
        const val NEWS_ID = "newsId"
        const val NEWS_ID_ARRAY = "newsIdArray"
        const val INTO_DETAIL_TYPE_SINGLE = 1
    }
}
