/*
 * Pairs two layout choices with integer codes: DEFAULT is 0, BIG is 1.
 */
package com.renmetix.newsapp.setting

enum class LayoutTypeEnum(val layoutSize: Int) {
    DEFAULT(0),
    BIG(1)
}
