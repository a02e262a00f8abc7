/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.renmetix.newsapp.search

class SearchActivityDirections {
    companion object
}
