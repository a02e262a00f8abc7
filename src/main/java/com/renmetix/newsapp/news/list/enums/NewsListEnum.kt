/*
 * Declares an interface with an empty companion object and no members of its own.
 */
package com.renmetix.newsapp.news.list.enums

interface NewsListEnum {
    companion object
}
