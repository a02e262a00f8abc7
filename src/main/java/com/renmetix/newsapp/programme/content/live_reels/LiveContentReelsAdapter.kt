/*
 * Binds each Live item to a reel row and gives every bind its own VideoManager, built on the row's
 * player view. Each new player goes into mVideoList under its adapter position.
 * VideoPlayCallback.videoList is pointed at that same map. A player replaced at a position is
 * destroyed during the bind. A player whose row is recycled is destroyed and removed, so the map
 * only holds players of rows that are currently bound.
 */
package com.renmetix.newsapp.programme.content.live_reels

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.programme.Live
import com.renmetix.newsapp.databinding.ItemVideoLiveContentReelsBinding
import com.renmetix.newsapp.videomanager.VideoManager
import com.renmetix.newsapp.videomanager.VideoPlayCallback

class LiveContentReelsAdapter(val mContext: Context, val mFragment: LiveContentReelsFragment, val isFromHome: Boolean) :
    ListAdapter<Live, LiveContentReelsAdapter.LiveContentViewHolder>(DiffCallback()) {
    /**
     * The key is the adapter position as a string, for example "3". Because the map object is
     * shared with VideoPlayCallback, removals made here are seen there too.
     */
    val mVideoList = HashMap<String, VideoManager>()
    /**
     * Holds the player from the most recent bind of any holder, not one per holder.
     */
    var videoManager: VideoManager? = null

    public class LiveContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemVideoLiveContentReelsBinding

        /**
         * Player created by the latest bind of this holder.
         */
        var player: VideoManager? = null
    }

    class DiffCallback : DiffUtil.ItemCallback<Live>() {
        override fun areContentsTheSame(oldItem: Live, newItem: Live): Boolean {
            return oldItem == newItem
        }

        /**
         * Uses full equality, so an item whose fields change is treated as a removal plus an
         * insert rather than as a content change.
         */
        override fun areItemsTheSame(oldItem: Live, newItem: Live): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Collects slvid from every item in currentList order. It is rebuilt on each bind, so each
     * player gets the list as it stands at that moment.
     */
    fun getNewsIds(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        for (item in currentList) {
            ids.add(item.slvid)
        }
        return ids
    }

    override fun onBindViewHolder(holder: LiveContentViewHolder, position: Int) {
        val binding = holder.binding
        val liveObj = getItem(position)

        val shareUrlMap: HashMap<String, String?> = HashMap<String, String?>()
        shareUrlMap["title"] = liveObj.captionText
        shareUrlMap["shareUrl"] = liveObj.url

        if (!TextUtils.isEmpty(liveObj.vodVideoURL)) {
            // The context must be an Activity, or the cast throws.
            videoManager = VideoManager(
                position, mContext as Activity,
                binding.clVideoContentReelsPlayerView,
                mFragment,
                liveObj.vodVideoURL,
                "",
                getNewsIds(),
                shareUrlMap,
                false, isFromHome
            )
        } else {
            // Without a VOD url the player is created for position 0
            videoManager = VideoManager(
                0,
                mContext as Activity,
                binding.clVideoContentReelsPlayerView,
                mFragment,
                liveObj.vodVideoURL,
                "",
                getNewsIds(),
                shareUrlMap,
                false, isFromHome
            )
        }
        // Keyed by position as a string; a player already stored under that key is released.
        mVideoList.put(position.toString(), videoManager!!)?.playerDestroy()
        holder.player = videoManager
        VideoPlayCallback.videoList = mVideoList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_video_live_content_reels, parent, false)
        return LiveContentViewHolder(view).also { holder ->
            holder.binding = ItemVideoLiveContentReelsBinding.bind(view)
        }
    }

    /**
     * Looks up the key of the player this holder last bound, destroys it and drops it from the
     * map that VideoPlayCallback also sees.
     */
    override fun onViewRecycled(holder: LiveContentViewHolder) {
        // Matches by identity. If a later bind at the same position already replaced and destroyed
        // this holder's player, no entry matches and nothing is removed.
        val key = mVideoList.entries.firstOrNull { it.value === holder.player }?.key
        if (key != null) mVideoList.remove(key)?.playerDestroy()
        holder.player = null
    }
}
