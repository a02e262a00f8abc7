/*
 * Holds the root layout, the image, the category list and the save button, each set once by the
 * constructor the concrete subclass calls; inflate and bind both go through DataBindingUtil with
 * widget_configure, which selects that subclass by the layout id.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.SafeRecyclerView;

/**
 * Data binding of R.layout.widget_configure, the widget's category list and save button;
 * WidgetConfigureBindingImpl, built by DataBinderMapperImpl, is the concrete class.
 */
public abstract class WidgetConfigureBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Button saveSettingButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SafeRecyclerView settingTypeList;

  protected WidgetConfigureBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout main, Button saveSettingButton, ImageView imageView,
      SafeRecyclerView settingTypeList) {
    // The 0 declares no observable fields, in line with the subclass, whose onFieldChange returns
    // false and whose executeBindings only clears the dirty flags.
    super(_bindingComponent, _root, 0);
    this.main = main;
    this.saveSettingButton = saveSettingButton;
    this.imageView = imageView;
    this.settingTypeList = settingTypeList;
  }

  @NonNull
  public static WidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attach false leaves the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.widget_configure, root, attachToRoot);
  }

  public static WidgetConfigureBinding bind(@NonNull View view) {
    // Binds with the default component DataBindingUtil holds at call time.
    return DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.widget_configure);
  }
}
