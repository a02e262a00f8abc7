/*
 * Shows a paged, pull-to-refresh list of photo series for one category, passed in through the
 * fragment arguments. Loading is a chain: getOverAllInfo fills bannerList, whose observer calls
 * getPicList for the first page. photoNewsListResult then either replaces mAllPhotoList or appends
 * to it, depending on the view model's listPage, and hands the list to the adapter. The scroll
 * listener raises listPage and asks for the next page, with isLoadMore and isNoMoreData preventing
 * repeat requests. Failures reported through listApiError go to setErrorMessage.
 */
package com.renmetix.newsapp.photo_series.list

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.api.ApiConnectUtil
import com.renmetix.newsapp.databinding.FragmentNewsListBinding
import com.renmetix.newsapp.news.list.ViewItems
import com.renmetix.newsapp.photo_series.content.PhotoContentActivity
import org.jsoup.internal.StringUtil

/**
 * Implementing PhotoContentActivity.onShowErrorDialog lets this fragment receive showErrorDialog
 * callbacks.
 */
class PhotoSeriesListFragment : Fragment(), PhotoContentActivity.onShowErrorDialog {

    /**
     * The view model is scoped to this fragment, so listPage and the LiveData results stay with
     * this fragment instance.
     */
    val photoSeriesListViewModel: PhotoSeriesListViewModel by lazy {
        ViewModelProvider(this)[PhotoSeriesListViewModel::class]
    }
    lateinit var binding: FragmentNewsListBinding
    private var mPhotoListAdapter: PhotoSeriesListAdapter? = null
    /**
     * Null when no arguments were given, and in that case the observers and the scroll listener
     * never call getPicList.
     */
    private var photoId: Int? = null // 類別的 id
    private var category: String? = null // 類別的名稱

    /**
     * Holds every page received so far. It is cleared only when a result arrives while listPage is
     * 0.
     */
    private val mAllPhotoList: MutableList<ViewItems> = ArrayList()
    /**
     * Set when a later page comes back empty, and cleared by any non-empty page or a page-0
     * result.
     */
    var isNoMoreData = false
    /**
     * True while a next-page request is pending. It is cleared when a result for a page above 0
     * arrives.
     */
    private var isLoadMore = false

