/*
 * Binds activity_setting. After inflation, bind looks up needUpdateTag, toolbar and version under
 * the RelativeLayout root, wraps the toolbar view in a MemberToolbarBinding, and passes all three
 * with the root to the constructor. The lookups run in that fixed order, and the first absent ID
 * ends binding with a NullPointerException carrying that ID's resource name, so a partly filled
 * binding is never returned.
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

import com.renmetix.newsapp.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout needUpdateTag;

  /**
   * A nested binding rather than a View; the toolbar's own children are reached through its
   * fields.
   */
  @NonNull
  public final MemberToolbarBinding toolbar;

  @NonNull
  public final TextView version;

  public ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout needUpdateTag, @NonNull MemberToolbarBinding toolbar,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.needUpdateTag = needUpdateTag;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies LayoutParams, and attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup, so on a break it holds the ID that failed. For
    // example, with version absent, needUpdateTag and toolbar resolve, the toolbar's nested bind
    // has already run, and the message names version.
    missingId: {
      id = R.id.needUpdateTag;
      RelativeLayout needUpdateTag = ViewBindings.findChildViewById(rootView, id);
      if (needUpdateTag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found; an exception thrown by the nested bind leaves
      // this method uncaught.
      MemberToolbarBinding binding_toolbar = MemberToolbarBinding.bind(toolbar);

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivitySettingBinding((RelativeLayout) rootView, needUpdateTag, binding_toolbar,
          version);
    }
    // getResourceName gives the full package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
