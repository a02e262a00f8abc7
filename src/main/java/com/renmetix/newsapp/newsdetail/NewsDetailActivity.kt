/*
 * A full-screen swipeable news reader. onCreate reads a news id and an optional id list from the
 * intent extras, builds a NewsDetailPageAdapter and jumps to the page of the chosen id. A
 * page-change callback tells the selected fragment, through PageChangeListener, that it became
 * current, and logs swipes once startRecord is set. Child code can lock or unlock swiping through
 * the ViewPager2Listener methods, and onDestroy tears down the callback and the adapter's fragment
 * references.
 */
package com.renmetix.newsapp.newsdetail

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.databinding.ActivityNewsDetailBinding
import com.renmetix.newsapp.news.ViewPager2Listener
import com.renmetix.newsapp.newsdetail.NewsDetailEnum.Companion.INTO_DETAIL_TYPE_SINGLE
import com.renmetix.newsapp.newsdetail.NewsDetailEnum.Companion.NEWS_ID
import com.renmetix.newsapp.newsdetail.NewsDetailEnum.Companion.NEWS_ID_ARRAY
import com.renmetix.newsapp.newsdetail.adapter.NewsDetailPageAdapter
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util

class NewsDetailActivity : FragmentActivity(), ViewPager2Listener {
    private var pageAdapter: NewsDetailPageAdapter? = null
    lateinit var binding: ActivityNewsDetailBinding
    private lateinit var pageChangeCallback: OnPageChangeCallback
    var startRecord = false

    /**
     * Returns 0 when extras exist but lack the key, and null when the intent has no extras at all.
     */
    fun getNewsId(): Int? {
        return intent.extras?.getInt(NEWS_ID, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // 初始化ViewBinding
        binding = ActivityNewsDetailBinding.inflate(layoutInflater)

        // Runs before setContentView. Any reflection failure is swallowed, and the pager keeps its
        // default slop.
        try {
            // 讓挑戰值調快可以優化使用者體驗，提高活動視窗內非可點選區域的滑動靈敏度!!
            // 利用反射獲取ViewPager2内部RecyclerView，然后修改mTouchSlop
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(binding.vpNewsDetail) as RecyclerView

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            // Multiplies the current slop by four, so 8 becomes 32. A drag must travel that
            // distance before the inner RecyclerView treats it as a scroll.
            touchSlopField.set(recyclerView, touchSlop * 4)
        } catch (e: Exception) {
            // Handle any exceptions
            e.toString()
        }

        setContentView(binding.root)

        // The interstitial's page list and refresh time, copied from the basic settings into the
        // "AdConfig" preferences that the pages count against.
        WorkManager.getInstance(applicationContext).enqueue(OneTimeWorkRequestBuilder<AdConfigFetchWorker>().build())

        val newsId = getNewsId()
        intent.extras?.getIntegerArrayList(NEWS_ID_ARRAY).toString()

        binding.root.setBackgroundColor(getColor(R.color.main))
        Util.shrinkStatusBarGap(binding.root)

        binding.vpNewsDetail.adapter = null
        val newsIdList = ArrayList<Int>()
        var isShowOneNews = "0"

        // Any list in the extras is shown as given. Only its absence selects single-news mode,
        // which is marked by the string "1" passed to the adapter.
        if (intent.extras?.getIntegerArrayList(NEWS_ID_ARRAY) != null) {
            intent.extras?.getIntegerArrayList(NEWS_ID_ARRAY)?.let {
                newsIdList.addAll(it)
            }
        } else {
            //從通知進入，只顯示一則新聞當id
            isShowOneNews = "1"
            //將傳進來的News id 顯示用
            newsId?.let { newsIdList.add(it) }
        }

        // Takes the first index whose id equals newsId. With no match, or a null id, the position
        // stays 0.
        var realPosition = 0
        for ((index, i) in newsIdList.withIndex()) {
            //找到與目前新聞相同的位置
            if (i == newsId) {
                realPosition = index
                break
            }
        }
        // Converts the list index to an adapter position by adding index/5: index 12 becomes 12 +
        // 2 = 14, and index 4 stays 4.
        realPosition += (realPosition / 5)

        pageAdapter = NewsDetailPageAdapter(
            newsIdList,
            isShowOneNews,
            this@NewsDetailActivity,
            intent.extras?.getBoolean("from_extend_new") == true,
            newsId,
            this@NewsDetailActivity,
            intent.extras?.getBoolean("from_more_news") == true
        )
        binding.vpNewsDetail.adapter = pageAdapter

        // Posted so the jump runs after the adapter is attached. Passing false skips the scroll
        // animation.
        binding.vpNewsDetail.post {
            // 在这里调用需要延迟执行的方法
            binding.vpNewsDetail.setCurrentItem(realPosition, false)
        }

        var isFirstLoad = true

        val pageChangeCallback = object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                //從通知進入的資訊會做特殊處理
                if (isFirstLoad && position == 0) {
                    if (isShowOneNews == "1") {
                        val nowNewsFm = pageAdapter?.getFragment(0) as? PageChangeListener
                        // When the fragment is not yet available as a PageChangeListener, the
                        // lookup is retried once on a later message-loop pass. A second miss is
                        // ignored.
                        if (nowNewsFm == null) {
                            binding.vpNewsDetail.post {
                                //回到第一個頁面時新增判斷。當判定是來自通知時。並且快點位置是在 0 時。手動觸發換頁
                                val nowNewsFm = pageAdapter?.getFragment(0) as? PageChangeListener
                                nowNewsFm?.updateCurrentPageStatus()
                            }
                        } else {
                            nowNewsFm.updateCurrentPageStatus()
                        }
                    }
                    isFirstLoad = false
                    return
                }
                // 事件埋點邏輯
                if (startRecord) {
                    GAManager.logEvent("內頁動作", hashMapOf(Pair("動作", "左右滑動")))
                }

                val nowNewsFm = pageAdapter?.getFragment(position) as? PageChangeListener
                if (nowNewsFm == null) {
                    binding.vpNewsDetail.post {
                        val nowNewsFm = pageAdapter?.getFragment(position) as? PageChangeListener
                        nowNewsFm?.updateCurrentPageStatus()
                    }
                } else {
                    nowNewsFm.updateCurrentPageStatus()
                }
            }
        }
        this.pageChangeCallback = pageChangeCallback
        binding.vpNewsDetail.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Unregisters the callback, swaps in an empty one so the field no longer holds the closure,
     * and detaches the adapter. It then calls clear on each fragmentMap entry before emptying the
     * map.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding.vpNewsDetail.unregisterOnPageChangeCallback(pageChangeCallback)
        pageChangeCallback = object : OnPageChangeCallback() {}

