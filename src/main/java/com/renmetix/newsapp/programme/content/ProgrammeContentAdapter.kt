/*
 * Binds a RecyclerView list of programme items in four row kinds: live players, live text details,
 * a video review section title and video review entries. Live rows each get a VideoManager sized
 * to the screen, tracked in videoManagers by adapter position. Each row's playing state is saved
 * in savedPlaybackStates under its mobileUrl whenever its manager is rebound, detached or
 * recycled, and is reapplied on the next bind of that URL. Detaching only stops the embedded
 * YouTube player and attaching resumes it, while recycling destroys the manager and drops its map
 * entries.
 */
package com.renmetix.newsapp.programme.content

import com.renmetix.newsapp.home.HomeActivityClickListener
import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renmetix.newsapp.R
import com.renmetix.newsapp.been.programme.liveList.MultiLive
import com.renmetix.newsapp.databinding.ItemNewsListBigBinding
import com.renmetix.newsapp.databinding.ItemProgrammeCategoryTitleBinding
import com.renmetix.newsapp.databinding.ItemProgrammeContentBinding
import com.renmetix.newsapp.databinding.ItemProgrammeContentTextBinding
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.utils.DateUtil
import com.renmetix.newsapp.utils.FontSizeUtil
import com.renmetix.newsapp.utils.UrlUtil
import com.renmetix.newsapp.utils.displayRoundedCornerPic
import com.renmetix.newsapp.videomanager.VideoManager
import com.renmetix.newsapp.videomanager.VideoPrepareInterFace

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.min

/**
 * Text, title and review rows read their data from the submitted ViewItems list, but a live row at
 * adapter position n shows mMultiLives[n], so the two lists are indexed independently.
 */
