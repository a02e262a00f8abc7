/*
 * Orders four size steps, 0 smallest through 3 largest.
 */
package com.renmetix.newsapp.enums

/**
 *DESCRIPTION:新聞內文字體大小效果
 */
enum class FontSizeEnum(val fontSize: Int) {
    SIZE_SMALL(0),
    SIZE_NORMAL(1),
    SIZE_MIDDLE(2),
    SIZE_LARGE(3)
}
