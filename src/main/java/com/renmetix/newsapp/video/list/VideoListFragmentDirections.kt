/*
 * Holds only an empty companion object, and its private constructor prevents any instances.
 */
package com.renmetix.newsapp.video.list

class VideoListFragmentDirections private constructor() {
    companion object
}
