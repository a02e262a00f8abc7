/*
 * Binds the member_toolbar layout, whose root is a Toolbar, to that Toolbar and the toolbar_title
 * text inside it. bind casts the root first, then requires the title child. The inflate overloads
 * build the tree detached, attach it on request and delegate to bind.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmetix.newsapp.R;

public final class MemberToolbarBinding implements ViewBinding  {
  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  public MemberToolbarBinding(Toolbar toolbar, TextView toolbarTitle) {
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public Toolbar getRoot() {
    return toolbar;
  }

  public static MemberToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a Toolbar throws
      // ClassCastException before any missing title is reported.
      Toolbar toolbar = (Toolbar) rootView;
    id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new MemberToolbarBinding(toolbar, toolbarTitle);
    }
    // Reached only when toolbar_title, the single required child, is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MemberToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_toolbar, parent, false);
    // True with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
