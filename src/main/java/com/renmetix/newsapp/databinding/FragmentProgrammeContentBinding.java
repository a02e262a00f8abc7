/*
 * Binds fragment_programme_content, which holds two includes, a progress bar and a list, into
 * final fields. Each include is wrapped in its own nested binding: one from
 * ToolbarProgrammeContentBinding and one from RetryLayoutBinding. Both inflate overloads inflate
 * detached, attach on request, and pass the root to bind. bind resolves the four ids in order and
 * throws a NullPointerException naming the first missing one.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Holds view references and nested bindings only, each set once.
 */
public final class FragmentProgrammeContentBinding implements ViewBinding {
  /**
   * Layout top element; bind casts it to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the toolbar include; that include's views are reached through it.
   */
  @NonNull
  public final ToolbarProgrammeContentBinding includeProgrammeContentLayout;

  @NonNull
  public final RetryLayoutBinding includeProgrammeContentRetry;

  @NonNull
  public final ProgressBar progressBarProgrammeContentLoad;

  @NonNull
  public final SafeRecyclerView recyclerProgrammeContent;

  /**
   * Assigns without checks; bind passes only non-null values.
   */
  public FragmentProgrammeContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarProgrammeContentBinding includeProgrammeContentLayout,
      @NonNull RetryLayoutBinding includeProgrammeContentRetry,
      @NonNull ProgressBar progressBarProgrammeContentLoad,
      @NonNull SafeRecyclerView recyclerProgrammeContent) {
    this.rootView = rootView;
    this.includeProgrammeContentLayout = includeProgrammeContentLayout;
    this.includeProgrammeContentRetry = includeProgrammeContentRetry;
    this.progressBarProgrammeContentLoad = progressBarProgrammeContentLoad;
    this.recyclerProgrammeContent = recyclerProgrammeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentProgrammeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls addView only when attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static FragmentProgrammeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_programme_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads views from a tree inflated from this layout without changing it.
   */
  @NonNull
  public static FragmentProgrammeContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break keeps the missing view's id for the message.
    missingId: {
      id = R.id.includeProgrammeContentLayout;
      View includeProgrammeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeProgrammeContentLayout == null) {
        break missingId;
      }
      // Only the include root is checked here; the toolbar binding's own bind resolves its
      // children.
      ToolbarProgrammeContentBinding binding_includeProgrammeContentLayout =
          ToolbarProgrammeContentBinding.bind(includeProgrammeContentLayout);

      id = R.id.includeProgrammeContentRetry;
      View includeProgrammeContentRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeProgrammeContentRetry == null) {
        break missingId;
      }
      // The retry include is handled the same way, through RetryLayoutBinding.bind.
      RetryLayoutBinding binding_includeProgrammeContentRetry =
          RetryLayoutBinding.bind(includeProgrammeContentRetry);

      id = R.id.progressBarProgrammeContentLoad;
      ProgressBar progressBarProgrammeContentLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProgrammeContentLoad == null) {
        break missingId;
      }

      id = R.id.recyclerProgrammeContent;
      SafeRecyclerView recyclerProgrammeContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProgrammeContent == null) {
        break missingId;
      }

      // Runs only once all four lookups have succeeded.
      return new FragmentProgrammeContentBinding((RelativeLayout) rootView,
          binding_includeProgrammeContentLayout, binding_includeProgrammeContentRetry,
          progressBarProgrammeContentLoad, recyclerProgrammeContent);
    }
    // Example: with the list missing, id stays R.id.recyclerProgrammeContent, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
