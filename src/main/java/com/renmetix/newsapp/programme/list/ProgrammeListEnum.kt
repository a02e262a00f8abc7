/*
 * Declares an empty interface whose only member is an empty companion object.
 */
package com.renmetix.newsapp.programme.list

interface ProgrammeListEnum {
    companion object
}
