/*
 * Tags an entry as text input (0) or selection (1).
 */
package com.renmetix.newsapp.broke

enum class BrokeType(val type: Int) {
    TYPE_EDIT_TEXT(0),
    TYPE_SELECT(1)
}
