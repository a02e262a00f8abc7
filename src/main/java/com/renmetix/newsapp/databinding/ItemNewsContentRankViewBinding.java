/*
 * Binds the item_news_content_rank_view layout to a holder of its ConstraintLayout root and the
 * SafeRecyclerView found under it. The inflate overloads inflate detached, attach when asked and
 * hand the root to bind. bind resolves the recycler view by id and returns the holder. If the
 * recycler view is missing, bind throws a NullPointerException carrying the id's resource name.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

public final class ItemNewsContentRankViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id under the root; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final SafeRecyclerView recyclerRankPopularView;

  public ItemNewsContentRankViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SafeRecyclerView recyclerRankPopularView) {
    this.rootView = rootView;
    this.recyclerRankPopularView = recyclerRankPopularView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentRankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentRankViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so bind gets the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_news_content_rank_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentRankViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id only ever takes one value here, so a break always names recyclerRankPopularView.
    missingId: {
      id = R.id.recyclerRankPopularView;
      SafeRecyclerView recyclerRankPopularView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRankPopularView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNewsContentRankViewBinding((ConstraintLayout) rootView,
          recyclerRankPopularView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
