/*
 * Binds the item_award_date layout's single TextView and its ConstraintLayout root through inflate
 * overloads that end in bind, which throws a NullPointerException naming the id if the text view
 * is missing.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

/**
 * Holds the root and one text view, both set once.
 */
public final class ItemAwardDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView awardDate;

  /**
   * Stores both arguments without checks; bind passes only a found view.
   */
  public ItemAwardDateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView awardDate) {
    this.rootView = rootView;
    this.awardDate = awardDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static ItemAwardDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemAwardDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_award_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the given view to ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static ItemAwardDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.awardDate;
      TextView awardDate = ViewBindings.findChildViewById(rootView, id);
      if (awardDate == null) {
        break missingId;
      }

      return new ItemAwardDateBinding((ConstraintLayout) rootView, awardDate);
    }
    // Example: with no date text view, the message ends with the resource name of R.id.awardDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
