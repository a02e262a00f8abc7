/*
 * Binds the activity_photo_content layout: a RelativeLayout root with two ImageViews, two
 * TextViews and a ViewPager2. inflate creates the root and optionally attaches it, then calls
 * bind. bind resolves the five children in a fixed order and builds the binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.viewpager2.widget.ViewPager2;

import com.renmetix.newsapp.R;

/**
 * @noinspection ALL
 */
public final class ActivityPhotoContentBinding implements ViewBinding {
  /**
   * The field is private, so the root is reachable only through getRoot, while the child views are
   * public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgImgPhotoContentShareIV;

  @NonNull
  public final ImageView imgPhotoContentCloseIV;

  @NonNull
  public final TextView pagerDescribe;

  @NonNull
  public final TextView tvImgPhotoContentPagerTV;

  @NonNull
  public final ViewPager2 vpPhotoContent;

  /**
   * Both the ImageView pair and the TextView pair share types, so bind's arguments must keep this
   * order to land in the right fields.
   */
  public ActivityPhotoContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgImgPhotoContentShareIV,
      @NonNull ImageView imgPhotoContentCloseIV, @NonNull TextView pagerDescribe,
      @NonNull TextView tvImgPhotoContentPagerTV, @NonNull ViewPager2 vpPhotoContent) {
    this.rootView = rootView;
    this.imgImgPhotoContentShareIV = imgImgPhotoContentShareIV;
    this.imgPhotoContentCloseIV = imgPhotoContentCloseIV;
    this.pagerDescribe = pagerDescribe;
    this.tvImgPhotoContentPagerTV = tvImgPhotoContentPagerTV;
    this.vpPhotoContent = vpPhotoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience overload inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it below when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_photo_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run share icon, close icon, description, counter text, then pager. If both the
    // description and the pager were missing, the message would name pagerDescribe, because it is
    // checked first.
    missingId: {
      id = R.id.imgImgPhotoContentShareIV;
      ImageView imgImgPhotoContentShareIV = ViewBindings.findChildViewById(rootView, id);
      if (imgImgPhotoContentShareIV == null) {
        break missingId;
      }

      id = R.id.imgPhotoContentCloseIV;
      ImageView imgPhotoContentCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoContentCloseIV == null) {
        break missingId;
      }

      id = R.id.pagerDescribe;
      TextView pagerDescribe = ViewBindings.findChildViewById(rootView, id);
      if (pagerDescribe == null) {
        break missingId;
      }

      id = R.id.tvImgPhotoContentPagerTV;
      TextView tvImgPhotoContentPagerTV = ViewBindings.findChildViewById(rootView, id);
      if (tvImgPhotoContentPagerTV == null) {
        break missingId;
      }

      id = R.id.vpPhotoContent;
      ViewPager2 vpPhotoContent = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotoContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new ActivityPhotoContentBinding((RelativeLayout) rootView, imgImgPhotoContentShareIV,
          imgPhotoContentCloseIV, pagerDescribe, tvImgPhotoContentPagerTV, vpPhotoContent);
    }
    // Only a break reaches here, so id holds the unresolved child and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
