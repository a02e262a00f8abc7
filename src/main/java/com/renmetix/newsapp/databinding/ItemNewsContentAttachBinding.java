/*
 * Binds the item_news_content_attach layout: a RelativeLayout root and the
 * tvNewsContentFamousPersonWarn TextView found under it. inflate creates the root detached,
 * attaches it only when asked and passes it to bind. bind returns a holder only when the TextView
 * is present. Otherwise it throws a NullPointerException with that id's resource name.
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

public final class ItemNewsContentAttachBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set only after a successful lookup in bind, so it is never null in factory-built holders.
   */
  @NonNull
  public final TextView tvNewsContentFamousPersonWarn;

  public ItemNewsContentAttachBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNewsContentFamousPersonWarn) {
    this.rootView = rootView;
    this.tvNewsContentFamousPersonWarn = tvNewsContentFamousPersonWarn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsContentAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout attributes on the inflated root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsContentAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here; with true it would return the parent, and bind would
    // search the parent's subtree instead.
    View root = inflater.inflate(R.layout.item_news_content_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsContentAttachBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is a single lookup, so a break always reports tvNewsContentFamousPersonWarn.
    missingId: {
      id = R.id.tvNewsContentFamousPersonWarn;
      TextView tvNewsContentFamousPersonWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContentFamousPersonWarn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemNewsContentAttachBinding((RelativeLayout) rootView,
          tvNewsContentFamousPersonWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
