/*
 * Fetches search results, popular keywords and popular projects from SetnNewsApi in coroutines on
 * viewModelScope, and publishes each through its own read-only LiveData. Every failure writes to
 * one shared error LiveData, so observers cannot tell which request failed. Search history is a
 * list held in shared preferences through a property delegate. getPopularProject takes the keyword
 * list from the caller and merges it with up to five history entries and the fetched tags into one
 * typed list for sectioned display.
 */
package com.renmetix.newsapp.search

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renmetix.newsapp.api.SetnNewsApi
import com.renmetix.newsapp.base.BaseFormatTypeModel
import com.renmetix.newsapp.been.mostReadNews.BaseNewsModel
import com.renmetix.newsapp.utils.SharedPreferenceUtil

import kotlinx.coroutines.launch

import retrofit2.HttpException

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Passed unchanged to the search request; nothing here advances it.
     */
    var page = 0

    private val _searchResult = MutableLiveData<ArrayList<BaseNewsModel>>()
    val searchResult: LiveData<ArrayList<BaseNewsModel>>
        get() = _searchResult

    private val _popularResult = MutableLiveData<ArrayList<String>>()
    val popularResult: LiveData<ArrayList<String>>
        get() = _popularResult

    private val _popularProjectResult = MutableLiveData<ArrayList<BaseFormatTypeModel>>()
    val popularProjectResult: LiveData<ArrayList<BaseFormatTypeModel>>
        get() = _popularProjectResult

    private val _error = MutableLiveData<String>()
    val error: LiveData<String>
        get() = _error

    /**
     * Reads and writes go through the SharedPreferenceUtil delegate under
     * "Search"/"SearchHistory", with an empty list as the default.
     */
    var record: ArrayList<String>? by SharedPreferenceUtil(
        getApplication<Application>(), "Search", "SearchHistory", arrayListOf<String>(), ArrayList::class.java as Class<ArrayList<String>>
    )

    /**
     * The order is fixed: marker 0, one type-1 entry per history item, marker 2, type 3 with the
     * keywords, marker 4, then type 5 with the tags. Two history entries give seven items with
     * types 0, 1, 1, 2, 3, 4, 5.
     */
    private fun formatKeywordList(popularKeywordList: ArrayList<*>?, tagList: List<*>?): ArrayList<BaseFormatTypeModel> {
        val arrayList = arrayListOf<BaseFormatTypeModel>()
        arrayList.add(BaseFormatTypeModel(0, null))
        val listHistory = arrayListOf<String>()
        // At most the five latest search history entries
        record?.apply {
            // Takes entries from index 0 onward: three stored entries loop three times, eight loop
            // five times.
            repeat(record!!.size.coerceAtMost(5)) {
                record?.get(it)?.apply {
                    listHistory.add(this)
                }
            }
        }
        listHistory.toString()
        listHistory.forEach {
            arrayList.add(BaseFormatTypeModel(1, it))
        }

        arrayList.add(BaseFormatTypeModel(2, null))
        arrayList.add(BaseFormatTypeModel(3, popularKeywordList))
        arrayList.add(BaseFormatTypeModel(4, null))
        arrayList.add(BaseFormatTypeModel(5, tagList))
        return arrayList
    }

    fun getSearchResult(keyword: String) {
        viewModelScope.launch {
            try {
                val result = SetnNewsApi.getRetrofitService().getSearchResult(keyword, page)
                // Each result replaces the previous list rather than appending to it; on Android,
                // viewModelScope runs on the main thread, so assigning value is allowed.
                _searchResult.value = result.results as ArrayList<BaseNewsModel>
                Log.e("SearchViewModel", "getSearchResult = $result")
            } catch (e: HttpException) {
                _error.value = e.code().toString()
                Log.e("SearchViewModel", "getSearchResult onErrorResponse statusCode= ${e.message}")
            } catch (e: Exception) {
                _error.value = e.message.toString()
                Log.e("SearchViewModel", "getSearchResult onErrorResponse = ${e.message}")
            }
        }
    }

    fun getPopularKeyword() {
        viewModelScope.launch {
            try {
                val result = SetnNewsApi.getRetrofitService().getPopularKeyword()
                _popularResult.value = result.keywordPop as ArrayList<String>
                Log.e("SearchViewModel", "getPopularKeyWord = $result")

            } catch (e: Exception) {
                _error.value = e.message.toString()
                Log.e("SearchViewModel", "getPopularKeyWord onErrorResponse = ${e.message}")
            }
        }
    }

    fun getPopularProject(popularKeywordList: ArrayList<String>) {
        viewModelScope.launch {
            try {
                val result = SetnNewsApi.getRetrofitService().getPopularProject()
                // The history is read at the moment the response arrives, not when the call was
                // made.
                _popularProjectResult.value = formatKeywordList(popularKeywordList, result)
                Log.e("SearchViewModel", "getPopularProject = $result")
            } catch (e: Exception) {
                _error.value = e.message.toString()
                Log.e("SearchViewModel", "getPopularProject onErrorResponse = ${e.message}")
            }
        }
    }

    companion object
}
