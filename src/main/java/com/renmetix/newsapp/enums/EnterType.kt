/*
 * Declares an empty interface with an empty companion object only.
 */
package com.renmetix.newsapp.enums

interface EnterType {
    companion object
}
