/*
 * VideoType shares 2 with ImaVideo, and CoinType shares 1 with Youtube.
 */
package com.renmetix.newsapp.event.enum_

enum class EventType (val type:Int) {
    Youtube(1),
    ImaVideo(2),
    Image(3),
    WebView(4),
    VideoType(2),
    CoinType(1)
}
