/*
 * Once the player is prepared, shows the listen button with a play icon and wires its click to
 * toggleMediaPlayer; nothing happens when the fragment is detached or its binding is null.
 */
package com.renmetix.newsapp.newsdetail

import android.media.MediaPlayer
import android.view.View
import com.renmetix.newsapp.R

class NewsDetailAudioPreparedListener(val fragment: NewsDetailFragment) : MediaPlayer.OnPreparedListener {
  override fun onPrepared(player: MediaPlayer?) {
    // 確保 _binding 還存在，避免在 View 銷毀後執行 UI 更新
    if (fragment._binding != null && fragment.isAdded) {
        fragment._binding!!.imgDetailListenNews.visibility = View.VISIBLE

        fragment._binding!!.imgListenNewsPlayPause.setImageResource(R.drawable.ic_play)
        fragment._binding!!.imgDetailListenNews.setOnClickListener { // 切換播放狀態
          fragment.toggleMediaPlayer()
        }
      }
  }
}
