/*
 * Sequential integer codes 0 through 11 for rows of the member page list.
 */
package com.renmetix.newsapp.member.enum_

enum class MemberActiveEnum (val memberActive:Int) {
    PLAN_TITLE(0),
    PLAN(1),
    GENERAL_SETTING(2),
    SETTING(3),
    ABOUT_SANLI(4),
    SANLI(5),
    CHANNEL_TITLE(6),
    CHANNEL(7),
    BOTTOM_SPACE(8),
    MEMBER_OPTION(9),
    LOGOUT(10),
    VERSION(11)
}
