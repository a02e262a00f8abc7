/*
 * Binds a list of short-form video items to pages, each hosting its own VideoManager player.
 * onBindViewHolder picks one of two VideoManager constructors depending on whether the item has
 * both an ad URL and a vp video URL. It stores the manager in a map keyed by the position as a
 * string, which VideoPlayCallback also points to. Recycled holders destroy the player stored for
 * their position. onDestroy destroys every remaining player and empties both maps.
 */
package com.renmetix.newsapp.video.content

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
import com.renmetix.newsapp.Video.Model.VideoListModel
import com.renmetix.newsapp.databinding.ItemVideoContentReelsBinding
import com.renmetix.newsapp.videomanager.VideoInterFace
import com.renmetix.newsapp.videomanager.VideoManager
import com.renmetix.newsapp.videomanager.VideoPlayCallback

import java.lang.ref.WeakReference

class VideoContentReelsAdapter(private val mContext: Context ,fragment: VideoContentReelsFragment) :ListAdapter<VideoListModel,VideoContentReelsAdapter.VideoContentViewHolder>(
    DiffCallback()
)  {
    /**
     * Keys are positions as strings, so item 3 is stored under "3". Binding the same position
     * again replaces the entry.
     */
    val mVideoList = HashMap<String, VideoManager>()
    /** The newsIDs of the videos the reels' own paging loaded. */
    var currentListNewsID: ArrayList<Int> = arrayListOf()
    /**
     * A weak reference keeps the adapter from holding the fragment in memory. get() may return
     * null, and that null goes straight into VideoManager.
     */
    private val videoInterfaceRef = WeakReference(fragment)


    class VideoContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemVideoContentReelsBinding
        var player: VideoManager? = null
    }

    class DiffCallback : DiffUtil.ItemCallback<VideoListModel>() {
        override fun areItemsTheSame(oldItem: VideoListModel, newItem: VideoListModel): Boolean {
            // Both checks use the model's equals. An edited item is therefore diffed as a removal
            // plus an insertion, never as an in-place change.
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: VideoListModel, newItem: VideoListModel): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoContentViewHolder {
        val v: View
        val viewHolder: VideoContentViewHolder
        v = LayoutInflater.from(parent.context).inflate(R.layout.item_video_content_reels, parent, false)
        viewHolder = VideoContentViewHolder(v)
        // The lateinit binding must be assigned here, before onBindViewHolder reads it.
        viewHolder.binding = ItemVideoContentReelsBinding.bind(v)
        return viewHolder
    }

    override fun onBindViewHolder( holder: VideoContentViewHolder, position: Int) {
        val videoModel = getItem(position)

        val eventMap = HashMap<String, String?>()
        eventMap["title"] = videoModel.videoText
        eventMap["shareUrl"] = videoModel.url.toString()

        val videoManager: VideoManager
        val playerView = holder.binding.clVideoContentReelsPlayerView
        // A reused holder may still contain the previous player's views, so they are cleared
        // before the new VideoManager attaches to this container.
        playerView.removeAllViews()


        // TextUtils.isEmpty is true for null or "", so the ad path runs only when both URLs are
        // non-empty. If adurl is "" and vpVideoURL is set, the item still plays vodVideoURL
        // without an ad. This check also guarantees that the !! operators below cannot throw.
        if (TextUtils.isEmpty(videoModel.adurl) || TextUtils.isEmpty(videoModel.vpVideoURL)) {                // default play
            videoManager = VideoManager(
                position,
                mContext as Activity,
                playerView,
                videoInterfaceRef.get() as VideoInterFace?,
                videoModel.vodVideoURL,
                "",
                getNewsIds(),
                eventMap,
                true, false
            )
        } else { // video with ad url
            videoManager = VideoManager(
                mContext as Activity,
                videoModel.vpVideoURL!!,
                videoModel.adurl!!,

                playerView,
                position,
                0,
                "",
                false,
                false,
                videoInterfaceRef.get(),
                null,
                true,
                true,
                eventMap,

                getNewsIds(),

                false,

              false
            )
        }
        mVideoList.put(position.toString(), videoManager)?.playerDestroy()
        holder.player = videoManager
        // The shared holder receives the same map object, so later additions and removals here are
        // visible through VideoPlayCallback.
        VideoPlayCallback.videoList = mVideoList


    }

    /*Release player When item is recycled*/
    override fun onViewRecycled(holder: VideoContentViewHolder) {
        // Only the player this holder last bound is destroyed and removed, if it is still listed.
        val key = mVideoList.entries.firstOrNull { it.value === holder.player }?.key
        if (key != null) mVideoList.remove(key)?.playerDestroy()
        holder.player = null
        super.onViewRecycled(holder)
    }

    /*Call to destroy all player*/
    fun onDestroy() {
        for ((_, videoManager) in mVideoList) {
            // Every tracked player is destroyed before the maps are cleared, so none keeps running
            // after this call.
            videoManager.playerDestroy()
        }
        mVideoList.clear()
        VideoPlayCallback.videoList.clear()
    }
    /**
     * Returns the newsID of every item in currentList, in display order. An empty list yields an
     * empty ArrayList.
     */
    fun getNewsIds(): ArrayList<Int >{
        val ids = ArrayList<Int>()
        for ( model in currentList){
            ids.add(model.newsID)

        }
        return ids


    }


}
