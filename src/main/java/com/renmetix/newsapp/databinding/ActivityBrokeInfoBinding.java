/*
 * Binds the activity_broke_info layout. Its root is a LinearLayout, with fifteen directly
 * referenced child views plus a member toolbar include wrapped in its own binding. Callers reach
 * it through inflate, which always ends in bind, or by calling bind on an existing root. bind
 * looks up the sixteen IDs in a fixed order and returns a binding only when all of them are found.
 * On the first miss it throws a NullPointerException naming that view's resource.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SearchEditText;

public final class ActivityBrokeInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView brokeNotice;

  @NonNull
  public final Button btnSend;

  /**
   * SearchEditText is a project view type; mainTitle below uses the same type.
   */
  @NonNull
  public final SearchEditText content;

  /**
   * Holds a TextView of the same type as mainTitleRemaining, so the two can only be told apart by
   * their position in the constructor.
   */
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

  /**
   * The toolbar include is exposed as its binding, so its inner views are reached through this
   * field and not from the root.
   */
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
   * The parameter order must match the arguments in bind. Eleven parameters share TextView,
   * ImageView or SearchEditText types, so a reordering would compile but assign views to the wrong
   * fields.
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
    // Returns the LinearLayout captured by bind.
    return rootView;
  }

  @NonNull
  public static ActivityBrokeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrokeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the explicit addView below attaches the root,
    // and fails with a NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_broke_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrokeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records id before searching, so a break leaves id naming the view that was not
    // found. A layout missing both content and uploadStatus reports content, because content is
    // checked first.
    missingId: {
      id = R.id.brokeNotice;
      TextView brokeNotice = ViewBindings.findChildViewById(rootView, id);
      if (brokeNotice == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.content;
      SearchEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentRemaining;
      TextView contentRemaining = ViewBindings.findChildViewById(rootView, id);
      if (contentRemaining == null) {
        break missingId;
      }

      id = R.id.fileDelete;
      ImageView fileDelete = ViewBindings.findChildViewById(rootView, id);
      if (fileDelete == null) {
        break missingId;
      }

      id = R.id.icVideo;
      ImageView icVideo = ViewBindings.findChildViewById(rootView, id);
      if (icVideo == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      SearchEditText mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.mainTitleRemaining;
      TextView mainTitleRemaining = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleRemaining == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.privateStatement;
      TextView privateStatement = ViewBindings.findChildViewById(rootView, id);
      if (privateStatement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is bound as soon as it is found; an error inside MemberToolbarBinding.bind
      // propagates from here, before the upload views are checked.
      MemberToolbarBinding binding_toolbar = MemberToolbarBinding.bind(toolbar);

      id = R.id.uploadFileLayout;
      RelativeLayout uploadFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileLayout == null) {
        break missingId;
      }

      id = R.id.uploadHint;
      TextView uploadHint = ViewBindings.findChildViewById(rootView, id);
      if (uploadHint == null) {
        break missingId;
      }

      id = R.id.uploadPreview;
      ImageView uploadPreview = ViewBindings.findChildViewById(rootView, id);
      if (uploadPreview == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.uploadStatus;
      TextView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityBrokeInfoBinding((LinearLayout) rootView, brokeNotice, btnSend, content,
          contentRemaining, fileDelete, icVideo, mainTitle, mainTitleRemaining, nestedScrollView,
          privateStatement, binding_toolbar, uploadFileLayout, uploadHint, uploadPreview,
          uploadProgress, uploadStatus);
    }
    // The resource name turns the numeric id into a readable identifier for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
