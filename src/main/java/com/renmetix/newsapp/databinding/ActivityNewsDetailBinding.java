/*
 * Binds the activity_news_detail layout, a ConstraintLayout root with one ViewPager2 child. Both
 * inflate overloads finish in bind. bind finds vpNewsDetail by ID and throws a
 * NullPointerException with that view's resource name if it is absent.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renmetix.newsapp.R;

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpNewsDetail;

  public ActivityNewsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 vpNewsDetail) {
    this.rootView = rootView;
    this.vpNewsDetail = vpNewsDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, but attachment waits for the explicit branch below.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing vpNewsDetail breaks out of the block with id still set to its ID, leading to the
    // exception below.
    missingId: {
      id = R.id.vpNewsDetail;
      ViewPager2 vpNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (vpNewsDetail == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityNewsDetailBinding((ConstraintLayout) rootView, vpNewsDetail);
    }
    // getResourceName supplies the readable ID name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
