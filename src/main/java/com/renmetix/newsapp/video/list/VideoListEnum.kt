/*
 * View type codes used by the video list adapter for banners and video rows.
 */
package com.renmetix.newsapp.video.list

interface VideoListEnum {
    companion object {
        const val BANNER_VIEWS = 0
        const val VIDEO_VIEWS: Int = 1
    }
}