class ProgrammeContentAdapter (
    private val mContext: Context,
    private val mMultiLives: ArrayList<MultiLive>,
    activity: FragmentActivity,
    private val videoPrepareInterFace: VideoPrepareInterFace,
    val shareNewsTitle: String
) : ListAdapter<ViewItems, RecyclerView.ViewHolder>(DiffCallback()) {

    private val TAG: String = "ProgrammeContentAdapter"

    /**
     * Set only when a manager is created while videoManagers is empty, and cleared whenever that
     * same manager is destroyed on rebind or recycle.
     */
    var firstVideoManager: VideoManager? = null
    /**
     * Keyed by bindingAdapterPosition at bind time; a position's previous manager is destroyed
     * before the new one is stored under the same key.
     */
    val videoManagers = mutableMapOf<Int, VideoManager>()
    /**
     * Keyed by mobileUrl; true means the player should resume playing. An entry is removed as soon
     * as a later bind applies it, so each saved state is used once.
     */
    val savedPlaybackStates = mutableMapOf<String, Boolean>()

    companion object {
        const val ITEM_TYPE_LIVE = 0
        const val ITEM_TYPE_NEWS = 1
        const val ITEM_TYPE_TITLE = 2
        const val ITEM_TYPE_CONTENT = 3
    }

    /**
     * Maps each ViewItems subtype to a view type constant; any other subtype is logged and yields
     * -1, which onCreateViewHolder rejects by throwing.
     */
    override fun getItemViewType(position: Int): Int {
        val streamSpecificItem = getItem(position)
        return when (streamSpecificItem) {
            is ViewItems.ProgrammeLive -> ITEM_TYPE_LIVE // ProgrammeContent (Live)
            is ViewItems.ProgrammeContent -> ITEM_TYPE_NEWS // Live Content Details
            is ViewItems.ProgrammeVideoReViewTitle -> ITEM_TYPE_TITLE // VideoReview Title
            is ViewItems.ProgrammeVideoReView -> ITEM_TYPE_CONTENT // VideoReview Item
            else -> {
                Log.e(TAG, "Unknown view item type at position $position: ${getItem(position)?.javaClass?.simpleName}")
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LiveViewHolder -> {
                val binding = holder.binding
                val adapterPosition = holder.bindingAdapterPosition
                // Returning here leaves whatever player is already in the container untouched.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    Log.w(TAG, "LiveViewHolder: adapterPosition is NO_POSITION, skipping bind.")
                    return
                }
                // A position past the end of mMultiLives has no live data, so the container is
                // emptied and hidden instead of keeping a stale player.
                if (adapterPosition < 0 || adapterPosition >= mMultiLives.size) {
                    Log.e(TAG, "LiveViewHolder: adapterPosition $adapterPosition out of bounds for mMultiLives (size ${mMultiLives.size}).")
                    binding.clLiveContentItemPlayer.removeAllViews()
                    binding.clLiveContentItemPlayer.visibility = View.GONE
                    return
                }
                val liveData = mMultiLives[adapterPosition]
                val playbackKey = liveData.mobileUrl

                // --- Destroy any existing VideoManager bound to this adapterPosition ---
                videoManagers[adapterPosition]?.let { existingManager ->
                    savePlaybackState(playbackKey, existingManager) // Save state before destroying
                    if (existingManager === firstVideoManager) {
                        firstVideoManager = null // Clear firstVideoManager reference if it's being destroyed
                    }
                    existingManager.playerDestroy()
                }
                videoManagers.remove(adapterPosition)
                // Read after the save above so a rebind picks up the state just recorded; null
                // means no saved state for this URL.
                val previousPlayingState = savedPlaybackStates[playbackKey]
                holder.videoManager = null // Explicitly clear current VM from ViewHolder state
                holder.playbackKey = liveData.mobileUrl // Set the new playback key for this ViewHolder state

                // The edge padding is applied on both sides, hence doubled.
                val paddingHorizontal = mContext.resources.getDimensionPixelSize(R.dimen.general_page_horizontal_edge_padding) * 2

                // Content width from smallestScreenWidthDp, capped at the current window width.
                val displayMetrics = mContext.resources.displayMetrics
                val stableContentWidthDp = mContext.resources.configuration.smallestScreenWidthDp
                // For example 360 dp at density 3.0 gives 1080 px; smallestScreenWidthDp is the
                // same in both orientations, so the player width does not grow when a wide window
                // is rotated to landscape.
                val stableContentWidthPx = (stableContentWidthDp * displayMetrics.density).toInt()
                val usableContentWidthPx = min(stableContentWidthPx, displayMetrics.widthPixels)

                // Calculate width for player
                var lWidth = usableContentWidthPx - paddingHorizontal
                // Padding wider than the usable width would otherwise give a negative layout
                // width.
                if (lWidth < 0) lWidth = 0 // Prevent negative width

                val clLiveContentItemPlayer: View = binding.clLiveContentItemPlayer
                clLiveContentItemPlayer.layoutParams.width = lWidth // Set width

                clLiveContentItemPlayer.layoutParams.height = run { // Set height based on 16:9 aspect ratio
                    // Integer division rounds down: a width of 984 px gives a height of 553 px.
                    val height = lWidth * 9 / 16
                    height
                }
                // Assigning layoutParams back makes the view request a new layout so the changed
                // width and height take effect.
                clLiveContentItemPlayer.layoutParams = clLiveContentItemPlayer.layoutParams

                // Share URL is built from the YouTube ID extracted from the stream's mobileUrl.
                val forceYouTubeShareUrl = mContext.getString(R.string.share_youtube_url, UrlUtil.getYoutubeID(liveData.mobileUrl))

                // True when no end time is set or the end time has already passed
                val isEnded = (liveData.endTime.isNotEmpty()).let { isEndTimeSet ->
                    val isBeforeEnd: Boolean = if (isEndTimeSet) DateUtil.getInstance()?.let {
                        val endDateStr = liveData.endTime
                        try {
                            // A first dash-separated segment of exactly four characters selects
                            // the year-first pattern; anything else is read as day-first.
                            val formatString = if (endDateStr.split("-")[0].length != 4) "dd-MM-yyyy HH:mm:ss" else "yyyy-MM-dd HH:mm:ss"
                            val sdf = SimpleDateFormat(formatString, Locale.TAIWAN)
                            // A null parse result counts as not before the end, so the stream is
                            // treated as ended.
                            sdf.parse(endDateStr)?.let { endDate -> Date().before(endDate) } ?: false
                        } catch (e:ParseException) {
                            // An unparseable end time also counts as ended, which adds the control
                            // player below.
                            e.printStackTrace()
                            false
                        }
                    } ?: false else false
                    !isBeforeEnd
                }

                // True only when no other live row currently holds a manager.
                val isFirstCandidateForPlayback = videoManagers.isEmpty()
                // The prepare callback goes only to the first manager with no saved state, so a
                // rebind that restores state does not trigger it again.
                val playerListener = if (previousPlayingState == null && isFirstCandidateForPlayback && videoPrepareInterFace != null) {
                    videoPrepareInterFace
                } else {
                    null
                }

                // addControlPlayer follows isEnded, so streams that are ended, undated or have
                // unreadable end times get the control player.
                val newVideoManager = VideoManager(
                    context = (mContext as Activity),
                    mobileUrl = liveData.mobileUrl,
                    playerContainer = binding.clLiveContentItemPlayer,
                    width = lWidth,
                    transferUrl = forceYouTubeShareUrl,
                    addControlPlayer = isEnded,
                    addInFrameContainer = true,
                    callBack = playerListener
                )
                if (isFirstCandidateForPlayback) {
                    firstVideoManager = newVideoManager
                }
                videoManagers[adapterPosition] = newVideoManager
                holder.videoManager = newVideoManager

                // true plays and false pauses; either way the entry is removed so a later bind
                // without a save starts fresh.
                previousPlayingState?.let {
                    if (it) newVideoManager.playerToPlay() else newVideoManager.playerToPause(false)
                    savedPlaybackStates.remove(playbackKey)
                }

                val playerYoutubeTitle = liveData.mobileUrl

                binding.tbLiveContentItemTitle.visibility=View.GONE
            }
            is LiveContentViewHolder -> {

                // The first detailLive entry takes precedence over data; when both are null all
                // three text fields are cleared.
                val liveDataBySingleLive = (getItem(position) as ViewItems.ProgrammeContent).programmeContent.detailLive?.firstOrNull()
                val liveDataContent = (getItem(position) as ViewItems.ProgrammeContent).programmeContent.data


                val binding = holder.binding
                binding.tvProgrammeContentTitle.apply{
                    isSingleLine = false
                }


                if (liveDataBySingleLive != null) {
                    binding.tvProgrammeContentTitle.text = liveDataBySingleLive.captionText
                    binding.tvProgrammeContentOnlineTime.text = liveDataBySingleLive.startTime
                    binding.tvProgrammeContentText.text = liveDataBySingleLive.videoText
                } else if (liveDataContent != null) {
                    binding.tvProgrammeContentTitle.text = liveDataContent.captionText.orEmpty()

                    // The trailing Z is a quoted literal, so the time is parsed in the device's
                    // default time zone with no UTC conversion; blank or unparseable start times
                    // leave the time text empty.
                    val sdfInput = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                    val sdfOutput = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val date = liveDataContent.startTime?.takeIf { it.isNotBlank() }?.let { try { sdfInput.parse(it) } catch (e: ParseException) { null } }
                    binding.tvProgrammeContentOnlineTime.text = date?.let { sdfOutput.format(it) }

                    binding.tvProgrammeContentText.text = liveDataContent.videoText
                } else {
                    binding.tvProgrammeContentTitle.text = ""
                    binding.tvProgrammeContentOnlineTime.text = ""
                    binding.tvProgrammeContentText.text = ""
                }

                // Links are built from the same text chosen above, detailLive first, then data,
                // then an empty string.
                UrlUtil.makeLinksForUrlsAndPhones(binding.tvProgrammeContentText, liveDataBySingleLive?.videoText ?: liveDataContent?.videoText ?: "", mContext)

                // Font sizes are read on every bind, so a changed FontSizeUtil setting shows up
                // when rows are rebound.
                binding.tvProgrammeContentTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    FontSizeUtil.FontSize.newsDetailTitleSize
                )
                binding.tvProgrammeContentOnlineTime.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    FontSizeUtil.FontSize.newsDetailSubTitleSize
                )
                binding.tvProgrammeContentText.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    FontSizeUtil.FontSize.newsDetailContentSize
                )
            }
            is VideoReviewTitleViewHolder ->{

                val listItem = getItem(position) as ViewItems.ProgrammeVideoReViewTitle
                val binding = holder.binding

                binding.imgProgrammeIcon.setImageResource(R.drawable.ic_video_icon)
                binding.tvProgrammeCategoryTitle.text = (listItem.programmeVideoReViewTitle)
            }
            is VideoReviewViewHolder  -> {
                val listItem = getItem(position) as ViewItems.ProgrammeVideoReView
                val video = listItem.programmeVideoReView

                val binding = holder.binding
                val title = binding.tvListBigTitle
                val date = binding.tvListBigDate
                val newsPic = binding.imgListBigPic
                title.text = video.captionText
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.newsListTitleSize)
                date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.FontSize.newsListSubTitleSize)
                date.text = video.startTime
                val voiceIcon = video.imageUrl
                displayRoundedCornerPic(newsPic, voiceIcon)

                // The listener is set on every bind and captures this row's item, so a recycled
                // view never clicks through to its old item.
                holder.itemView.setOnClickListener { onItemClick?.invoke(listItem) }


            }
        }
    }

    /**
     * Each view type inflates its own binding; an unknown type, including the -1 from
     * getItemViewType, throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_LIVE -> {
                val binding = ItemProgrammeContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LiveViewHolder(binding)
            }

            ITEM_TYPE_NEWS-> {
                val binding = ItemProgrammeContentTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LiveContentViewHolder(binding)
            }

            ITEM_TYPE_TITLE -> {
                val binding = ItemProgrammeCategoryTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoReviewTitleViewHolder(binding)
            }
            ITEM_TYPE_CONTENT -> {
                val binding = ItemNewsListBigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoReviewViewHolder(binding)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Default click handler for review rows; it passes this adapter and the clicked item to
     * HomeActivityClickListener.
     */
    private var onItemClick: ((ViewItems.ProgrammeVideoReView) -> Unit)? =
        { HomeActivityClickListener(29, this, it).onClick(null) }

    /**
     * Undoes the transient stop done in onViewDetachedFromWindow, using the resume flag recorded
     * there.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is LiveViewHolder -> {
                holder.videoManager?.youtubeManager?.resumeAfterTransientDetach()
            }
        }

    }

    /**
     * Detaching only stops the player; it saves the playing state, records whether to resume,
     * sends ON_STOP through the transient lifecycle owner and hides embedded WebViews, without
     * destroying the manager.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is LiveViewHolder -> {
                savePlaybackState(holder.playbackKey, holder.videoManager)
                holder.videoManager?.youtubeManager?.let { youtubeManager ->
                    // Remember whether to resume, then stop the player while detached
                    youtubeManager.shouldResumeAfterTransientDetach = youtubeManager.shouldRestorePlayingState()
                    youtubeManager.isTransientDetached = true
                    youtubeManager.vYoutubePlayerView?.onStateChanged(
                        youtubeManager.transientLifecycleOwner,
                        Lifecycle.Event.ON_STOP
                    )
                    youtubeManager.updateEmbeddedWebViewsForVisibility(false)
                }
            }
        }
    }

    /**
     * Recycling is where a live row's player is actually destroyed; its state is saved first so
     * the next bind of the same URL can restore it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is LiveViewHolder -> {
                holder.videoManager?.let { recycledVM ->
                    savePlaybackState(holder.playbackKey, recycledVM)
                    val adapterPosition = holder.bindingAdapterPosition // This might be NO_POSITION if the view is already disassociated
                    // A destroyed manager must no longer be tracked as the first candidate
                    if (recycledVM === firstVideoManager) {
                        firstVideoManager = null

                    }
                    // Map entries are removed by identity rather than by position because
                    // bindingAdapterPosition may already be NO_POSITION here.
                    recycledVM.playerDestroy()
                    // Clean up map entries that reference the destroyed manager
                    videoManagers.entries.removeAll { it.value === recycledVM }
                }
                // Clear the ViewHolder's references after the manager is destroyed and its state saved
                holder.videoManager = null
                // Cleared so any later save or detach handling for this holder finds nothing to
                // act on.
                holder.playbackKey = null
            }
        }
    }

    /**
     * Skips null or blank keys and null managers; otherwise stores the manager's
     * shouldRestorePlayingState() result under the key, replacing any earlier entry.
     */
    private fun savePlaybackState(playbackKey: String?, videoManager: VideoManager?) {
        if (playbackKey == null || playbackKey.isBlank() || videoManager == null) {
            return
        }
        val isYouTubePlayer = videoManager.shouldRestorePlayingState()
        val isCurrentlyPlaying = isYouTubePlayer

        savedPlaybackStates.put(playbackKey, isCurrentlyPlaying)
    }

    /**
     * Rows are matched by id and redrawn only when data-class equality reports a change.
     */
    class DiffCallback : DiffUtil.ItemCallback<ViewItems>() {
        override fun areItemsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ViewItems, newItem: ViewItems): Boolean {
            return oldItem == newItem
        }
    }

    // --- Live VideoManager
    class LiveViewHolder(
        val binding: ItemProgrammeContentBinding
    ) : RecyclerView.ViewHolder(binding.root){

        /**
         * Set on bind and cleared on recycle; the attach and detach hooks reach the player through
         * this reference.
         */
        var videoManager: VideoManager? = null
        var playbackKey: String? = null // Stores the unique key (mobileUrl) for the content bound to this ViewHolder

    }

    // --- Video Viewholder
    class VideoReviewViewHolder (
        val binding: ItemNewsListBigBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class VideoReviewTitleViewHolder (
        val binding: ItemProgrammeCategoryTitleBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class LiveContentViewHolder(
        val binding: ItemProgrammeContentTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

}
