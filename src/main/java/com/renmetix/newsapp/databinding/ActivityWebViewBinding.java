package com.renmetix.newsapp.databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Web page screen made of a WebView, a progress bar and a nested toolbar binding.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarWebViewLoad;

  @NonNull
  public final ToolbarLayoutWithTitleBinding toolBarWebView;

  @NonNull
  public final WebView webView;

  /**
   * The root and all three children must be non-null. toolBarWebView is passed as a binding, not
   * as a View.
   */
  public ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarWebViewLoad,
      @NonNull ToolbarLayoutWithTitleBinding toolBarWebView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBarWebViewLoad = progressBarWebViewLoad;
    this.toolBarWebView = toolBarWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
