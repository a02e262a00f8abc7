/*
 * Binds fragment_video_content_reels, a layout with a ConstraintLayout root holding an include, a
 * list, an overlay container and an overlay view. The one-argument inflate inflates with no parent
 * and does its own lookups, reaching into the include through seven literal child ids and building
 * the nested binding directly. The three-argument inflate and bind instead check only that the
 * include exists and leave its children to ViewTeachReelsBinding.bind. Every path stops at the
 * first missing id and throws a NullPointerException that names it.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Holds view references and one nested binding, each set once in the constructor.
 */
public final class FragmentVideoContentReelsBinding implements ViewBinding {
  /**
   * Top element of the layout; every factory casts it to ConstraintLayout, unlike the
   * RelativeLayout roots of the other fragment bindings here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the include; its views are read through this object.
   */
  @NonNull
  public final ViewTeachReelsBinding includeReelsTeach;

  @NonNull
  public final SafeRecyclerView recyclerVideoContentReels;

  @NonNull
  public final RelativeLayout rlOverlayLayout;

  /**
   * Kept as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewOverlay;

  /**
   * Stores the arguments without checking them; the factories are what guarantee they are
   * non-null.
   */
  public FragmentVideoContentReelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewTeachReelsBinding includeReelsTeach,
      @NonNull SafeRecyclerView recyclerVideoContentReels,
      @NonNull RelativeLayout rlOverlayLayout, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.includeReelsTeach = includeReelsTeach;
    this.recyclerVideoContentReels = recyclerVideoContentReels;
    this.rlOverlayLayout = rlOverlayLayout;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Does not delegate to the three-argument overload; it inflates with a null parent and resolves
   * the include's children itself. A change to that include's layout must therefore be matched
   * here as well as in ViewTeachReelsBinding.
   */
  @NonNull
  public static FragmentVideoContentReelsBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_video_content_reels, null, false);
    // Any missing required view breaks out to the exception below.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the view that was absent.
    missingId: {
      id = R.id.includeReelsTeach;
      View includeReelsTeach = ViewBindings.findChildViewById(rootView, id);
      if (includeReelsTeach == null) {
        break missingId;
      }

      // The include's children are matched by literal integer ids, which must equal the ids the
      // include's layout assigns; all seven are required on this path.
      id = 2131361954;
      MaterialCardView cardTeach = ViewBindings.findChildViewById(includeReelsTeach, id);
      if (cardTeach == null) {
        break missingId;
      }

      id = 2131361977;
      ConstraintLayout clTeach = ViewBindings.findChildViewById(includeReelsTeach, id);
      if (clTeach == null) {
        break missingId;
      }

      id = 2131362240;
      ImageView imgTeachFirst = ViewBindings.findChildViewById(includeReelsTeach, id);
      if (imgTeachFirst == null) {
        break missingId;
      }

      id = 2131362323;
      ImageView imgTeachSecond = ViewBindings.findChildViewById(includeReelsTeach, id);
      if (imgTeachSecond == null) {
        break missingId;
      }

      id = 2131362324;
      ImageView imgTeachThird = ViewBindings.findChildViewById(includeReelsTeach, id);
      if (imgTeachThird == null) {
        break missingId;
      }

      id = 2131363038;
      TextView tvTeachFirst = ViewBindings.findChildViewById(includeReelsTeach, id);
      if (tvTeachFirst == null) {
        break missingId;
      }

      id = 2131363039;
      TextView tvTeachSecond = ViewBindings.findChildViewById(includeReelsTeach, id);
      if (tvTeachSecond == null) {
        break missingId;
      }
      // The nested binding is constructed directly from five of the found children, in the order
      // its constructor expects.
      ViewTeachReelsBinding binding_includeReelsTeach = new ViewTeachReelsBinding(cardTeach,
          clTeach, imgTeachFirst, imgTeachSecond, imgTeachThird);

      id = R.id.recyclerVideoContentReels;
      SafeRecyclerView recyclerVideoContentReels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideoContentReels == null) {
        break missingId;
      }

      id = R.id.rlOverlayLayout;
      RelativeLayout rlOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlOverlayLayout == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // Reached only after every lookup on this path has succeeded.
      return new FragmentVideoContentReelsBinding((ConstraintLayout) rootView,
          binding_includeReelsTeach, recyclerVideoContentReels, rlOverlayLayout, viewOverlay);
    }
    // Example: if the overlay view is absent, id holds R.id.viewOverlay and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Calls addView only when attachToParent is true, so that case requires a non-null parent.
   */
  @NonNull
  public static FragmentVideoContentReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_content_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the include only for presence, so a tree that lacks some include children fails inside
   * ViewTeachReelsBinding.bind rather than here.
   */
  @NonNull
  public static FragmentVideoContentReelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Same first-failure rule as above: lookups after a missing id are never made.
    missingId: {
      id = R.id.includeReelsTeach;
      View includeReelsTeach = ViewBindings.findChildViewById(rootView, id);
      if (includeReelsTeach == null) {
        break missingId;
      }
      ViewTeachReelsBinding binding_includeReelsTeach =
          ViewTeachReelsBinding.bind(includeReelsTeach);

      id = R.id.recyclerVideoContentReels;
      SafeRecyclerView recyclerVideoContentReels = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideoContentReels == null) {
        break missingId;
      }

      id = R.id.rlOverlayLayout;
      RelativeLayout rlOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlOverlayLayout == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new FragmentVideoContentReelsBinding((ConstraintLayout) rootView,
          binding_includeReelsTeach, recyclerVideoContentReels, rlOverlayLayout, viewOverlay);
    }
    // The message names the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
