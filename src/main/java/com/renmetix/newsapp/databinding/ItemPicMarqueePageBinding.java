/*
 * Binds item_pic_marquee_page, a LinearLayout root with a TabLayout and a ViewPager2. bind looks
 * up both children by id and throws if either is missing, and both inflate overloads finish by
 * calling bind.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;

public final class ItemPicMarqueePageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tlMarqueeTab;

  @NonNull
  public final ViewPager2 vpNewsListMarquee;

  public ItemPicMarqueePageBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlMarqueeTab, @NonNull ViewPager2 vpNewsListMarquee) {
    this.rootView = rootView;
    this.tlMarqueeTab = tlMarqueeTab;
    this.vpNewsListMarquee = vpNewsListMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicMarqueePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicMarqueePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that only the attachToParent check below adds it to
    // parent.
    View root = inflater.inflate(R.layout.item_pic_marquee_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicMarqueePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The tab layout is checked before the pager, so if both are missing only tlMarqueeTab is
    // reported, since id keeps the first failed lookup.
    missingId: {
      id = R.id.tlMarqueeTab;
      TabLayout tlMarqueeTab = ViewBindings.findChildViewById(rootView, id);
      if (tlMarqueeTab == null) {
        break missingId;
      }

      id = R.id.vpNewsListMarquee;
      ViewPager2 vpNewsListMarquee = ViewBindings.findChildViewById(rootView, id);
      if (vpNewsListMarquee == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemPicMarqueePageBinding((LinearLayout) rootView, tlMarqueeTab,
          vpNewsListMarquee);
    }
    // Builds the message from the resource name of id, the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
