/*
 * Declares a class whose body holds only an empty companion object.
 */
package com.renmetix.newsapp.photo_series

class PhotoSeriesPageFragmentDirections {

    companion object {
    }

}
