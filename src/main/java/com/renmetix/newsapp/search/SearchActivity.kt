/*
 * Runs the search screen: submitting a keyword through getSearchResult updates a history list held
 * in SearchViewModel, resets paging, and asks the view model for results and popular keywords. The
 * view model's LiveData fields are observed through SearchCallback objects, and view clicks go
 * through SearchClickListener objects; in both, an integer id picks the branch. Two lists swap
 * visibility: an empty search box shows the keyword list, and a search shows the result list.
 * Paging state is split between the view model's page and loadMoreItemCount here, and every new
 * search resets both before it sends its request.
 */
package com.renmetix.newsapp.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.newsapp.GAManager
import com.renmetix.newsapp.R
import com.renmetix.newsapp.custom.CustomLinearLayoutManager
import com.renmetix.newsapp.databinding.ActivitySearchBinding
import com.renmetix.newsapp.utils.StatusBarUtil
import com.renmetix.newsapp.utils.Util

class SearchActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key; a non-empty value prefills the search box, and the search that
         * onCreate runs then uses it.
         */
        const val BUNDLE_SEARCH_KEY_WORD: String = "search_key_word"

    }
    /**
     * Lazy, so the provider is only asked on first use, after the activity exists;
     * ViewModelProvider(this) keeps the same instance across configuration changes.
     */
    val searchViewModel: SearchViewModel by lazy {
        ViewModelProvider(this)[SearchViewModel::class.java]
    }
    lateinit var binding: ActivitySearchBinding
    /**
     * SearchCallback replaces this adapter's list on page 0 and appends to it on later pages.
     */
    var mSearchResultAdapter: SearchResultAdapter? = null
    /**
     * Rebuilt by SearchCallback case 2 each time popular project data arrives.
     */
    var mKeywordAdapter: SearchKeyWordAdapter? = null
    /**
     * Item count at which load-more last fired; -1 means none yet, and a list size is never -1, so
     * the first crossing of the threshold always passes.
     */
    private var loadMoreItemCount = -1

    // Loads the next page once the list is scrolled down near its end
    val loadMoreListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                // With 10 items this fires once the last visible index reaches 7; with 1 or 2
                // items, once it reaches the last index. Only downward scrolls count, and the
                // page advances only once per list size until more items arrive.
                if (lastVisibleItem >= totalItemCount - (if (totalItemCount > 2) 3 else 1) && dy > 0
                    && totalItemCount != loadMoreItemCount
                ) {
                    // Stored before the request, so further scroll events at the same list size do
                    // not ask for the same page again.
                    loadMoreItemCount = totalItemCount
                    val keyword =
                        binding.editSearchKeyWord.text.toString().trim { it <= ' ' }
                    // The page is raised before the request, so SearchCallback sees a page above 0
                    // and appends instead of replacing.
                    searchViewModel.page++
                    searchViewModel.getSearchResult(keyword)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rootView.setBackgroundColor(getColor(R.color.white))
        Util.shrinkStatusBarGap(binding.rootView)
        StatusBarUtil.getInstance()?.let { StatusBarUtil.setStatusBar(window, R.color.white) }
        // Hidden again by the result callback, by the keyword callback while the keyword list
        // shows, or by setError.
        binding.progressBarSearchLoad.visibility = View.VISIBLE
        val typedValue = TypedValue()
        val actionBarHeight: Int
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight =
                TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }
        // Returns true to consume the action. Text of only spaces passes this check, but
        // getSearchResult trims it to empty and does nothing.
        binding.editSearchKeyWord.setOnEditorActionListener(
            TextView.OnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? ->
                if (!binding.editSearchKeyWord.text.toString().isEmpty()) {
                    getSearchResult()
                }else {
                    Toast.makeText(this,
                        getString(R.string.main_fragment_enter_keyword),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                true
            })

        binding.editSearchKeyWord.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // An empty box, for example after the clear button, brings back the keyword list
                // and hides the results and no-result views.
                if (!binding.editSearchKeyWord.text.toString().isEmpty()) {
                    binding.imgSearchClear.visibility = View.VISIBLE
                } else {
                    binding.recyclerViewKeyword.visibility = View.VISIBLE
                    binding.recyclerViewResult.visibility = View.GONE
                    binding.rlSearchNoResultRL.visibility = View.GONE
                    binding.imgSearchClear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence, i: Int, i1: Int, i2: Int,
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }
        })

        // Id 2 sets the text to empty, which fires the watcher above.
        binding.imgSearchClear.setOnClickListener(SearchClickListener(this, 2))

        mSearchResultAdapter = SearchResultAdapter()
        binding.recyclerViewResult.setLayoutManager(CustomLinearLayoutManager(this))
        binding.imgSearchBack.setOnClickListener(SearchClickListener(this, 0))
        // Ids: 1 handles results, 0 handles popular keywords and requests popular projects, 2
        // builds the keyword list from those projects, 3 shows errors.
        searchViewModel.apply {
            searchResult.observe(this@SearchActivity, SearchCallback(this@SearchActivity, 1))
            popularResult.observe(this@SearchActivity, SearchCallback(this@SearchActivity, 0))
            popularProjectResult.observe(
                this@SearchActivity,
                SearchCallback(this@SearchActivity, 2)
            )
            error.observe(this@SearchActivity, SearchCallback(this@SearchActivity, 3))
        }
        // Only a non-empty extra is copied into the box.
        if (intent.extras?.getString(BUNDLE_SEARCH_KEY_WORD)
                .isNullOrEmpty().not()
        ) {
            binding.editSearchKeyWord.setText(intent.extras?.getString(BUNDLE_SEARCH_KEY_WORD))
        }
        // Always called; with an empty box it does nothing, and onResume still fills the keyword
        // list.
        getSearchResult()
    }

    /**
     * Hides the progress bar and shows the retry panel with the message; tapping the panel (id 1)
     * reruns the search with the box's current text.
     */
    fun setError(text: String?) {
        binding.progressBarSearchLoad.visibility = View.GONE
        binding.includeSearchRetry.tvRetryAlertTV.text = text
        binding.includeSearchRetry.llRetryRefreshRL.visibility = View.VISIBLE
        binding.includeSearchRetry.llRetryRefreshRL
            .setOnClickListener(SearchClickListener(this, 1))
    }

    /**
     * Does nothing when the trimmed text is empty. History example: record ["a","b","c"] and
     * keyword "b" gives ["b","a","c"]; keyword "d" then gives ["d","b","a","c"].
     */
    fun getSearchResult() {
        val keyword =
            binding.editSearchKeyWord.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(keyword)) {
            GAManager.logEvent("search", hashMapOf("search_term" to keyword))
            binding.recyclerViewResult.visibility = View.VISIBLE
            binding.recyclerViewKeyword.visibility = View.GONE
            binding.progressBarSearchLoad.visibility = View.VISIBLE
            hideKeyboard()
            binding.editSearchKeyWord.clearFocus()
            // Move the keyword to the top of the search history
            var recordList = ArrayList<String>()
            // When record is null, record becomes a new list holding only this keyword.
            if (searchViewModel.record != null) {
                recordList = searchViewModel.record!!
                // Only the first match is removed; the break also stops the loop before it indexes
                // into the shortened list.
                for (i in 0 until recordList.size) {
                    if (keyword == recordList[i]) {
                        recordList.removeAt(i)
                        break
                    }
                }
            }
            // A set record is edited in place here; the assignment below stores the same object.
            recordList.add(0, keyword)
            searchViewModel.record = recordList
            // Resetting both lets the callback replace the list, and lets load-more fire again for
            // the new results.
            searchViewModel.page = 0
            loadMoreItemCount = -1
            searchViewModel.getSearchResult(keyword)
            searchViewModel.getPopularKeyword()
            GAManager.logEvent("view_search_results", hashMapOf("search_term" to keyword))
        }
    }

    /**
     * Only NullPointerException is caught, and its stack trace is printed; any other exception
     * propagates.
     */
    fun hideKeyboard() {
        try {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                binding.editSearchKeyWord.windowToken, 0
            )
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on every resume; it leads through callbacks 0 and 2 to a rebuilt keyword adapter.
     */
    override fun onResume() {
        super.onResume()
        searchViewModel.getPopularKeyword()
        GAManager.logEvent("screen_view", hashMapOf(
            "screen_class" to "搜尋頁",
            "screen_name" to "搜尋"
        ))
    }

    /**
     * The keyboard is hidden whenever the screen leaves the foreground, and again in onDestroy
     * before super.
     */
    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
    }
}
