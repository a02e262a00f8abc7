/*
 * Runs the search screen. The query, the results, and the loading, active and error flags are held
 * as state values on this activity, and the activity is passed to SearchContent. The search work
 * itself is delegated to a SearchViewModel obtained through LazyViewModel. onCreate seeds the
 * query from the intent, sets the content, launches SearchActivityTask and then calls
 * performSearch(false). performSearch trims the query, logs analytics, resets the screen state,
 * starts the view model work and updates its uiState. showError turns a failure into error text
 * and leaves search mode.
 */
package com.renmetix.newsapp.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.compose.runtime.e;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renmetix.newsapp.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityComponents;
import unnamed.AnalyticsHolder;
import unnamed.ApiException;
import unnamed.BaseComponentActivity;
import unnamed.CharSequences;
import unnamed.ComponentHolder;
import unnamed.ComposableBlock;
import unnamed.ComposeActivities;
import unnamed.ContextAvailableCallback;
import unnamed.Coroutines;
import unnamed.EmptyReadOnlyList;
import unnamed.ErrorMessages;
import unnamed.KeyValuePair;
import unnamed.KotlinClasses;
import unnamed.LazyViewModel;
import unnamed.LifecycleScopes;
import unnamed.Maps;
import unnamed.MutableStateValue;
import unnamed.NumberStrings;
import unnamed.SearchActivityTask;
import unnamed.SearchContent;
import unnamed.SearchUiState;
import unnamed.SearchViewModel;
import unnamed.SearchViewModelLambda;
import unnamed.SearchViewModelTask;
import unnamed.SnapshotStateValue;
import unnamed.StateFlowValue;
import unnamed.StatusBarColors;
import unnamed.SystemBarHelper;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;
import unnamed.ViewModelScopes;

public class SearchActivity extends BaseComponentActivity implements ComponentHolder {
    public volatile ActivityComponents componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * All five state holders are created in the constructor with e.h and written through a cast to
     * SnapshotStateValue. Their initial values are: query "", results the empty list, loading
     * false, search mode true, and no error (null).
     */
    public final MutableStateValue searchQuery;
    public final MutableStateValue searchResults;
    public final MutableStateValue isLoading;
    public final MutableStateValue searchActive; // 預設是搜尋狀態
    public final MutableStateValue errorMessage; // 錯誤訊息
    /**
     * getViewModel casts this holder's value, so the SearchViewModel is resolved through
     * LazyViewModel rather than constructed by this activity.
     */
    public final LazyViewModel viewModel;

