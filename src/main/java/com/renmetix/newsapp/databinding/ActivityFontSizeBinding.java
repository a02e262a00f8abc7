/*
 * Binds the activity_font_size layout, a LinearLayout root holding ten TextViews, an ImageView, an
 * IndicatorSeekBar and a member toolbar include. Both inflate overloads create the root and pass
 * it to bind. bind resolves twelve child IDs in a fixed order and binds the toolbar include
 * through MemberToolbarBinding. It returns a binding only when every lookup succeeds, and
 * otherwise throws a NullPointerException with the resource name of the first missing ID.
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

import me.blankm.widget.IndicatorSeekBar;

public final class ActivityFontSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exampleDetailContent;

  @NonNull
  public final TextView exampleDetailDate;

  @NonNull
  public final TextView exampleDetailTitle;

  @NonNull
  public final TextView exampleListSubTitle;

  @NonNull
  public final TextView exampleListTitle;

  @NonNull
  public final ImageView liveImg;

  /**
   * IndicatorSeekBar comes from an imported widget library; this binding only holds the reference
   * and sets nothing on it.
   */
  @NonNull
  public final IndicatorSeekBar seekBar;

  /**
   * textView through textView4 are four fields of the same type, distinguished only by their IDs
   * and their positions in the constructor.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final MemberToolbarBinding toolbar;

  /**
   * Ten of the parameters are TextViews. Passing them in a different order would compile but
   * attach, say, exampleDetailDate's view to the exampleDetailTitle field, so bind's argument list
   * must keep this order.
   */
  public ActivityFontSizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exampleDetailContent, @NonNull TextView exampleDetailDate,
      @NonNull TextView exampleDetailTitle, @NonNull TextView exampleListSubTitle,
      @NonNull TextView exampleListTitle, @NonNull ImageView liveImg,
      @NonNull IndicatorSeekBar seekBar, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull MemberToolbarBinding toolbar) {
    this.rootView = rootView;
    this.exampleDetailContent = exampleDetailContent;
    this.exampleDetailDate = exampleDetailDate;
    this.exampleDetailTitle = exampleDetailTitle;
    this.exampleListSubTitle = exampleListSubTitle;
    this.exampleListTitle = exampleListTitle;
    this.liveImg = liveImg;
    this.seekBar = seekBar;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root captured in bind.
    return rootView;
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience overload passes a null parent and false, so no addView call is made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attachment is explicit below, and a null
    // parent with attachToParent true ends in a NullPointerException.
    View root = inflater.inflate(R.layout.activity_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first miss. If seekBar and textView3 were both absent, the message would
    // name seekBar, since it is checked earlier.
    missingId: {
      id = R.id.exampleDetailContent;
      TextView exampleDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (exampleDetailContent == null) {
        break missingId;
      }

      id = R.id.exampleDetailDate;
      TextView exampleDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (exampleDetailDate == null) {
        break missingId;
      }

      id = R.id.exampleDetailTitle;
      TextView exampleDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (exampleDetailTitle == null) {
        break missingId;
      }

      id = R.id.exampleListSubTitle;
      TextView exampleListSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (exampleListSubTitle == null) {
        break missingId;
      }

      id = R.id.exampleListTitle;
      TextView exampleListTitle = ViewBindings.findChildViewById(rootView, id);
      if (exampleListTitle == null) {
        break missingId;
      }

      id = R.id.liveImg;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.seekBar;
      IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound last among the lookups, so its internal errors surface only
      // after the twelve direct children have been found.
      MemberToolbarBinding binding_toolbar = MemberToolbarBinding.bind(toolbar);

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityFontSizeBinding((LinearLayout) rootView, exampleDetailContent,
          exampleDetailDate, exampleDetailTitle, exampleListSubTitle, exampleListTitle, liveImg,
          seekBar, textView, textView2, textView3, textView4, binding_toolbar);
    }
    // getResourceName gives the readable name of the unresolved id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
