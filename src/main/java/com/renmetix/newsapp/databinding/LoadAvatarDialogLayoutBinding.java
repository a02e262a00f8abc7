/*
 * Binds the single confirm text under a LinearLayout root: inflate creates the layout unattached,
 * adds it to the parent when asked and passes it to bind, which returns the holder only if that
 * one id is found and throws otherwise.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

/**
 * Holds the views of R.layout.load_avatar_dialog_layout, the avatar upload message with its
 * confirm button.
 */
public final class LoadAvatarDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comfirm;

  private LoadAvatarDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comfirm) {
    this.rootView = rootView;
    this.comfirm = comfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadAvatarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadAvatarDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself, which bind expects; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.load_avatar_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadAvatarDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id checked, so it is also the id named whenever the exception below is thrown.
      id = R.id.comfirm;
      TextView comfirm = ViewBindings.findChildViewById(rootView, id);
      if (comfirm == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout fails this cast.
      return new LoadAvatarDialogLayoutBinding((LinearLayout) rootView, comfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
