/*
 * Holds the RelativeLayout root of the item_member_channel layout and the single TextView found
 * under it by id. The inflate overloads inflate detached, attach to the parent only when asked,
 * and pass the root to bind. bind either returns a holder with both fields set or throws a
 * NullPointerException naming the missing id.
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

public final class ItemMemberChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by id under the root in bind, and never null in a holder built by the factories.
   */
  @NonNull
  public final TextView memberChannelTitle;

  public ItemMemberChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView memberChannelTitle) {
    this.rootView = rootView;
    this.memberChannelTitle = memberChannelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a break here can only mean memberChannelTitle is absent, so the
    // message always names that id.
    missingId: {
      id = R.id.memberChannelTitle;
      TextView memberChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberChannelTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemMemberChannelBinding((RelativeLayout) rootView, memberChannelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
