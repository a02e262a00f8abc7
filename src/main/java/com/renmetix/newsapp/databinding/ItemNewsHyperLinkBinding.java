/*
 * Binds the item_news_hyper_link layout: a RelativeLayout root and the tvNewsHyperText TextView
 * inside it. Both inflate overloads produce a detached root, attach it on request and call bind.
 * bind finds the TextView by id and returns a holder with both fields set. Otherwise it throws a
 * NullPointerException carrying the id's resource name.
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

public final class ItemNewsHyperLinkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Only the view is resolved here; no text or link handling is set in this class.
   */
  @NonNull
  public final TextView tvNewsHyperText;

  public ItemNewsHyperLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNewsHyperText) {
    this.rootView = rootView;
    this.tvNewsHyperText = tvNewsHyperText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHyperLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHyperLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root; attachToParent true needs a non-null
    // parent for addView below.
    View root = inflater.inflate(R.layout.item_news_hyper_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHyperLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one id is tried, so a break names tvNewsHyperText.
    missingId: {
      id = R.id.tvNewsHyperText;
      TextView tvNewsHyperText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsHyperText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemNewsHyperLinkBinding((RelativeLayout) rootView, tvNewsHyperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
