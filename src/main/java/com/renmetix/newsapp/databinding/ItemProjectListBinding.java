/*
 * Gives final, typed access to the LinearLayout root of item_project_list and six of its children:
 * three images, a SafeRecyclerView and two text views. Both inflate overloads end in bind, which
 * looks up the children one after another and builds the instance only when all six are found. The
 * first lookup that comes back null stops the sequence and turns into an exception naming that id.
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
import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.custom.imageView.VideoCarouselImageView8;

public final class ItemProjectListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgProjectListIcon;

  /**
   * Must be a VideoCarouselImageView8 in the layout, or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final VideoCarouselImageView8 imgProjectListPic;

  @NonNull
  public final ImageView imgProjectListRightArrow;

  /**
   * Must be a SafeRecyclerView in the layout for the same reason.
   */
  @NonNull
  public final SafeRecyclerView recyclerProjectList;

  @NonNull
  public final TextView tvProjectListMore;

  @NonNull
  public final TextView tvProjectListTitle;

  public ItemProjectListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProjectListIcon, @NonNull VideoCarouselImageView8 imgProjectListPic,
      @NonNull ImageView imgProjectListRightArrow, @NonNull SafeRecyclerView recyclerProjectList,
      @NonNull TextView tvProjectListMore, @NonNull TextView tvProjectListTitle) {
    this.rootView = rootView;
    this.imgProjectListIcon = imgProjectListIcon;
    this.imgProjectListPic = imgProjectListPic;
    this.imgProjectListRightArrow = imgProjectListRightArrow;
    this.recyclerProjectList = recyclerProjectList;
    this.tvProjectListMore = tvProjectListMore;
    this.tvProjectListTitle = tvProjectListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; the view is added below only when
    // asked.
    View root = inflater.inflate(R.layout.item_project_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in order, and a missing one breaks out with id set to it. For example, id is
    // R.id.recyclerProjectList when the three images exist but the recycler view does not, and the
    // two text views are then never looked up.
    missingId: {
      id = R.id.imgProjectListIcon;
      ImageView imgProjectListIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProjectListIcon == null) {
        break missingId;
      }

      id = R.id.imgProjectListPic;
      VideoCarouselImageView8 imgProjectListPic = ViewBindings.findChildViewById(rootView, id);
      if (imgProjectListPic == null) {
        break missingId;
      }

      id = R.id.imgProjectListRightArrow;
      ImageView imgProjectListRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgProjectListRightArrow == null) {
        break missingId;
      }

      id = R.id.recyclerProjectList;
      SafeRecyclerView recyclerProjectList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProjectList == null) {
        break missingId;
      }

      id = R.id.tvProjectListMore;
      TextView tvProjectListMore = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectListMore == null) {
        break missingId;
      }

      id = R.id.tvProjectListTitle;
      TextView tvProjectListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectListTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a different root type throws ClassCastException.
      return new ItemProjectListBinding((LinearLayout) rootView, imgProjectListIcon,
          imgProjectListPic, imgProjectListRightArrow, recyclerProjectList, tvProjectListMore,
          tvProjectListTitle);
    }
    // Converts the remembered id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