    /**
     * Running total of vertical scroll. The listener resets it to 0 once it reaches +500 or -500.
     */
    private var scrollDy = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            photoId = it.getInt("category_id") // 類別的 id
            category = it.getString("category_name") // 類別的 name
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewsListBinding.inflate(layoutInflater)
        // Starts the load chain. The spinner stays visible until the list observer hides it.
        photoSeriesListViewModel.getOverAllInfo()
        with(binding) {
            with(progressBarNewsListLoad) {
                this.visibility = View.VISIBLE
            }
            //region 初始化 RecyclerView
            with(rlNewsListView) {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                mPhotoListAdapter = PhotoSeriesListAdapter(
                    this@PhotoSeriesListFragment, requireContext(), category
                )
                adapter = mPhotoListAdapter
                addOnScrollListener(loadMoreListener)
            }
            //endregion
            //region 下拉重整
            with(slNewsListRefresh) {
                // Pull to refresh runs the same chain as the first load, so the list is rebuilt
                // only through the result observer.
                setOnRefreshListener(PhotoSeriesListCallbacks(this@PhotoSeriesListFragment))
            }
            //endregion

            //region 攔截 overall 回傳
            photoSeriesListViewModel.bannerList.observe(viewLifecycleOwner) {
                // 如果有拿到資料
                if (it != null) {
                    binding.includeListRetry.llRetryRefreshRL.visibility = View.GONE
                    // The first page gets the banner list, while pages requested from the scroll
                    // listener pass null instead.
                    photoId?.let { id ->
                        photoSeriesListViewModel.getPicList(id, it)
                    }
                }
            }
            //endregion
            //region 攔截 圖輯列表
            photoSeriesListViewModel.photoNewsListResult.observe(viewLifecycleOwner) { PhotoResult ->
                with(binding) {
                    with(progressBarNewsListLoad) {
                        this.visibility = View.GONE
                    }
                }
                if (PhotoResult != null) {
                    // Page 0 means a fresh load, so old items are dropped before the new ones are
                    // added.
                    if (photoSeriesListViewModel.listPage == 0) {
                        with(mAllPhotoList) {
                            clear()
                        }
                        isNoMoreData = false
                        isLoadMore = false
                    } else {
                        isLoadMore = false
                        //沒資料了就不往下捲
                        if (PhotoResult.isEmpty()) {
                            // The toast appears only on the first empty page. For example, two
                            // empty page-2 results in a row give one toast.
                            if (!isNoMoreData) {
                                if (context != null) {
                                    Toast.makeText(
                                        context, getString(R.string.toast_no_more_data), Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            isNoMoreData = true
                        } else {
                            isNoMoreData = false
                        }
                    }
                    if (mPhotoListAdapter != null) {
                        //圖輯資料加入集合中，並更新畫面
                        with(mAllPhotoList) {
                            addAll(PhotoResult)
                        }
                        with(mPhotoListAdapter) {
                            // The full accumulated list is resubmitted each time, followed by
                            // notifyDataSetChanged to redraw every row.
                            this?.submitList(mAllPhotoList)
                            this?.notifyDataSetChanged()
                        }
                    }
                    with(binding) {
                        with(slNewsListRefresh) {
                            isRefreshing = false
                        }
                        with(progressBarNewsListLoad) {
                            this.visibility = View.GONE
                        }
                    }
                }
            }
            //endregion
            //region 處理 ListApi 出錯
            photoSeriesListViewModel.listApiError.observe(viewLifecycleOwner) {
                if (it != null) {
                    // An empty next page comes as "null" and ends paging; another failed next page
                    // is asked for again by the next scroll.
                    if (it != "null" && isLoadMore) {
                        isLoadMore = false
                        photoSeriesListViewModel.listPage--
                    }
                    // A numeric message is treated as an error code. For example, "404" is parsed
                    // to 404 and turned into text by ApiConnectUtil.getErrorMessage, and this
                    // happens only when getInstance returns non-null. Any other message gets the
                    // generic load error string.
                    if (StringUtil.isNumeric(it)) {
                        val apiConnectUtil = ApiConnectUtil.getInstance()
                        if (apiConnectUtil != null) {
                            val error = ApiConnectUtil.getErrorMessage(
                                Integer.parseInt(it), requireContext()
                            )
                            setErrorMessage(error)
                        }
                    } else {
                        val errMsg = resources.getString(R.string.load_data_error)
                        setErrorMessage(errMsg)
                    }
                }
            }
            //endregion
            return root
        }
    }
    override fun onResume() {
        super.onResume()
        // The category name becomes part of the analytics screen name sent on every resume.
        val screenName = "$category｜圖輯總覽"
        GAManager.logEvent(
            "screen_view", hashMapOf(
                "screen_class" to "分類頁", "screen_name" to screenName
            )
        )
    }
    /**
     * Triggers the next page when the user scrolls down near the end of the list and no load is
     * pending.
     */
    private val loadMoreListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
                    val totalItemCount: Int = layoutManager.itemCount
                    // 判斷是否已捲到接近底部
                    val isReadyForLoadMore =
                        lastVisibleItem >= if (totalItemCount > 2) totalItemCount - 3 else totalItemCount - 1
                    if (isReadyForLoadMore && dy > 0 && !isLoadMore && !isNoMoreData) {
                        photoId?.let {
                            // The page number is raised before the request, so the result observer
                            // sees a non-zero page and appends.
                            photoSeriesListViewModel.listPage++
                            photoSeriesListViewModel.getPicList(it, null)
                        }
                        // Setting this blocks further triggers until the next result or an error
                        // resets it.
                        isLoadMore = true
                    }

                    //region scroll is too long
                    scrollDy += dy
                    if (scrollDy >= 500) {
                        scrollDy = 0
                    } else if (scrollDy <= -500) {
                        scrollDy = 0
                    }
                    //endregion
                }

            }
        }
    /**
     * Stops the refresh indicator and the spinner. When the adapter has no items, it shows the
     * retry panel with the message, and tapping the panel restarts getOverAllInfo. When items are
     * already shown, it only toasts, so the list stays visible.
     */
    private fun setErrorMessage(errorMessage: String?) {
        with(binding) {
            with(binding) {
                with(slNewsListRefresh) {
                    isRefreshing = false
                }
                with(progressBarNewsListLoad) {
                    this.visibility = View.GONE
                }
                if ((mPhotoListAdapter?.itemCount ?: 0) == 0) {
                    with(binding.includeListRetry) {
                        llRetryRefreshRL.visibility = View.VISIBLE
                        with(tvRetryAlertTV) {
                            text = errorMessage
                        }
                        llRetryRefreshRL.setOnClickListener {
                            photoSeriesListViewModel.getOverAllInfo()
                        }
                    }
                } else {
                    if (context != null) {
                        Toast.makeText(
                            context, errorMessage, Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

    }
    /**
     * Shows a fixed error message in a dialog, with no buttons of its own.
     */
    override fun showErrorDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("資料錯誤，請稍後再試。").create().show()
    }

    companion object
}
