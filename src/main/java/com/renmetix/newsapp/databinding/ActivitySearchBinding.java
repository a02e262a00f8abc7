/*
 * Binds the activity_search layout. inflate builds the view tree, and bind then finds ten required
 * views by ID under the RelativeLayout root, wrapping the includeSearchRetry view in its own
 * RetryLayoutBinding. All of them are stored with the root in public final fields. A missing view
 * stops binding at once with a NullPointerException naming its resource, so a caller gets either a
 * binding with every field set or no binding at all.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.RecyclerViewEmptyView;
import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.custom.SearchEditText;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SearchEditText editSearchKeyWord;

  @NonNull
  public final ImageView imgSearchBack;

  @NonNull
  public final ImageView imgSearchClear;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final ImageView imgSearchOops;

  /**
   * This is a nested binding over the included retry view, not a plain View; the views inside that
   * include are reached through its own fields.
   */
  @NonNull
  public final RetryLayoutBinding includeSearchRetry;

  @NonNull
  public final ProgressBar progressBarSearchLoad;

  @NonNull
  public final SafeRecyclerView recyclerViewKeyword;

  @NonNull
  public final RecyclerViewEmptyView recyclerViewResult;

  @NonNull
  public final RelativeLayout rlSearchNoResultRL;

  public ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull SearchEditText editSearchKeyWord, @NonNull ImageView imgSearchBack,
      @NonNull ImageView imgSearchClear, @NonNull ImageView imgSearchIcon,
      @NonNull ImageView imgSearchOops, @NonNull RetryLayoutBinding includeSearchRetry,
      @NonNull ProgressBar progressBarSearchLoad, @NonNull SafeRecyclerView recyclerViewKeyword,
      @NonNull RecyclerViewEmptyView recyclerViewResult,
      @NonNull RelativeLayout rlSearchNoResultRL) {
    this.rootView = rootView;
    this.editSearchKeyWord = editSearchKeyWord;
    this.imgSearchBack = imgSearchBack;
    this.imgSearchClear = imgSearchClear;
    this.imgSearchIcon = imgSearchIcon;
    this.imgSearchOops = imgSearchOops;
    this.includeSearchRetry = includeSearchRetry;
    this.progressBarSearchLoad = progressBarSearchLoad;
    this.recyclerViewKeyword = recyclerViewKeyword;
    this.recyclerViewResult = recyclerViewResult;
    this.rlSearchNoResultRL = rlSearchNoResultRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent, if given, only supplies LayoutParams; attaching is done by hand
    // afterwards, so bind sees the same detached root in both cases.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found. For
    // example, if imgSearchClear is absent, the first two lookups succeed, the rest are never
    // searched, and the message names imgSearchClear.
    missingId: {
      id = R.id.editSearchKeyWord;
      // findChildViewById is generic, so a view of another class under this ID fails this
      // assignment with ClassCastException rather than with the missing-ID message.
      SearchEditText editSearchKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (editSearchKeyWord == null) {
        break missingId;
      }

      id = R.id.imgSearchBack;
      ImageView imgSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBack == null) {
        break missingId;
      }

      id = R.id.imgSearchClear;
      ImageView imgSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchClear == null) {
        break missingId;
      }

      id = R.id.imgSearchIcon;
      ImageView imgSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.imgSearchOops;
      ImageView imgSearchOops = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchOops == null) {
        break missingId;
      }

      id = R.id.includeSearchRetry;
      View includeSearchRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchRetry == null) {
        break missingId;
      }
      // Reached only after the included view is found; the nested bind then checks the views
      // inside it, and any exception it throws passes straight out of this method.
      RetryLayoutBinding binding_includeSearchRetry = RetryLayoutBinding.bind(includeSearchRetry);

      id = R.id.progressBarSearchLoad;
      ProgressBar progressBarSearchLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearchLoad == null) {
        break missingId;
      }

      id = R.id.recyclerViewKeyword;
      SafeRecyclerView recyclerViewKeyword = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewKeyword == null) {
        break missingId;
      }

      id = R.id.recyclerViewResult;
      RecyclerViewEmptyView recyclerViewResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResult == null) {
        break missingId;
      }

      id = R.id.rlSearchNoResultRL;
      RelativeLayout rlSearchNoResultRL = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchNoResultRL == null) {
        break missingId;
      }

      // The root cast assumes the top view of activity_search is a RelativeLayout.
      return new ActivitySearchBinding((RelativeLayout) rootView, editSearchKeyWord, imgSearchBack,
          imgSearchClear, imgSearchIcon, imgSearchOops, binding_includeSearchRetry,
          progressBarSearchLoad, recyclerViewKeyword, recyclerViewResult, rlSearchNoResultRL);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
