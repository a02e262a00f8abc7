/*
 * Holds the item_news_guideline_title layout's RelativeLayout root and the tvGuidelineTitleText
 * TextView found below it. The inflate overloads inflate detached, add the root to a parent only
 * when asked, then call bind. bind resolves the TextView by id and builds the holder. When the
 * view is absent it throws a NullPointerException naming the id, so no holder carries a null
 * field.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemNewsGuidelineTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by id under the root in bind.
   */
  @NonNull
  public final TextView tvGuidelineTitleText;

  public ItemNewsGuidelineTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGuidelineTitleText) {
    this.rootView = rootView;
    this.tvGuidelineTitleText = tvGuidelineTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsGuidelineTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsGuidelineTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_guideline_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsGuidelineTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is a single lookup, so any break reports tvGuidelineTitleText.
    missingId: {
      id = R.id.tvGuidelineTitleText;
      TextView tvGuidelineTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelineTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemNewsGuidelineTitleBinding((RelativeLayout) rootView, tvGuidelineTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
