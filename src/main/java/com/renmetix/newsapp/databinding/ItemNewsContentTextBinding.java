/*
 * Holds the item_news_content_text layout's RelativeLayout root and the tvNewsContentText TextView
 * under it. The inflate overloads produce a detached root, add it to the parent only on request,
 * and call bind. bind looks up the TextView by id. It either returns a filled holder or throws a
 * NullPointerException naming that id.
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

public final class ItemNewsContentTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set only after a successful lookup.
   */
  @NonNull
  public final TextView tvNewsContentText;

  public ItemNewsContentTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNewsContentText) {
    this.rootView = rootView;
    this.tvNewsContentText = tvNewsContentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; the view joins it only through
    // addView below.
    View root = inflater.inflate(R.layout.item_news_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break here can only come from the single lookup.
    missingId: {
      id = R.id.tvNewsContentText;
      TextView tvNewsContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContentText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemNewsContentTextBinding((RelativeLayout) rootView, tvNewsContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
