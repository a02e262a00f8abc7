/*
 * Binds item_project_carousel_page, a LinearLayout root with two images, a TabLayout, a text view
 * and a ViewPager2. inflate hands the new root to bind. bind checks the five children in
 * declaration order and throws with the first missing id, so a returned binding has every field
 * populated.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;

public final class ItemProjectCarouselPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgProjectPageIcon;

  @NonNull
  public final ImageView imgProjectRightArrow;

  /**
   * Must be a TabLayout in the layout, since bind assigns its lookup result to this type.
   */
  @NonNull
  public final TabLayout tlProjectPageTab;

  @NonNull
  public final TextView tvProjectPageMore;

  /**
   * Must be a ViewPager2 for the same reason.
   */
  @NonNull
  public final ViewPager2 vpProjectPage;

  public ItemProjectCarouselPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProjectPageIcon, @NonNull ImageView imgProjectRightArrow,
      @NonNull TabLayout tlProjectPageTab, @NonNull TextView tvProjectPageMore,
      @NonNull ViewPager2 vpProjectPage) {
    this.rootView = rootView;
    this.imgProjectPageIcon = imgProjectPageIcon;
    this.imgProjectRightArrow = imgProjectRightArrow;
    this.tlProjectPageTab = tlProjectPageTab;
    this.tvProjectPageMore = tvProjectPageMore;
    this.vpProjectPage = vpProjectPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectCarouselPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectCarouselPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view is added only by the explicit step below.
    View root = inflater.inflate(R.layout.item_project_carousel_page, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectCarouselPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks here with id naming it. If the tab layout and the pager are both
    // missing, id is R.id.tlProjectPageTab because that lookup comes first.
    missingId: {
      id = R.id.imgProjectPageIcon;
      ImageView imgProjectPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProjectPageIcon == null) {
        break missingId;
      }

      id = R.id.imgProjectRightArrow;
      ImageView imgProjectRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgProjectRightArrow == null) {
        break missingId;
      }

      id = R.id.tlProjectPageTab;
      TabLayout tlProjectPageTab = ViewBindings.findChildViewById(rootView, id);
      if (tlProjectPageTab == null) {
        break missingId;
      }

      id = R.id.tvProjectPageMore;
      TextView tvProjectPageMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectPageMore == null) {
        break missingId;
      }

      id = R.id.vpProjectPage;
      ViewPager2 vpProjectPage = ViewBindings.findChildViewById(rootView, id);
      if (vpProjectPage == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new ItemProjectCarouselPageBinding((LinearLayout) rootView, imgProjectPageIcon,
          imgProjectRightArrow, tlProjectPageTab, tvProjectPageMore, vpProjectPage);
    }
    // The message carries only the first missing name, not every absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
