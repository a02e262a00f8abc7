/*
 * Holds no navigation actions; the private constructor prevents creating instances.
 */
package com.renmetix.newsapp.video.content

class VideoContentReelsFragmentDirections private constructor() {

    companion object {
    }
}
