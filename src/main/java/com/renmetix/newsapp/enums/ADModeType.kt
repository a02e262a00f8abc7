/*
 * Declares nested marker interfaces with empty companion objects, no members.
 */
package com.renmetix.newsapp.enums

interface ADModeType {
    interface ADListType {
        companion object
    }
    companion object
}
