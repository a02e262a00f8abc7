/*
 * Integer codes for award list row kinds, skipping 4.
 */
package com.renmetix.newsapp.event.enum_

enum class AwardListType(val type: Int) {
    TYPE_GIFT(1),
    TYPE_DATE(2),
    TYPE_WINNER(3),
    TYPE_NOTICE_CONTENT(5)
}
