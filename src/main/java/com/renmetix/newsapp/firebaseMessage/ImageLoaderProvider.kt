package com.renmetix.newsapp.firebaseMessage

import android.content.Context
import coil3.ImageLoader
import coil3.request.crossfade

/**
 * The Coil image loader of the notification image worker: images crossfade over 200 ms.
 */
object ImageLoaderProvider {
    fun getImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context.applicationContext)
            .crossfade(200)
            .build()
    }
}
