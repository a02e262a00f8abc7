/*
 * When playback ends, rewinds the fragment's player and resets the play icon and newsListenStatus,
 * but only while the fragment is added and its binding is live.
 */
package com.renmetix.newsapp.newsdetail

import android.media.MediaPlayer
import com.renmetix.newsapp.R

class NewsDetailAudioCompletionListener(val fragment: NewsDetailFragment) : MediaPlayer.OnCompletionListener {
  override fun onCompletion(player: MediaPlayer?) {
    if (fragment._binding != null && fragment.isAdded){
        fragment.mediaPlayer?.seekTo(0)

        fragment._binding!!.imgListenNewsPlayPause.setImageResource(R.drawable.ic_play)
        fragment.newsListenStatus = false
      }
  }
}
