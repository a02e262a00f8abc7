/*
 * inflate creates the layout unattached, adds its root to the parent only when asked and passes it
 * to bind, which checks the five ids in a fixed order and either returns the filled holder or
 * throws at the first one missing.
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

/**
 * Holds the views of R.layout.dialog_track_us: the four follow-us links and the cancel button.
 */
public final class DialogTrackUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView facebookImg;

  @NonNull
  public final ImageView instagramImg;

  @NonNull
  public final ImageView webImg;

  @NonNull
  public final ImageView youtubeImg;

  private DialogTrackUsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView facebookImg, @NonNull ImageView instagramImg, @NonNull ImageView webImg,
      @NonNull ImageView youtubeImg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.facebookImg = facebookImg;
    this.instagramImg = instagramImg;
    this.webImg = webImg;
    this.youtubeImg = youtubeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and that
    // root is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_track_us, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackUsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the id just tried, skipping the
    // constructor and going to the exception below.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.facebook_img;
      ImageView facebookImg = ViewBindings.findChildViewById(rootView, id);
      if (facebookImg == null) {
        break missingId;
      }

      id = R.id.instagram_img;
      ImageView instagramImg = ViewBindings.findChildViewById(rootView, id);
      if (instagramImg == null) {
        break missingId;
      }

      id = R.id.web_img;
      ImageView webImg = ViewBindings.findChildViewById(rootView, id);
      if (webImg == null) {
        break missingId;
      }

      id = R.id.youtube_img;
      ImageView youtubeImg = ViewBindings.findChildViewById(rootView, id);
      if (youtubeImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new DialogTrackUsBinding((LinearLayout) rootView, cancel, facebookImg, instagramImg,
          webImg, youtubeImg);
    }
    // getResourceName gives the full package:type/entry name, so a missing web_img, after cancel
    // and the first two images were found, yields a message ending in id/web_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
