/*
 * Binds fragment_member_center under a CoordinatorLayout root. bind finds eighteen required IDs
 * and passes them in a fixed order to one constructor: an app bar, six images, four texts, two
 * plain Views, a progress bar, a SafeRecyclerView, an appcompat Toolbar and two include views. The
 * includes noInternetRetryLayout and retryLayout each get a separate RetryLayoutBinding over a
 * different view. A failed lookup stops binding at once with a NullPointerException naming that
 * ID, so a returned binding has every field set. The root is private and reached through getRoot.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.custom.imageView.CircularImageView;

public final class FragmentMemberCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final ImageView coinInformation;

  @NonNull
  public final View intervalLine;

  @NonNull
  public final ImageView memberCamera;

  @NonNull
  public final CircularImageView memberIcon;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberSerialNumber;

  /**
   * A separate RetryLayoutBinding from retryLayout; the two wrap the views found under two
   * different IDs.
   */
  @NonNull
  public final RetryLayoutBinding noInternetRetryLayout;

  /**
   * A plain View; any view class satisfies its lookup.
   */
  @NonNull
  public final View noLoginSanlihCoinView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SafeRecyclerView recyclerView;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RetryLayoutBinding retryLayout;

  @NonNull
  public final TextView sanlihCoin;

  @NonNull
  public final ImageView sanlihCoinImageView;

  /**
   * Found directly as an androidx Toolbar, not wrapped in a nested binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarMemberName;

  /**
   * The parameter order must match the call in bind. Several parameters share a type (five
   * ImageView, four TextView, two View, two RetryLayoutBinding), so reordering arguments still
   * compiles but assigns views to the wrong fields.
   */
  public FragmentMemberCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView backdrop, @NonNull ImageView coinInformation,
      @NonNull View intervalLine, @NonNull ImageView memberCamera,
      @NonNull CircularImageView memberIcon, @NonNull TextView memberName,
      @NonNull TextView memberSerialNumber, @NonNull RetryLayoutBinding noInternetRetryLayout,
      @NonNull View noLoginSanlihCoinView, @NonNull ProgressBar progressBar,
      @NonNull SafeRecyclerView recyclerView, @NonNull ImageView refresh,
      @NonNull RetryLayoutBinding retryLayout, @NonNull TextView sanlihCoin,
      @NonNull ImageView sanlihCoinImageView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarMemberName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.coinInformation = coinInformation;
    this.intervalLine = intervalLine;
    this.memberCamera = memberCamera;
    this.memberIcon = memberIcon;
    this.memberName = memberName;
    this.memberSerialNumber = memberSerialNumber;
    this.noInternetRetryLayout = noInternetRetryLayout;
    this.noLoginSanlihCoinView = noLoginSanlihCoinView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.retryLayout = retryLayout;
    this.sanlihCoin = sanlihCoin;
    this.sanlihCoinImageView = sanlihCoinImageView;
    this.toolbar = toolbar;
    this.toolbarMemberName = toolbarMemberName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is detached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_member_center, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in constructor order, and id names the one that fails. For example, if refresh
    // is absent, the first twelve lookups succeed and the noInternetRetryLayout binding is already
    // built, but retryLayout is never searched, and the message names refresh.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.coinInformation;
      ImageView coinInformation = ViewBindings.findChildViewById(rootView, id);
      if (coinInformation == null) {
        break missingId;
      }

      id = R.id.intervalLine;
      // A plain View lookup; only the ID matters, not the class.
      View intervalLine = ViewBindings.findChildViewById(rootView, id);
      if (intervalLine == null) {
        break missingId;
      }

      id = R.id.memberCamera;
      ImageView memberCamera = ViewBindings.findChildViewById(rootView, id);
      if (memberCamera == null) {
        break missingId;
      }

      id = R.id.memberIcon;
      // The view must be a CircularImageView or a subclass; a plain ImageView under this ID fails
      // with ClassCastException.
      CircularImageView memberIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.memberName;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.memberSerialNumber;
      TextView memberSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberSerialNumber == null) {
        break missingId;
      }

      id = R.id.noInternetRetryLayout;
      View noInternetRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetRetryLayout == null) {
        break missingId;
      }
      // Built on the found include; any exception from the nested bind propagates out of this
      // method.
      RetryLayoutBinding binding_noInternetRetryLayout =
          RetryLayoutBinding.bind(noInternetRetryLayout);

      id = R.id.noLoginSanlihCoinView;
      View noLoginSanlihCoinView = ViewBindings.findChildViewById(rootView, id);
      if (noLoginSanlihCoinView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SafeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      View retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }
      // A second, independent RetryLayoutBinding, built only after all earlier lookups have
      // passed.
      RetryLayoutBinding binding_retryLayout = RetryLayoutBinding.bind(retryLayout);

      id = R.id.sanlihCoin;
      TextView sanlihCoin = ViewBindings.findChildViewById(rootView, id);
      if (sanlihCoin == null) {
        break missingId;
      }

      id = R.id.sanlihCoinImageView;
      ImageView sanlihCoinImageView = ViewBindings.findChildViewById(rootView, id);
      if (sanlihCoinImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This lookup needs an androidx.appcompat Toolbar; a platform android.widget.Toolbar under
      // the same ID is a different class and fails the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarMemberName;
      TextView toolbarMemberName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMemberName == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a CoordinatorLayout.
      return new FragmentMemberCenterBinding((CoordinatorLayout) rootView, appbar, backdrop,
          coinInformation, intervalLine, memberCamera, memberIcon, memberName, memberSerialNumber,
          binding_noInternetRetryLayout, noLoginSanlihCoinView, progressBar, recyclerView, refresh,
          binding_retryLayout, sanlihCoin, sanlihCoinImageView, toolbar, toolbarMemberName);
    }
    // getResourceName turns the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
