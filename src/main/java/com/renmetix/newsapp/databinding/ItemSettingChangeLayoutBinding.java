/*
 * Gives final, typed access to the RelativeLayout root of item_setting_change_layout and seven
 * children: two images, two inner RelativeLayouts and three text views. Both inflate overloads end
 * in bind. bind looks the seven up in a fixed order and builds the binding only when all are
 * found, otherwise it throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemSettingChangeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final ImageView imgDefault;

  /**
   * A RelativeLayout child looked up by id, distinct from the root.
   */
  @NonNull
  public final RelativeLayout layoutBig;

  @NonNull
  public final RelativeLayout layoutDefault;

  /**
   * Found through R.id.title, the same id item_setting_arrow uses; each lookup searches only
   * within its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvDefault;

  public ItemSettingChangeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBig, @NonNull ImageView imgDefault,
      @NonNull RelativeLayout layoutBig, @NonNull RelativeLayout layoutDefault,
      @NonNull TextView title, @NonNull TextView tvBig, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.imgBig = imgBig;
    this.imgDefault = imgDefault;
    this.layoutBig = layoutBig;
    this.layoutDefault = layoutDefault;
    this.title = title;
    this.tvBig = tvBig;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and adding to parent happens only in the step below.
    View root = inflater.inflate(R.layout.item_setting_change_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChangeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks out with id set to it. For example, if the images exist but
    // layoutBig does not, id is R.id.layoutBig and the four lookups after it never run.
    missingId: {
      id = R.id.imgBig;
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

      id = R.id.imgDefault;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.layoutBig;
      RelativeLayout layoutBig = ViewBindings.findChildViewById(rootView, id);
      if (layoutBig == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      RelativeLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBig;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, or the cast throws ClassCastException.
      return new ItemSettingChangeLayoutBinding((RelativeLayout) rootView, imgBig, imgDefault,
          layoutBig, layoutDefault, title, tvBig, tvDefault);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
