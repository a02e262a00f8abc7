/*
 * Empty directions holder: no instances and no navigation actions.
 */
package com.renmetix.newsapp.programme.content.live_reels

class LiveContentReelsFragmentDirections private constructor() {
    companion object {
    }
}
