/*
 * Binds the views of the fragment_news_detail layout into twenty-one final fields plus the root.
 * The bound views include a MaterialToolbar, a list, a ConstraintLayout, a FrameLayout, a
 * GifImageView from the pl.droidsonroids gif library, several image and text views, and a retry
 * include. Both inflate overloads inflate the layout detached, optionally add it to a parent, and
 * hand the root to bind. bind performs every lookup inside a labeled block and calls the
 * constructor only if all of them resolve. The first id that resolves to nothing ends the block
 * and is reported by resource name in a NullPointerException. The retry include is wrapped in its
 * own RetryLayoutBinding, so its views are reached through that nested object.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Offers no two-argument inflate; a caller that wants parent layout parameters without attaching
 * uses the three-argument form with false.
 */
public final class FragmentNewsDetailBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts the given view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clDetailView;

  @NonNull
  public final RelativeLayout countDownViewGroup;

  @NonNull
  public final FrameLayout flDetailAdLayout;

  /**
   * Typed as GifImageView, so the layout element with this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView getCoinAnime;

  @NonNull
  public final ImageView imgDetailCountDown;

  @NonNull
  public final ImageView imgDetailFb;

  @NonNull
  public final ImageView imgDetailLine;

  /**
   * Typed TextView to match the lookup in bind; changing the layout element to another class means
   * changing this type and that local variable together.
   */
  @NonNull
  public final TextView imgDetailListenNews;

  @NonNull
  public final ImageView imgDetailShare;

  @NonNull
  public final ImageView imgDetailTextSize;

  @NonNull
  public final ImageView imgDetailWaterMark;

  @NonNull
  public final ImageView imgListenNewsPlayPause;

  /**
   * Nested binding for the retry include, created by RetryLayoutBinding.bind on the include's
   * root.
   */
  @NonNull
  public final RetryLayoutBinding includeDetailRetry;

  @NonNull
  public final ProgressBar progressBarDetailLoad;

  /**
   * Uses the app's SafeRecyclerView class, so the layout must declare that exact class, or a
   * subclass of it, for this id.
   */
  @NonNull
  public final SafeRecyclerView recyclerDetail;

  @NonNull
  public final RelativeLayout rlDetailFooterLayout;

  @NonNull
  public final MaterialToolbar tbDetailToolBar;

  @NonNull
  public final TextView tvDetailCountDown;

  @NonNull
  public final TextView tvDetailToolBarTitle;

  /**
   * Kept as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDetailDivide;

  @NonNull
  public final View viewDetailFontSelect;

  /**
   * Argument order must match the call in bind exactly; many parameters share the ImageView type,
   * so two swapped arguments would still compile and bind the wrong views.
   */
  public FragmentNewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clDetailView, @NonNull RelativeLayout countDownViewGroup,
      @NonNull FrameLayout flDetailAdLayout, @NonNull GifImageView getCoinAnime,
      @NonNull ImageView imgDetailCountDown, @NonNull ImageView imgDetailFb,
      @NonNull ImageView imgDetailLine, @NonNull TextView imgDetailListenNews,
      @NonNull ImageView imgDetailShare, @NonNull ImageView imgDetailTextSize,
      @NonNull ImageView imgDetailWaterMark, @NonNull ImageView imgListenNewsPlayPause,
      @NonNull RetryLayoutBinding includeDetailRetry, @NonNull ProgressBar progressBarDetailLoad,
      @NonNull SafeRecyclerView recyclerDetail, @NonNull RelativeLayout rlDetailFooterLayout,
      @NonNull MaterialToolbar tbDetailToolBar, @NonNull TextView tvDetailCountDown,
      @NonNull TextView tvDetailToolBarTitle, @NonNull View viewDetailDivide,
      @NonNull View viewDetailFontSelect) {
    this.rootView = rootView;
    this.clDetailView = clDetailView;
    this.countDownViewGroup = countDownViewGroup;
    this.flDetailAdLayout = flDetailAdLayout;
    this.getCoinAnime = getCoinAnime;
    this.imgDetailCountDown = imgDetailCountDown;
    this.imgDetailFb = imgDetailFb;
    this.imgDetailLine = imgDetailLine;
    this.imgDetailListenNews = imgDetailListenNews;
    this.imgDetailShare = imgDetailShare;
    this.imgDetailTextSize = imgDetailTextSize;
    this.imgDetailWaterMark = imgDetailWaterMark;
    this.imgListenNewsPlayPause = imgListenNewsPlayPause;
    this.includeDetailRetry = includeDetailRetry;
    this.progressBarDetailLoad = progressBarDetailLoad;
    this.recyclerDetail = recyclerDetail;
    this.rlDetailFooterLayout = rlDetailFooterLayout;
    this.tbDetailToolBar = tbDetailToolBar;
    this.tvDetailCountDown = tvDetailCountDown;
    this.tvDetailToolBarTitle = tvDetailToolBarTitle;
    this.viewDetailDivide = viewDetailDivide;
    this.viewDetailFontSelect = viewDetailFontSelect;
  }

  /**
   * Returns the stored root with its RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from any container.
   */
  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then calls addView only when attachToParent is true; a true flag
   * therefore requires a non-null parent.
   */
  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works only on a tree inflated from fragment_news_detail; it only reads views and changes
   * nothing.
   */
  @NonNull
  public static FragmentNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, so a break leaves the id of the missing view for the message
    // below.
    missingId: {
      id = R.id.clDetailView;
      ConstraintLayout clDetailView = ViewBindings.findChildViewById(rootView, id);
      if (clDetailView == null) {
        break missingId;
      }

      id = R.id.countDownViewGroup;
      RelativeLayout countDownViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (countDownViewGroup == null) {
        break missingId;
      }

      id = R.id.flDetailAdLayout;
      FrameLayout flDetailAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (flDetailAdLayout == null) {
        break missingId;
      }

      id = R.id.getCoinAnime;
      GifImageView getCoinAnime = ViewBindings.findChildViewById(rootView, id);
      if (getCoinAnime == null) {
        break missingId;
      }

      id = R.id.imgDetailCountDown;
      ImageView imgDetailCountDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailCountDown == null) {
        break missingId;
      }

      id = R.id.imgDetailFb;
      ImageView imgDetailFb = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailFb == null) {
        break missingId;
      }

      id = R.id.imgDetailLine;
      ImageView imgDetailLine = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailLine == null) {
        break missingId;
      }

      id = R.id.imgDetailListenNews;
      TextView imgDetailListenNews = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailListenNews == null) {
        break missingId;
      }

      id = R.id.imgDetailShare;
      ImageView imgDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailShare == null) {
        break missingId;
      }

      id = R.id.imgDetailTextSize;
      ImageView imgDetailTextSize = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailTextSize == null) {
        break missingId;
      }

      id = R.id.imgDetailWaterMark;
      ImageView imgDetailWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailWaterMark == null) {
        break missingId;
      }

      id = R.id.imgListenNewsPlayPause;
      ImageView imgListenNewsPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgListenNewsPlayPause == null) {
        break missingId;
      }

      // Only the include root is searched under rootView; RetryLayoutBinding.bind then resolves
      // the include's own children.
      id = R.id.includeDetailRetry;
      View includeDetailRetry = ViewBindings.findChildViewById(rootView, id);
      if (includeDetailRetry == null) {
        break missingId;
      }
      RetryLayoutBinding binding_includeDetailRetry = RetryLayoutBinding.bind(includeDetailRetry);

      id = R.id.progressBarDetailLoad;
      ProgressBar progressBarDetailLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDetailLoad == null) {
        break missingId;
      }

      id = R.id.recyclerDetail;
      SafeRecyclerView recyclerDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDetail == null) {
        break missingId;
      }

      id = R.id.rlDetailFooterLayout;
      RelativeLayout rlDetailFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailFooterLayout == null) {
        break missingId;
      }

      id = R.id.tbDetailToolBar;
      MaterialToolbar tbDetailToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tbDetailToolBar == null) {
        break missingId;
      }

      id = R.id.tvDetailCountDown;
      TextView tvDetailCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCountDown == null) {
        break missingId;
      }

      id = R.id.tvDetailToolBarTitle;
      TextView tvDetailToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailToolBarTitle == null) {
        break missingId;
      }

      id = R.id.viewDetailDivide;
      View viewDetailDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailDivide == null) {
        break missingId;
      }

      id = R.id.viewDetailFontSelect;
      View viewDetailFontSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailFontSelect == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed.
      return new FragmentNewsDetailBinding((RelativeLayout) rootView, clDetailView,
          countDownViewGroup, flDetailAdLayout, getCoinAnime, imgDetailCountDown, imgDetailFb,
          imgDetailLine, imgDetailListenNews, imgDetailShare, imgDetailTextSize, imgDetailWaterMark,
          imgListenNewsPlayPause, binding_includeDetailRetry, progressBarDetailLoad, recyclerDetail,
          rlDetailFooterLayout, tbDetailToolBar, tvDetailCountDown, tvDetailToolBarTitle,
          viewDetailDivide, viewDetailFontSelect);
    }
    // Example: a layout without the share icon leaves id at R.id.imgDetailShare, and the exception
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
