/*
 * Integer codes for kinds of answer-form rows; the values skip 2, 3 and 8, so they are not
 * contiguous.
 */
package com.renmetix.newsapp.event.enum_

enum class AnswerReplyType(val type: Int) {
    TYPE_TITLE(0),
    TYPE_QUESTION_TEXT(1),
    TYPE_CONTENT(4),
    TYPE_SUBMIT_BUTTON(5),
    TYPE_GIFT_TITLE(6),
    TYPE_GIFT(7),
    TYPE_POLICY(9),
    TYPE_USERNAME(10),
    TYPE_CELLPHONE(11),
    TYPE_EMAIL(12),
    TYPE_ADDRESS(13),
    TYPE_GENDER(14),
    TYPE_DATEOFBIRTH(15)
}
