/*
 * Drives the search screen by fetching popular keywords and search results over Volley, keeping a
 * keyword history in shared preferences, and pushing results to a SearchView from the request
 * callbacks. Keyword data is turned into typed rows before it reaches the view. One page counter
 * is shared for paging: getSearchResult resets it, loadMore advances it, and its value decides
 * whether a response replaces or extends the result list.
 */
package com.renmetix.newsapp.search;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.renmetix.newsapp.search.Model.KeywordModel;
import com.renmetix.newsapp.search.Model.SearchResultModel;

import java.util.ArrayList;

public class SearchPresenterCompl implements SearchPresenter {
    /**
     * The preference file name and the key under which the history list is stored; if either
     * changes, history saved under the old names is no longer found.
     */
    private static String         PREFS_NAME    = "SerarchNews_v2";
    private static String         PREFS_KEY     = "SearchHistory";

    private Context               mContext;
    private SearchView            mSearchView;

    private SharedPreferenceUtil  mSharedPreferenceUtil;
    private ApiConnectUtil        mApiConnectUtil;
    /**
     * Zero-based page index for search results. getSearchResult resets it to zero and loadMore
     * raises it before requesting the next page.
     */
    private int                   page = 0;

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static SearchPresenterCompl newInstance (Context context, SearchView searchView) {
        return new SearchPresenterCompl(context, searchView);
    }

    private SearchPresenterCompl (Context context, SearchView searchView) {
        mContext               = context;
        mSearchView            = searchView;
        mApiConnectUtil        = ApiConnectUtil.getInstance(mContext);
        mSharedPreferenceUtil  = SharedPreferenceUtil.newInstance(context, PREFS_NAME);
    }

    @Override
    public void getPopularKeyword () {
        // Both outcomes still show a keyword list. A parse failure or a network error falls back
        // to an empty popular list, so the history rows and the clear row still appear.
        BaseStringRequest mBaseStringRequest = new BaseStringRequest(
                ApiUrl.getGetPopularKeyWord(),
                response -> {
                    KeywordModel model = new KeywordModel().parse(response);

                    if (model == null) {
                        DebugLog.i("SearchPresenterCompl", "KeywordModel parse error:\t" + response);
                        model = new KeywordModel();
                    }
                    // init format model list to RecyclerView
                    ArrayList<BaseFormatTypeModel> formatModelList = formatKeywordList(model.getKeywordPop());
                    mSearchView.initKeyWordList(formatModelList);
                },
                (VolleyError error) -> {
                    DebugLog.i("SearchPresenterCompl", "getPopularKeyword onErrorResponse:\t" + error);

                    // add default keyword model to keyword list
                    ArrayList<BaseFormatTypeModel> formatModelList = formatKeywordList(new KeywordModel().getKeywordPop());
                    mSearchView.initKeyWordList(formatModelList);
                });

        mApiConnectUtil.addToRequestQueue(mBaseStringRequest);
    }


    /**
     * build the keyword list:
     * title item (type 0) -> search record items (type 1) -> clean item (type 2) -> popular keyword items (type 3)
     */
    private ArrayList<BaseFormatTypeModel> formatKeywordList (ArrayList<String> popularKeyword) {
        // With three saved records and two popular keywords the result has 1 + 3 + 1 + 2 = 7 rows.
        // With no history and no popular keywords it still has the title row and the clear row.
        ArrayList<BaseFormatTypeModel> formatModel = new ArrayList<>();

        // add title
        BaseFormatTypeModel titleModel = new BaseFormatTypeModel();
        titleModel.setType(0);
        formatModel.add(titleModel);

        // add keyword search record -> the latest five records
        ArrayList<String> recordList = getRecordList();
        for (String keyword : recordList) {
            BaseFormatTypeModel        recordModel = new BaseFormatTypeModel();
            recordModel.setType(1);
            recordModel.setItem(keyword);
            formatModel.add(recordModel);
        }

        // add clean button
        BaseFormatTypeModel        recordCleanModel = new BaseFormatTypeModel();
        recordCleanModel.setType(2);
        formatModel.add(recordCleanModel);

        // add popular keywords
        for (String str : popularKeyword) {
            BaseFormatTypeModel        keywordModel = new BaseFormatTypeModel();
            keywordModel.setType(3);
            keywordModel.setItem(str);
            formatModel.add(keywordModel);
        }

        return formatModel;
    }


