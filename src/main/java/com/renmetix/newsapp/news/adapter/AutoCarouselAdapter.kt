/*
 * Runs a ViewPager2 carousel of news and ad pages, where the first and last entries are padding
 * pages that the page-change callback swaps for their real counterparts, so paging wraps around.
 * start() launches a main-thread coroutine that moves forward one page every 5 seconds while
 * isPause is false. The touch listener on the pager's inner view pauses that loop on ACTION_DOWN
 * and restarts it on ACTION_UP or ACTION_CANCEL. News pages log analytics events and open their
 * URL together with the ids of the non-padding news items. Ad pages hold back touches and replay
 * them as a click only for a clean tap, using scroll timestamps that the callback records.
 */
package com.renmetix.newsapp.news.adapter

import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.ad.ADCodeModel
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.databinding.ItemPicMarqueeBinding
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.utils.IntentUtil
import com.renmetix.newsapp.utils.displayPic
import com.renmetix.newsapp.webview.WebViewActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Auto-rotating carousel
 * can also slide manually
 */
class AutoCarouselAdapter(private val marquees: ArrayList<Any>,
                          private val mViewPager: ViewPager2,
                          private val viewPager2Listener: ViewPager2Listener,
                          private val newsCategoryName: String?) :
    RecyclerView.Adapter<AutoCarouselAdapter.CarouselViewHolder>(), View.OnTouchListener {
    /**
     * Handle of the running auto-advance loop, or null when none has been launched or it was
     * cancelled; it is the only handle used to stop the loop.
     */
    var job: Job? = null
    /**
     * Starts true, so nothing advances until start() runs; the loop re-checks it before and after
     * each delay.
     */
    var isPause = true
    /**
     * True while the pager is dragging or settling; an ad tap is ignored while this is set.
     */
    private var isPagerScrolling = false
    /**
     * Time of the last change into a non-idle scroll state, compared with an ad's ACTION_DOWN
     * time.
     */
    private var lastPagerScrollAtMs: Long = 0L
    /**
     * Time of the last return to idle; a tap starting soon after a settle is treated as part of
     * the swipe.
     */
    private var lastPagerIdleAtMs: Long = 0L
    /**
     * Time of the last accepted ad tap, used to drop a repeat within 1000 ms.
     */
    private var lastAdClickAtMs: Long = 0L
    /**
     * Window in ms between a pager scroll or idle change and an ad's ACTION_DOWN, inside which the
     * tap is discarded.
     */
    private val adClickCooldownMs: Long = 250L
    /**
     * Half the system touch slop, at least 1 px: a slop of 16 gives 8, and a slop of 1 gives 0,
     * which is raised to 1.
     */
    private val adTouchSlop: Int = run {
        val raw = ViewConfiguration.get(mViewPager.context).scaledTouchSlop
        (raw / 2).coerceAtLeast(1)
    }

    //mutex keeps auto-scroll loops from running at the same time
    private val mutex = Mutex()
    /**
     * Last selected page, cached for the wrap check in onPageScrollStateChanged.
     */
    private var currentPagerPosition = 0

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPagerPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Tells the listener through disableScroll() as soon as the user starts dragging the
            // carousel.
            if(state == ViewPager2.SCROLL_STATE_DRAGGING) {
                viewPager2Listener.disableScroll()
            }
            // Both DRAGGING and SETTLING count as scrolling.
            isPagerScrolling = state != ViewPager2.SCROLL_STATE_IDLE
            if (isPagerScrolling) {
                lastPagerScrollAtMs = SystemClock.elapsedRealtime()
            } else {
                lastPagerIdleAtMs = SystemClock.elapsedRealtime()
            }
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                val pagerCount = marquees.size
                if (pagerCount > 1) {
                    // Example with 6 entries (padding, four real pages, padding): settling on 0
                    // jumps to 4, settling on 5 jumps to 1, and any other page stays put.
                    val item = when (currentPagerPosition) {
                        0 -> pagerCount - 2
                        pagerCount - 1 -> 1
                        else -> -1
                    }

                    //wrap around from the edge pages
                    if (item != -1) {
                        //jump without animation
                        mViewPager.setCurrentItem(item, false)
                    }
                }
            }
        }
    }

    /**
     * Registered on construction and unregistered in onDetachedFromRecyclerView.
     */
    init {
        mViewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    class CarouselViewHolder(val binding: ItemPicMarqueeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return marquees.size
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val carouselViewHolder = holder
        val binding = carouselViewHolder.binding
        val itemView = carouselViewHolder.itemView

        // Assumes every entry is a BaseFormatTypeModel; any other element makes this cast throw.
        val model = marquees[position] as BaseFormatTypeModel
        if (model.item is BaseNewsModel) {
            val item = model.item as BaseNewsModel
            binding.tvMarqueeTitle.text = item.shortSlug
            val url: String? = item.pic
            displayPic(binding.imgMarqueeVideo, url)
            // Looks up the item again by bindingAdapterPosition at click time, so a recycled or
            // rebound holder opens what it now shows.
            itemView.setOnClickListener {
                //check the item position in range
                val pos = carouselViewHolder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION && pos < marquees.size) {
                    val mBaseNewsModel = marquees[pos] as BaseFormatTypeModel
                    if (mBaseNewsModel.item is BaseNewsModel) {
                        val item = mBaseNewsModel.item as BaseNewsModel

                        val articleTitle: String? = item.title
                        // The title event is skipped when the title is null, but the page can
                        // still open if the URL is present.
                        if (articleTitle != null) {
                            GAManager.logEvent(
                                "main_carouselhotnews",
                                hashMapOf("article_title" to articleTitle))
                        }
                        val representString: String? = item.url
                        // Without a URL nothing is logged beyond the title event and nothing
                        // opens.
                        if (representString != null) {
                            GAManager.logEvent("\u9996\u9801\u52d5\u4f5c", hashMapOf(
                                "\u52d5\u4f5c" to "\u5927\u8f2a\u64ad"))
                            // The select_content event is sent only when a category name was
                            // passed in.
                            newsCategoryName?.let { newsCategory ->
                                val contentString = "\u65b0\u805e_" + newsCategory + "_\u7f6e\u9802\u8f2a\u64ad"
                                GAManager.logEvent(
                                    "select_content",
                                    hashMapOf(
                                        "content_type"
                                                to contentString,
                                        "item_id"
                                                to representString)
                                )
                            }

                            val intentUtil = IntentUtil()
                            val carouselList = ArrayList<Any>()
                            //skip the first and last padding pages
                            marquees.forEachIndexed { index, any ->
                                val typedModel = any as BaseFormatTypeModel
                                // With 6 entries, only indices 1 to 4 give ids, and items with a
                                // null newsID are skipped.
                                if(typedModel.item is BaseNewsModel && index != 0 && index != (marquees.size-1)) {
                                    (typedModel.item as BaseNewsModel).newsID?.let { id -> carouselList.add(id) }
                                }
                            }
                            intentUtil.startUrl(representString, carouselList)
                        }
                    }
                }
            }
        } else if (model.item is ADCodeModel) {
            val item = model.item as ADCodeModel
            val text = item.Text
            binding.tvMarqueeTitle.text = text
            val url = item.ImgUrl
            displayPic(binding.imgMarqueeVideo, url)

            // Squared once here so the move check can compare squared distances without a square
            // root.
            val touchSlopSq = adTouchSlop * adTouchSlop
            //hold back the touch and only replay it as a click when it is a clean tap
            itemView.setOnTouchListener(object : View.OnTouchListener {
                // State is kept per item view, since each ad bind installs a new listener object.
                private var downAtMs = 0L
                private var downX = 0f
                private var downY = 0f
                private var moved = false
                // A copy made with MotionEvent.obtain, because the framework reuses the original
                // event; each copy is recycled on the next down, on cancel or on up.
                private var pendingDown: MotionEvent? = null
                private var isReplaying = false

                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    val localAdClickCooldownMs = adClickCooldownMs
                    // Replayed events return false so the view's normal touch handling runs and
                    // performs the click.
                    if (isReplaying) {
                        return false
                    }
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            downAtMs = SystemClock.elapsedRealtime()
                            downX = event.x
                            downY = event.y
                            moved = false
                            pendingDown?.recycle()
                            pendingDown = MotionEvent.obtain(event)
                            // Consuming the down keeps the view's own handling from seeing it, so
                            // no click fires unless the gesture is replayed.
                            return true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (!moved) {
                                val dx = event.x - downX
                                val dy = event.y - downY
                                // Once the finger moves past the slop, the gesture stays marked as
                                // moved until the next down.
                                if ((dx * dx + dy * dy) > touchSlopSq) {
                                    moved = true
                                }
                            }
                            return true
                        }
                        // A cancelled gesture drops the stored down, so nothing is replayed.
                        MotionEvent.ACTION_CANCEL -> {
                            pendingDown?.recycle()
                            pendingDown = null
                            return true
                        }
                        MotionEvent.ACTION_UP -> {
                            // Example: a down 100 ms after the pager last changed state gives 100
                            // < 250, so the tap is discarded.
                            val recentPagerScroll =
                                lastPagerScrollAtMs > 0L && (downAtMs - lastPagerScrollAtMs) < localAdClickCooldownMs
                            val recentPagerIdle =
                                lastPagerIdleAtMs > 0L && (downAtMs - lastPagerIdleAtMs) < localAdClickCooldownMs
                            val now = SystemClock.elapsedRealtime()
                            // A second accepted tap within 1000 ms of the last one is ignored.
                            val recentAdClick =
                                lastAdClickAtMs > 0L && (now - lastAdClickAtMs) < 1000L
                            if (!isPagerScrolling && !recentPagerScroll && !recentPagerIdle && !moved && !recentAdClick) {
                                lastAdClickAtMs = now
                                isReplaying = true
                                val down = pendingDown
                                if (down != null) {
                                    // The stored down and then this up are sent back through the
                                    // view, so its normal handling sees a full tap and calls the
                                    // click listener below.
                                    view.dispatchTouchEvent(down)
                                }
                                view.dispatchTouchEvent(event)
                                isReplaying = false
                            }
                            // Reached on both paths, so the stored copy never outlives the
                            // gesture.
                            pendingDown?.recycle()
                            pendingDown = null
                            return true
                        }
                    }
                    // Other actions, such as extra pointers, are consumed and never replayed.
                    return true
                }
            })

            // Reached only through the replayed tap above, because the touch listener consumes the
            // original events.
            itemView.setOnClickListener(View.OnClickListener { //check the item position in range
                val pos = carouselViewHolder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION || pos >= marquees.size) {
                    return@OnClickListener
                }
                val mBaseNewsModel = marquees[pos] as BaseFormatTypeModel
                if (mBaseNewsModel.item is ADCodeModel) {
                    val adItem = mBaseNewsModel.item as ADCodeModel
                    val page_title = adItem.Text
                    val url = adItem.Url
                    val bundle = WebViewActivity.getWebActivityBundle(page_title, url)

                    GAManager.logEvent(
                        "\u9996\u9801\u52d5\u4f5c", hashMapOf(
                            "\u52d5\u4f5c" to "\u5927\u8f2a\u64ad"))
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that may not
                    // be an Activity.
                    IntentUtil().startIntent(
                        WebViewActivity::class.java,
                        bundle,
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        null
                    )
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // Sets this adapter as the touch listener of the pager's inner view (child 0); setting it
        // again on each holder creation replaces it, so only one listener stays.
        mViewPager.getChildAt(0).setOnTouchListener(this)
        val inflater = LayoutInflater.from(parent.context)
        val view = ItemPicMarqueeBinding.inflate(inflater, parent, false)
        return CarouselViewHolder(view)
    }

    /**
     * Stops the loop and unhooks the callback; start() must be called again after the adapter is
     * reattached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        isPause = true
        job?.cancel()
        job = null
        mViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Returns false so the pager still receives and handles every gesture.
     */
    override fun onTouch(view: View, touchEvent: MotionEvent): Boolean {
        when (touchEvent.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isPause) {
                start()
            }
            MotionEvent.ACTION_DOWN -> if (!isPause) {
                isPause = true
                job?.cancel()
                job = null
            }
        }
        return false
    }

    fun start() {
        // With one page or fewer the loop is never started and isPause stays as it was.
        val pCount = mViewPager.adapter?.itemCount ?: 0
        if (pCount > 1) {
            isPause = false
            // Repeated calls while a loop is active only clear isPause and launch nothing new.
            if (job == null || job?.isActive == false) {
                job?.cancel()
                job = CoroutineScope(Dispatchers.Main).launch {
                    // A new loop waits here until an older one releases the lock, so two loops
                    // never advance the pager at once.
                    mutex.withLock {
                        while (!isPause) {
                            delay(5000)
                            if (!isPause) {
                                // Falls back to 1 when the pager has no adapter, so the page still
                                // advances.
                                val count = mViewPager.adapter?.itemCount ?: 1
                                if (count > 0) {
                                    // Advances from the pager's real current item; reaching the
                                    // last padding page lets the idle callback jump to page 1.
                                    currentPagerPosition = mViewPager.currentItem + 1
                                    mViewPager.setCurrentItem(currentPagerPosition, true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
