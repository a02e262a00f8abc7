package com.renmetix.newsapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * getRoot() returns playerLayout, the same ConstraintLayout held in the playerLayout field.
 */
public final class FragmentEventVideoBinding implements ViewBinding {
  @NonNull
  public final SafeRecyclerView awardList;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final LayoutEventAwardButtonBinding layoutEventAwardButton;

  @NonNull
  public final TextView onlineTimeTV;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final TextView titleTV;

  /**
   * descriptionTV, onlineTimeTV and titleTV share a type, so a swapped call compiles but binds the
   * wrong text.
   */
  public FragmentEventVideoBinding(@NonNull SafeRecyclerView awardList,
      @NonNull TextView descriptionTV,
      @NonNull LayoutEventAwardButtonBinding layoutEventAwardButton,
      @NonNull TextView onlineTimeTV, @NonNull ConstraintLayout playerLayout,
      @NonNull TextView titleTV) {
    this.awardList = awardList;
    this.descriptionTV = descriptionTV;
    this.layoutEventAwardButton = layoutEventAwardButton;
    this.onlineTimeTV = onlineTimeTV;
    this.playerLayout = playerLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return playerLayout;
  }

}