        binding.vpNewsDetail.adapter = null
        binding.vpNewsDetail.setOnTouchListener(null)
        pageAdapter?.let {
            val fragmentMap = it.fragmentMap
            for (i in 0 until fragmentMap.size()) {
                //清除 fragment 引用
                val fragment = fragmentMap.get(i)
                fragment?.clear()
            }
            //清除 fragment 引用對象
            fragmentMap.clear()
        }
        pageAdapter = null
    }

    override fun onStart() {
        super.onStart()
        StatusBarUtil.getInstance()?.apply {
            StatusBarUtil.setStatusBar(window, R.color.main)
        }
    }

    companion object {
        /** Set false when the toolbar's back closes the article. */
        var isGoDetail = false
        var isGoDetailFromSecondActivity = false

        /**
         * A non-null but empty list gets newsId appended, which mutates the caller's list, so the
         * pager shows that one item. A null list is stored as null, which sends onCreate down the
         * single-news path.
         */
        fun getNewsDetailBundle(newsId: Int, newsIdList: ArrayList<Int>?): Bundle {
            newsIdList.toString().let {
            }
            if (newsIdList != null) {
                if (newsIdList.size == 0) {
                    newsIdList.add(newsId)
                }
            }

            return Bundle().apply {
                putInt(
                    "EnterType",
                    INTO_DETAIL_TYPE_SINGLE
                )
                putInt(NEWS_ID, newsId)
                putIntegerArrayList(NEWS_ID_ARRAY, newsIdList)
            }
        }
    }

    /**
     * Blocks user swiping between pages, for example while a child view handles its own horizontal
     * gestures, until enableScroll is called.
     */
    override fun disableScroll() {
        binding.vpNewsDetail.setUserInputEnabled(false)
    }

    override fun enableScroll() {
        binding.vpNewsDetail.setUserInputEnabled(true)
    }
}
