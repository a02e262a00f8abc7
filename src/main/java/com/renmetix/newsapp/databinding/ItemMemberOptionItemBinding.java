/*
 * Gives typed access to the item_member_option_item layout: a LinearLayout root, an ImageView
 * icon, a plain View named redDot and a title TextView. Two routes build it. The two-argument
 * inflate inflates and resolves the children itself, while the other overloads inflate and pass
 * the root to bind, which does the same lookups on any given root. Both routes check icon, red_dot
 * and title in that order and throw a NullPointerException naming the first one missing.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemMemberOptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed only as View, so any widget under id red_dot satisfies the lookup.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final TextView title;

  public ItemMemberOptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull View redDot, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.redDot = redDot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Performs the same three lookups as bind on a freshly inflated root; parent may be null and is
   * never attached to.
   */
  @NonNull
  public static ItemMemberOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_member_option_item, parent, false);
    // id of the view being looked up, reported if it is missing
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view just missed.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The resource entry is red_dot while the field is redDot, and the exception reports the
      // resource name.
      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new ItemMemberOptionItemBinding((LinearLayout) rootView, icon, redDot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMemberOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The boolean argument makes this resolve to the three-argument overload, so it goes through
    // bind and not the two-argument inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if icon is found but red_dot is not, id is left as R.id.red_dot, the exception
   * names it, and title is never looked up.
   */
  @NonNull
  public static ItemMemberOptionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMemberOptionItemBinding((LinearLayout) rootView, icon, redDot, title);
    }
    // Reached only by a break, so id always holds a lookup's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