    public SearchActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, (byte) 13));
        searchQuery = e.h("");
        searchResults = e.h(
                EmptyReadOnlyList.INSTANCE
        );
        isLoading = e.h(Boolean.FALSE);
        searchActive = e.h(Boolean.TRUE);
        errorMessage = e.h(null);
        // factoryProducer is passed as the third LazyViewModel argument, between two further
        // SearchViewModelLambda instances built for this activity.
        SearchViewModelLambda factoryProducer = new SearchViewModelLambda(this, (byte) 0);
        viewModel = new LazyViewModel(
                KotlinClasses.of(SearchViewModel.class),
                new SearchViewModelLambda(this, (byte) 1),
                factoryProducer,
                new SearchViewModelLambda(this, (byte) 2)
        );
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().component();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    // 延遲建立元件管理器（雙重檢查鎖定）
    public final ActivityComponents componentManager() {
        // The volatile field together with the re-check under componentManagerLock ensures that
        // concurrent callers get one shared ActivityComponents.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponents(this);
                }
            }
        }
        return componentManager;
    }

    // 取得 ViewModel 的便捷方法
    public final SearchViewModel getViewModel() {
        return (SearchViewModel) viewModel.getValue();
    }

    // 隱藏鍵盤
    public final void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so the method
        // returns without touching focus.
        if (view == null) return;

        Object systemService = getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager imm;
        // If the service is missing or is not an InputMethodManager, the keyboard is left alone
        // and only the focus is cleared below.
        if (systemService instanceof InputMethodManager) {
            imm = (InputMethodManager) systemService;
        } else {
            imm = null;
        }

        if (imm != null) {
            imm.hideSoftInputFromWindow(
                    view.getWindowToken(),
                    0
            );
        }
        // Focus is cleared even when no InputMethodManager was found.
        view.clearFocus();
    }

    public final void onCreateComponents(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().onActivityCreated();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base onCreate and the component manager's creation callback run before anything else
        // in this method.
        onCreateComponents(savedInstanceState);

        SystemBarHelper.enableEdgeToEdge(
            this,
            null,
            3
        );

        // 從 Intent 中獲取搜尋關鍵字
        Bundle extras = getIntent().getExtras();
        // Missing extras, or a missing or null search_key_word, both give the empty query. For
        // example, an intent with no extras leaves searchQuery as "".
        String searchQueryString = extras != null ? extras.getString("search_key_word") : null;
        if (searchQueryString == null) {
            searchQueryString = "";
        }

        // 更新搜尋查詢
        ((SnapshotStateValue) searchQuery).setValue(searchQueryString);

        // The content is set only after searchQuery already holds the intent's keyword.
        SearchContent content = new SearchContent(this, (byte) 0);
        ComposeActivities.setContent(this, new ComposableBlock(-678066143, true, content));

        // Unlike onStart-based screens, the status bar colour is stored once here in onCreate,
        // after the shared StatusBarColors instance is created if needed.
        if (StatusBarColors.instance == null) StatusBarColors.instance = new StatusBarColors((byte) 20);
        StatusBarColors.storeStatusBarBackgroundColor(
                getWindow(),
                R.color.status_bar_bg
        );

        // SearchActivityTask runs in the activity's lifecycle scope. The search that follows
        // passes showEmptyWarning as false, so an empty incoming keyword changes no state and
        // shows no toast.
        Coroutines.launch(
                LifecycleScopes.lifecycleScope(this),
                null,
                null,
                new SearchActivityTask(this, null, (byte) 4),
                3
        );


        // 執行搜尋
        performSearch(false);
    }

    @Override
    public final void onDestroy() {
        // The keyboard is hidden first. onDestroyInternal then runs the base onDestroy and
        // notifies the component manager afterwards.
        hideKeyboard();
        onDestroyInternal();
    }

    @Override
    public final void onPause() {
        hideKeyboard();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume asks the view model to refresh before logging a screen_view event with the
        // screen class and name.
        getViewModel().refresh();

        HashMap map = Maps.hashMapOf(
            new KeyValuePair("screen_class", "搜尋頁"),
            new KeyValuePair("screen_name", "搜尋")
        );
        // The bundle is built only when an analytics instance exists. The field is read again
        // before use and checked for null a second time.
        if (AnalyticsHolder.firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            }
            FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
            if (analytics != null) {
                analytics.a.e(null, "screen_view", bundle, false, true, null, null);
            }
        }
    }

    public final void onDestroyInternal() {
        super.onDestroy();
        componentManager().onActivityDestroyed();
    }

    public final void setErrorMessage(String errorMessage) {
        ((SnapshotStateValue) this.errorMessage).setValue(errorMessage);
    }

    public final void setSearchActive(boolean searchActive) {
        ((SnapshotStateValue) this.searchActive).setValue(Boolean.valueOf(searchActive));
    }

    // 處理錯誤的顯示
    public final void showError(Throwable throwable) {
        // 抓例外中的代碼或訊息
        String errorMsg;
        // An ApiException contributes its numeric code. Any other throwable contributes its
        // message, and a null message becomes the string "null" through String.valueOf.
        if (throwable instanceof ApiException) {
            errorMsg = String.valueOf(((ApiException) throwable).code);
        } else {
            errorMsg = String.valueOf(throwable.getMessage());
        }

        // 檢查是否為數字或數字字串
        if (NumberStrings.isNumeric(errorMsg)) {
            // The shared ErrorMessages instance is created on first use, before messageForCode is
            // called.
            if (ErrorMessages.instance == null) {
                ErrorMessages.instance = new ErrorMessages((byte) 8);
            }
            // For example, an ApiException with code 404 gives "404", which is parsed back to 404
            // and replaced by the text messageForCode returns for that code.
            String errorText = ErrorMessages.messageForCode(this, Integer.parseInt(errorMsg));
            setSearchActive(false);
            setErrorMessage(errorText);
            return;
        }
        // Non-numeric messages show the warn_parse_status string instead. Both branches leave
        // search mode and set the error text.
        String defaultText = getResources().getString(R.string.warn_parse_status);
        setSearchActive(false);
        setErrorMessage(defaultText);
    }

    // 執行搜尋
    public final void performSearch(boolean showEmptyWarning) {
        // 剪裁字串（去首尾空白）
        String trimmedQuery = CharSequences.trim(
                (String) ((SnapshotStateValue) searchQuery).getValue()
        ).toString();

        // For example, "   " trims to "". With showEmptyWarning true a toast asks for a keyword.
        // With false the method ends without touching any state, analytics or the view model.
        if (trimmedQuery.length() == 0) {
            // 空字串處理
            if (showEmptyWarning) {
                Toast.makeText(
                        this,
                        getString(R.string.enter_keyword),
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }

        } else {
            // The search event is logged with the trimmed term before any state is changed.
            HashMap searchMap = Maps.hashMapOf(new KeyValuePair("search_term", trimmedQuery));
            if (AnalyticsHolder.firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) searchMap.entrySet()) {
                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
                FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.a.e(null, "search", bundle, false, true, null, null);
                }
            }

            // 直接設置為搜尋狀態
            ((SnapshotStateValue) isLoading).setValue(Boolean.TRUE);
            // Search mode is restored and any earlier error is cleared as the search starts, so a
            // previous failure's message does not stay on screen.
            setSearchActive(true);
            setErrorMessage(null); // 清除錯誤狀態
            hideKeyboard(); // 隱藏鍵盤

            SearchViewModel model = getViewModel();
            // SearchViewModelTask runs in the view model's scope with the trimmed query, so its
            // lifetime follows the view model rather than this activity.
            Coroutines.launch(
                    ViewModelScopes.viewModelScope(model),
                    null,
                    null,
                    new SearchViewModelTask(model, trimmedQuery, null, (byte) 1),
                    3
            );

            SearchViewModel stateModel = getViewModel();
            // The view model's pending search is cancelled before its uiState is rewritten and
            // searchFor is called.
            stateModel.pendingSearch.cancel(null);
            // The loop reads uiState, builds a copy with SearchUiState.copy, and retries whenever
            // compareAndSet fails because another writer changed the state in between. This way no
            // concurrent update is overwritten by a stale copy.
            StateFlowValue uiState = stateModel.uiState;
            Object value;
            // 以比較並交換的方式重試，直到狀態更新成功
            while (!uiState.compareAndSet(value = uiState.getValue(), SearchUiState.copy((SearchUiState) value, null, null, null, 3))) {}

            // searchFor and refresh are called after the state update, using the same trimmed
            // query.
            getViewModel().searchFor(trimmedQuery);
            getViewModel().refresh();

            // 觸發分析事件
            HashMap resultsMap = Maps.hashMapOf(new KeyValuePair("search_term", trimmedQuery));
            // A second event, view_search_results, is logged with the same search_term as the
            // earlier search event, after the view model calls.
            if (AnalyticsHolder.firebaseAnalytics != null) {
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) resultsMap.entrySet()) {
                    bundle.putString((String) entry.getKey(), (String) entry.getValue());
                }
                FirebaseAnalytics analytics = AnalyticsHolder.firebaseAnalytics;
                if (analytics != null) {
                    analytics.a.e(null, "view_search_results", bundle, false, true, null, null);
                }
            }
        }
    }
}
