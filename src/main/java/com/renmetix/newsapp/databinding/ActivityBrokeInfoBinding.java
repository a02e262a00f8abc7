package com.renmetix.newsapp.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renmetix.newsapp.custom.SearchEditText;

/**
 * Holds seventeen views of one layout. content and mainTitle are SearchEditText inputs, each
 * paired by name with a Remaining TextView. There is an upload area with preview, progress and
 * status, plus a MemberToolbarBinding.
 */
public final class ActivityBrokeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView brokeNotice;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final SearchEditText content;

  @NonNull
  public final TextView contentRemaining;

  @NonNull
  public final ImageView fileDelete;

  @NonNull
  public final ImageView icVideo;

  @NonNull
  public final SearchEditText mainTitle;

  @NonNull
  public final TextView mainTitleRemaining;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView privateStatement;

  @NonNull
  public final MemberToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout uploadFileLayout;

  @NonNull
  public final TextView uploadHint;

  @NonNull
  public final ImageView uploadPreview;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final TextView uploadStatus;

  /**
   * Several arguments share a type, so swapping two TextViews or two ImageViews still compiles.
   * Pass them in the declared order.
   */
  public ActivityBrokeInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView brokeNotice,
      @NonNull Button btnSend, @NonNull SearchEditText content,
      @NonNull TextView contentRemaining, @NonNull ImageView fileDelete,
      @NonNull ImageView icVideo, @NonNull SearchEditText mainTitle,
      @NonNull TextView mainTitleRemaining, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView privateStatement, @NonNull MemberToolbarBinding toolbar,
      @NonNull RelativeLayout uploadFileLayout, @NonNull TextView uploadHint,
      @NonNull ImageView uploadPreview, @NonNull ProgressBar uploadProgress,
      @NonNull TextView uploadStatus) {
    this.rootView = rootView;
    this.brokeNotice = brokeNotice;
    this.btnSend = btnSend;
    this.content = content;
    this.contentRemaining = contentRemaining;
    this.fileDelete = fileDelete;
    this.icVideo = icVideo;
    this.mainTitle = mainTitle;
    this.mainTitleRemaining = mainTitleRemaining;
    this.nestedScrollView = nestedScrollView;
    this.privateStatement = privateStatement;
    // toolbar is a nested binding. Its views are reached through it, not from this class.
    this.toolbar = toolbar;
    this.uploadFileLayout = uploadFileLayout;
    this.uploadHint = uploadHint;
    this.uploadPreview = uploadPreview;
    this.uploadProgress = uploadProgress;
    this.uploadStatus = uploadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
