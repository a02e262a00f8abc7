/*
 * Binds the item_member_center_plan layout to a holder of its RelativeLayout root, a carousel
 * image view, an inner RelativeLayout and a title TextView. inflate always inflates detached,
 * attaches on request and hands the root to bind. bind looks up the three children in turn and
 * builds the holder only when each one is present. The first missing child stops the lookups and
 * produces a NullPointerException carrying that child's resource name.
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
import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView16;

public final class ItemMemberCenterPlanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VideoCarouselImageView16 memberImg;

  /**
   * Looked up by id below the root, so it is a descendant view held separately from rootView.
   */
  @NonNull
  public final RelativeLayout memberLayout;

  @NonNull
  public final TextView memberTitle;

  public ItemMemberCenterPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoCarouselImageView16 memberImg, @NonNull RelativeLayout memberLayout,
      @NonNull TextView memberTitle) {
    this.rootView = rootView;
    this.memberImg = memberImg;
    this.memberLayout = memberLayout;
    this.memberTitle = memberTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberCenterPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberCenterPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root, which bind requires; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_member_center_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves memberImg, memberLayout and memberTitle in that order; for example, if memberImg and
   * memberLayout exist but memberTitle does not, id ends as R.id.memberTitle and that name appears
   * in the exception.
   */
  @NonNull
  public static ItemMemberCenterPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.memberImg;
      VideoCarouselImageView16 memberImg = ViewBindings.findChildViewById(rootView, id);
      if (memberImg == null) {
        break missingId;
      }

      id = R.id.memberLayout;
      RelativeLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.memberTitle;
      TextView memberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberTitle == null) {
        break missingId;
      }

      return new ItemMemberCenterPlanBinding((RelativeLayout) rootView, memberImg, memberLayout,
          memberTitle);
    }
    // Reached only through a break out of the labelled block, never after the return inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
