/*
 * Handles the article audio player's errors. It logs the what and extra codes, then releases the
 * fragment's player.
 */
package com.renmetix.newsapp.newsdetail

import android.media.MediaPlayer
import android.util.Log

class NewsDetailAudioErrorListener(val fragment: NewsDetailFragment) : MediaPlayer.OnErrorListener {
  override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
    Log.e("NewsDetailFragment", "MediaPlayer error: what = " + what + ", extra = " + extra)
      // 出錯時釋放資源
    fragment.releaseMediaPlayer()
    // Returning false also makes MediaPlayer call the OnCompletionListener.
    return false
  }
}
