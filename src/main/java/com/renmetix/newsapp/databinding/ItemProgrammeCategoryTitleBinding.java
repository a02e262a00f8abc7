/*
 * Binds item_programme_category_title, a ConstraintLayout root with an icon, a GifImageView and a
 * title text. Two paths build the binding. The two-argument inflate inflates the layout and checks
 * children itself, and it also requires a programmeMain child that it does not store. The
 * three-argument inflate and bind check only the three stored children, so a layout without
 * programmeMain passes bind but fails the two-argument inflate.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemProgrammeCategoryTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProgrammeIcon;

  /**
   * The view with this id must be a GifImageView for the assignments in bind and inflate to
   * succeed.
   */
  @NonNull
  public final GifImageView imgProgrammeLiveIcon;

  @NonNull
  public final TextView tvProgrammeCategoryTitle;

  public ItemProgrammeCategoryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProgrammeIcon, @NonNull GifImageView imgProgrammeLiveIcon,
      @NonNull TextView tvProgrammeCategoryTitle) {
    this.rootView = rootView;
    this.imgProgrammeIcon = imgProgrammeIcon;
    this.imgProgrammeLiveIcon = imgProgrammeLiveIcon;
    this.tvProgrammeCategoryTitle = tvProgrammeCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProgrammeCategoryTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.item_programme_category_title, parent, false);
    int id;
    // A failed lookup leaves this block with id set to that lookup, for example R.id.programmeMain
    // if only that view is missing.
    missingId: {
      id = R.id.imgProgrammeIcon;
      ImageView imgProgrammeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProgrammeIcon == null) {
        break missingId;
      }

      id = R.id.imgProgrammeLiveIcon;
      GifImageView imgProgrammeLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProgrammeLiveIcon == null) {
        break missingId;
      }

      // This view is checked only for presence; its value is not passed to the constructor.
      id = R.id.programmeMain;
      ConstraintLayout programmeMain = ViewBindings.findChildViewById(rootView, id);
      if (programmeMain == null) {
        break missingId;
      }

      id = R.id.tvProgrammeCategoryTitle;
      TextView tvProgrammeCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeCategoryTitle == null) {
        break missingId;
      }

      return new ItemProgrammeCategoryTitleBinding((ConstraintLayout) rootView, imgProgrammeIcon,
          imgProgrammeLiveIcon, tvProgrammeCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemProgrammeCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload, not the two-argument one, so programmeMain is not
    // required on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammeCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the two-argument overload, this one can attach the view afterwards.
    View root = inflater.inflate(R.layout.item_programme_category_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammeCategoryTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Three lookups run in order, and the first null breaks out with id naming that view.
    missingId: {
      id = R.id.imgProgrammeIcon;
      ImageView imgProgrammeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProgrammeIcon == null) {
        break missingId;
      }

      id = R.id.imgProgrammeLiveIcon;
      GifImageView imgProgrammeLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgProgrammeLiveIcon == null) {
        break missingId;
      }

      id = R.id.tvProgrammeCategoryTitle;
      TextView tvProgrammeCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeCategoryTitle == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, or the cast throws.
      return new ItemProgrammeCategoryTitleBinding((ConstraintLayout) rootView, imgProgrammeIcon,
          imgProgrammeLiveIcon, tvProgrammeCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
