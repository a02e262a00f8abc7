/*
 * Caches the views of the activity_broke layout: two buttons, a NestedScrollView, a progress bar,
 * a SafeRecyclerView, a retry include and a member toolbar include. inflate creates the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind finds every required child
 * by ID, binds the two includes through their own bind methods, and throws a NullPointerException
 * with the resource name of the first ID it cannot find.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

public final class ActivityBrokeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button editMemberInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SafeRecyclerView recyclerView;

  @NonNull
  public final RetryLayoutBinding retryLayout;

  /**
   * The toolbar include is wrapped in a MemberToolbarBinding, not a plain view, so its inner
   * controls are reached through this object.
   */
  @NonNull
  public final MemberToolbarBinding toolbar;

  public ActivityBrokeBinding(@NonNull RelativeLayout rootView, @NonNull Button editMemberInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button nextStep,
      @NonNull ProgressBar progressBar, @NonNull SafeRecyclerView recyclerView,
      @NonNull RetryLayoutBinding retryLayout, @NonNull MemberToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editMemberInfo = editMemberInfo;
    this.nestedScrollView = nestedScrollView;
    this.nextStep = nextStep;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryLayout = retryLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout captured by bind.
    return rootView;
  }

  @NonNull
  public static ActivityBrokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens in the branch below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_broke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrokeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If nextStep and toolbar were both
    // absent, the message would name nextStep because it is checked first.
    missingId: {
      id = R.id.editMemberInfo;
      Button editMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (editMemberInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nextStep;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SafeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // Binding the include immediately means that an error inside the retry layout surfaces
      // before the toolbar lookup runs.
      RetryLayoutBinding binding_retryLayout = RetryLayoutBinding.bind(retryLayout);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // MemberToolbarBinding.bind receives the included root view and resolves that layout's own
      // children.
      MemberToolbarBinding binding_toolbar = MemberToolbarBinding.bind(toolbar);

      // Argument order must follow the constructor. The two Button parameters share a type, so
      // swapping editMemberInfo and nextStep would compile and silently wire the wrong buttons.
      return new ActivityBrokeBinding((RelativeLayout) rootView, editMemberInfo, nestedScrollView,
          nextStep, progressBar, recyclerView, binding_retryLayout, binding_toolbar);
    }
    // getResourceName converts the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
