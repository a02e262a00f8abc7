/*
 * Binds item_search_key_word, a RelativeLayout root with two images, a text view and a plain View.
 * inflate builds the tree, and bind resolves the four children in order and throws on the first
 * missing one. A binding returned by bind or inflate therefore has no null fields.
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

public final class ItemSearchKeyWordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgKeyWordDeleteIcon;

  @NonNull
  public final ImageView imgKeyWordSearchIcon;

  @NonNull
  public final TextView tvKeyWordName;

  /**
   * Held as a plain View, so any view type with id viewKeyWorldLine satisfies bind.
   */
  @NonNull
  public final View viewKeyWorldLine;

  public ItemSearchKeyWordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgKeyWordDeleteIcon, @NonNull ImageView imgKeyWordSearchIcon,
      @NonNull TextView tvKeyWordName, @NonNull View viewKeyWorldLine) {
    this.rootView = rootView;
    this.imgKeyWordDeleteIcon = imgKeyWordDeleteIcon;
    this.imgKeyWordSearchIcon = imgKeyWordSearchIcon;
    this.tvKeyWordName = tvKeyWordName;
    this.viewKeyWorldLine = viewKeyWorldLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchKeyWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchKeyWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_search_key_word, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchKeyWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a null lookup the code leaves this block with id naming that view, for example
    // R.id.tvKeyWordName if both icons exist but the text view does not.
    missingId: {
      id = R.id.imgKeyWordDeleteIcon;
      ImageView imgKeyWordDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyWordDeleteIcon == null) {
        break missingId;
      }

      id = R.id.imgKeyWordSearchIcon;
      ImageView imgKeyWordSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyWordSearchIcon == null) {
        break missingId;
      }

      id = R.id.tvKeyWordName;
      TextView tvKeyWordName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWordName == null) {
        break missingId;
      }

      id = R.id.viewKeyWorldLine;
      View viewKeyWorldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyWorldLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemSearchKeyWordBinding((RelativeLayout) rootView, imgKeyWordDeleteIcon,
          imgKeyWordSearchIcon, tvKeyWordName, viewKeyWorldLine);
    }
    // Turns the failing id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
