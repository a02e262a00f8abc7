/*
 * Wraps item_programme_content, a LinearLayout root holding an inner ConstraintLayout, an image
 * and a text view. inflate builds the tree, and bind finds the three children in order. It
 * produces the binding only when all three are present and throws otherwise.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemProgrammeContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ConstraintLayout child found by id, separate from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout clLiveContentItemPlayer;

  @NonNull
  public final ImageView imgLiveContentItemIvPlay;

  /**
   * Typed as a TextView, so the view with this id must be one for bind to succeed.
   */
  @NonNull
  public final TextView tbLiveContentItemTitle;

  public ItemProgrammeContentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLiveContentItemPlayer,
      @NonNull ImageView imgLiveContentItemIvPlay,
      @NonNull TextView tbLiveContentItemTitle) {
    this.rootView = rootView;
    this.clLiveContentItemPlayer = clLiveContentItemPlayer;
    this.imgLiveContentItemIvPlay = imgLiveContentItemIvPlay;
    this.tbLiveContentItemTitle = tbLiveContentItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false; attaching, if asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.item_programme_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammeContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result jumps past the return with id still set, so the message names that id; a
    // missing tbLiveContentItemTitle gives R.id.tbLiveContentItemTitle.
    missingId: {
      id = R.id.clLiveContentItemPlayer;
      ConstraintLayout clLiveContentItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clLiveContentItemPlayer == null) {
        break missingId;
      }

      id = R.id.imgLiveContentItemIvPlay;
      ImageView imgLiveContentItemIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveContentItemIvPlay == null) {
        break missingId;
      }

      id = R.id.tbLiveContentItemTitle;
      TextView tbLiveContentItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbLiveContentItemTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws if the layout root is another type.
      return new ItemProgrammeContentBinding((LinearLayout) rootView, clLiveContentItemPlayer,
          imgLiveContentItemIvPlay, tbLiveContentItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
