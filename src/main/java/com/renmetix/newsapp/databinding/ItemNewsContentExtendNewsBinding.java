/*
 * Binds the item_news_content_extend_news layout, whose ConstraintLayout root contains an included
 * view that is itself wrapped in an ItemNewsListBinding. bind finds the included view by id and
 * hands it to ItemNewsListBinding.bind. The nested holder is therefore built before the outer one,
 * and any exception from it propagates out of this bind. The inflate overloads inflate detached,
 * attach on request and call bind.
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

public final class ItemNewsContentExtendNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested holder for the view with id include rather than a view itself; its fields reach the
   * included layout's children.
   */
  @NonNull
  public final ItemNewsListBinding include;

  public ItemNewsContentExtendNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemNewsListBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentExtendNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentExtendNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_content_extend_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentExtendNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.include;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the outer holder is created, so an exception here leaves no partly built outer
      // holder.
      ItemNewsListBinding binding_include = ItemNewsListBinding.bind(include);

      return new ItemNewsContentExtendNewsBinding((ConstraintLayout) rootView, binding_include);
    }
    // Covers only a missing include view; errors from the nested bind are thrown from inside that
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
