package com.renmetix.newsapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Alert dialog views: cancel and confirm as TextViews, two divider Views and three text fields.
 */
public final class DialogCustomAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View divide;

  @NonNull
  public final View divide1;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView title;

  /**
   * Five TextViews and two Views share types, so the constructor relies on exact argument order. A
   * swap compiles but binds the wrong view.
   */
  public DialogCustomAlertBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull View divide, @NonNull View divide1,
      @NonNull TextView message, @NonNull TextView notice, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.divide = divide;
    this.divide1 = divide1;
    this.message = message;
    this.notice = notice;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
