/*
 * inflate creates the row unattached, adds it to the parent when asked and passes it to bind,
 * which finds row_icon and then row_title and returns the holder only when both exist, otherwise
 * throwing for the first one missing.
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

/**
 * Holds the views of R.layout.widget_setting_option_inflator, one selectable category row of the
 * widget settings: its name and the check icon of the selected row.
 */
public final class WidgetSettingOptionInflatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rowIcon;

  @NonNull
  public final TextView rowTitle;

  private WidgetSettingOptionInflatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rowIcon, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowIcon = rowIcon;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingOptionInflatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingOptionInflatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the row's own root, which bind needs; the addView below then runs only
    // when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_setting_option_inflator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingOptionInflatorBinding bind(@NonNull View rootView) {
    int id;
    // A break lands after this block with id set to the failed lookup, so a row lacking both views
    // reports row_icon, the one checked first.
    missingId: {
      id = R.id.row_icon;
      ImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast fails.
      return new WidgetSettingOptionInflatorBinding((RelativeLayout) rootView, rowIcon, rowTitle);
    }
    // getResourceName gives the full resource name, such as one ending in id/row_title when only
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
