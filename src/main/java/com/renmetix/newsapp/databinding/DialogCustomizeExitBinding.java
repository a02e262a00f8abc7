/*
 * Binds dialog_customize_exit. bind finds two Buttons, a ProportionImageView, a contentLayout
 * RelativeLayout and a title TextView under the RelativeLayout root, in that order, and stores
 * them all in public fields. The first ID not found raises a NullPointerException naming it, so a
 * returned binding has every field set.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.ProportionImageView;

public final class DialogCustomizeExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogExitLeave;

  @NonNull
  public final Button btnDialogExitSeeMore;

  @NonNull
  public final ProportionImageView imgDialogExitItemIV;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView title;

  /**
   * The two Button parameters share a type, so swapping them compiles but exchanges the views held
   * by the leave and see-more fields.
   */
  public DialogCustomizeExitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogExitLeave, @NonNull Button btnDialogExitSeeMore,
      @NonNull ProportionImageView imgDialogExitItemIV, @NonNull RelativeLayout contentLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDialogExitLeave = btnDialogExitLeave;
    this.btnDialogExitSeeMore = btnDialogExitSeeMore;
    this.imgDialogExitItemIV = imgDialogExitItemIV;
    this.contentLayout = contentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomizeExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomizeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent shapes LayoutParams only.
    View root = inflater.inflate(R.layout.dialog_customize_exit, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomizeExitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if btnDialogExitSeeMore is missing, only btnDialogExitLeave has resolved, the
    // message names btnDialogExitSeeMore, and the later three are never searched.
    missingId: {
      id = R.id.btnDialogExitLeave;
      Button btnDialogExitLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogExitLeave == null) {
        break missingId;
      }

      id = R.id.btnDialogExitSeeMore;
      Button btnDialogExitSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogExitSeeMore == null) {
        break missingId;
      }

      id = R.id.imgDialogExitItemIV;
      // The view must be a ProportionImageView or a subclass; a plain ImageView under this ID
      // fails with ClassCastException.
      ProportionImageView imgDialogExitItemIV = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogExitItemIV == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // Found by ID among the root's descendants; the root itself cannot satisfy this lookup.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout.
      return new DialogCustomizeExitBinding((RelativeLayout) rootView, btnDialogExitLeave,
          btnDialogExitSeeMore, imgDialogExitItemIV, contentLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
