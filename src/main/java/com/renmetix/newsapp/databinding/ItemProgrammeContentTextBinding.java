/*
 * Gives typed access to three text views inside the RelativeLayout root of
 * item_programme_content_text. inflate produces the view tree, and bind resolves
 * tvProgrammeContentOnlineTime, tvProgrammeContentText and tvProgrammeContentTitle in that order.
 * It throws on the first one it cannot find.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class ItemProgrammeContentTextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvProgrammeContentOnlineTime;

  @NonNull
  public final TextView tvProgrammeContentText;

  @NonNull
  public final TextView tvProgrammeContentTitle;

  /**
   * All four views are required, and bind passes only non-null lookups here.
   */
  public ItemProgrammeContentTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProgrammeContentOnlineTime,
      @NonNull TextView tvProgrammeContentText,
      @NonNull TextView tvProgrammeContentTitle) {
    this.rootView = rootView;
    this.tvProgrammeContentOnlineTime = tvProgrammeContentOnlineTime;
    this.tvProgrammeContentText = tvProgrammeContentText;
    this.tvProgrammeContentTitle = tvProgrammeContentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgrammeContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgrammeContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_programme_content_text, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgrammeContentTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out skips the return while id keeps the failing lookup, for example
    // R.id.tvProgrammeContentText if the first text view exists and the second does not.
    missingId: {
      id = R.id.tvProgrammeContentOnlineTime;
      TextView tvProgrammeContentOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeContentOnlineTime == null) {
        break missingId;
      }

      id = R.id.tvProgrammeContentText;
      TextView tvProgrammeContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeContentText == null) {
        break missingId;
      }

      id = R.id.tvProgrammeContentTitle;
      TextView tvProgrammeContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeContentTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemProgrammeContentTextBinding((RelativeLayout) rootView,
          tvProgrammeContentOnlineTime, tvProgrammeContentText, tvProgrammeContentTitle);
    }
    // Resolves the id to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
