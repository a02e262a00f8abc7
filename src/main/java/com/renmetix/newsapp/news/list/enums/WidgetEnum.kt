package com.renmetix.newsapp.news.list.enums

/**
 *@Description: 本機選單列表資料類型
 */
enum class WidgetEnum(val type:Int) {
    /**
     * Types start at 1; there is no 0 value.
     */
    Weather(1),
    Stock(2),
    Recommend(3)
}
