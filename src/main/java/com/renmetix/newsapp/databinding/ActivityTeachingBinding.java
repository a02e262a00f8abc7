/*
 * Binds activity_teaching, whose RelativeLayout root must contain confirmRL, skip, a Material
 * TabLayout and a ViewPager2. bind finds each of these by ID in that order and hands them to the
 * constructor. The first absent ID stops binding with a NullPointerException naming it. The public
 * final fields are set once and read directly by callers.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;

public final class ActivityTeachingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout confirmRL;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityTeachingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout confirmRL, @NonNull TextView skip, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.confirmRL = confirmRL;
    this.skip = skip;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only contributes LayoutParams here; attaching is a separate step,
    // so bind always receives the detached root.
    View root = inflater.inflate(R.layout.activity_teaching, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id still holds the lookup that failed. With tabLayout absent, confirmRL and skip
    // resolve, the error names tabLayout, and viewPager is never searched.
    missingId: {
      id = R.id.confirmRL;
      RelativeLayout confirmRL = ViewBindings.findChildViewById(rootView, id);
      if (confirmRL == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view of another class under this ID fails this assignment with ClassCastException, not
      // with the missing-ID message.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new ActivityTeachingBinding((RelativeLayout) rootView, confirmRL, skip, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
