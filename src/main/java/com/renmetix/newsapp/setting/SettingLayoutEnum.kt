/*
 * Gives each of six layout kinds a distinct integer code, zero through five, in declaration order.
 */
package com.renmetix.newsapp.setting

enum class SettingLayoutEnum(val settingLayoutEnum: Int) {
    DEFAULTLAYOUT(0),
    ARROWLAYOUT(1),
    SWITCHLAYOUT(2),
    FONTSETTINGLAYOUT(3),
    CHANGELAYOUTLAYOUT(4),
    PUSHSETTINGLAYOUT(5)
}
