/*
 * Declares an empty interface holding only an empty companion object.
 */
package com.renmetix.newsapp.photo_series.list

interface PhotoSeriesListEnum {
    companion object
}