    // save keyword
    @Override
    public void saveKeyword (String keyword) {
        // Newest first: the keyword is moved or inserted at index 0, so reading the first five
        // entries yields the most recent searches.
        ArrayList<String> recordList = mSharedPreferenceUtil.getKeywordRecordsList(PREFS_KEY);

        // remove duplicate keyword
        for (int i = 0; i < recordList.size(); i++) {
            if (keyword.equals(recordList.get(i))) {
                recordList.remove(i);
                break;
            }
        }

        recordList.add(0, keyword);
        // The whole list is written back with no size cap; only getRecordList limits what is shown
        // to five.
        mSharedPreferenceUtil.saveKeywordRecordList(PREFS_KEY, recordList);
    }

    // clean search history
    @Override
    public void removeKeyword () {
        mSharedPreferenceUtil.removeKeywordRecordList(PREFS_KEY);
    }

    /**
     * get the search records
     * @return the latest five records in the past
     */
    private ArrayList<String> getRecordList () {
        ArrayList<String> rtnList = new ArrayList<>();

        ArrayList<String> recordList = mSharedPreferenceUtil.getKeywordRecordsList(PREFS_KEY);
        // Caps the count at five. A history of 8 gives indices 0 to 4; a history of 3 gives all
        // three.
        int size = recordList.size() <= 5 ? recordList.size() : 5;

        for (int i=0; i<size; i++) {
            rtnList.add(recordList.get(i));
        }
        DebugLog.d("SearchPresenterCompl", rtnList.toString());
        return rtnList;
    }

    @Override
    public void getSearchResult (String keyword) {
        // Reset before the request so the response is treated as a fresh list and later loadMore
        // calls start from page 1.
        page = 0;
        requestSearchResult(keyword);
    }

    private void requestSearchResult (String keyword) {
        BaseStringRequest mBaseStringRequest = new BaseStringRequest(
                String.format(ApiUrl.getGetSearchResult(), Uri.encode(keyword), page),
                response -> {
                    DebugLog.d("SearchPresenterCompl", "Keyword :\t" + keyword);
                    DebugLog.d("SearchPresenterCompl", "Response :\t" + response);
                    SearchResultModel model = new SearchResultModel().parse(response);
                    // A parse failure reports a localized error message and returns without
                    // updating the result list.
                    if (model == null) {
                        DebugLog.i("SearchPresenterCompl", "SearchResultModel parse errror:\t" + response);
                        mSearchView.setError(mContext.getResources().getString(R.string.warn_parse_status));
                        return;
                    }

                    // init and load more data
                    if (page == 0) mSearchView.initResultList(model.getResult());
                    else mSearchView.loadMore(model.getResult());
                },
                (VolleyError error) -> {
                    DebugLog.i("SearchPresenterCompl", "getSearchResult onErrorResponse:\t" + error);
                    // networkResponse is null when Volley received no HTTP response, for example
                    // on a timeout, and it is passed on as it is.
                    mSearchView.setError(mApiConnectUtil.getErrorMessage(error.networkResponse));
                });
        mApiConnectUtil.addToRequestQueue(mBaseStringRequest);
    }

    @Override
    public void loadMore (String keyword) {
        // Advances before requesting, so the first call after getSearchResult asks for page 1. The
        // counter is not tied to a keyword, so callers should pass the same keyword they gave
        // getSearchResult.
        page++;
        requestSearchResult(keyword);
    }




}
