/*
 * Binds the item_news_guideline layout: a RelativeLayout root and the tvGuidelineText TextView
 * inside it. The inflate overloads inflate detached, attach when asked, and hand the root to bind.
 * bind finds the TextView by id and returns a holder with both fields set. Otherwise it throws a
 * NullPointerException with the id's resource name.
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

public final class ItemNewsGuidelineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set only once the lookup in bind succeeds.
   */
  @NonNull
  public final TextView tvGuidelineText;

  public ItemNewsGuidelineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGuidelineText) {
    this.rootView = rootView;
    this.tvGuidelineText = tvGuidelineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the result the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_news_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsGuidelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one id is tried, so a break names tvGuidelineText.
    missingId: {
      id = R.id.tvGuidelineText;
      TextView tvGuidelineText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelineText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemNewsGuidelineBinding((RelativeLayout) rootView, tvGuidelineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
