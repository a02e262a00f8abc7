/*
 * Binds activity_web_view. bind finds a ProgressBar, a toolbar include wrapped in
 * ToolbarLayoutWithTitleBinding, and a WebView under the RelativeLayout root, in that order, and
 * passes them to the constructor. The first missing ID raises a NullPointerException carrying its
 * resource name.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarWebViewLoad;

  /**
   * A nested binding for the included toolbar layout; its inner views are its fields.
   */
  @NonNull
  public final ToolbarLayoutWithTitleBinding toolBarWebView;

  @NonNull
  public final WebView webView;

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

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the last lookup tried. With webView absent, the toolbar's nested bind has already
    // run, and the message names webView.
    missingId: {
      id = R.id.progressBarWebViewLoad;
      ProgressBar progressBarWebViewLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWebViewLoad == null) {
        break missingId;
      }

      id = R.id.toolBarWebView;
      View toolBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarWebView == null) {
        break missingId;
      }
      ToolbarLayoutWithTitleBinding binding_toolBarWebView =
          ToolbarLayoutWithTitleBinding.bind(toolBarWebView);

      id = R.id.webView;
      // A view under this ID that is not a WebView fails this assignment with ClassCastException.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout.
      return new ActivityWebViewBinding((RelativeLayout) rootView, progressBarWebViewLoad,
          binding_toolBarWebView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
