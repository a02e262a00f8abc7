/*
 * Holds the header row's title text, set once by the constructor the concrete subclass calls;
 * inflate and bind both go through DataBindingUtil with widget_setting_title_inflator, which picks
 * that subclass by layout id.
 */
package com.renmetix.newsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renmetix.newsapp.R;

/**
 * Data binding of R.layout.widget_setting_title_inflator, the header row of the widget settings
 * list; WidgetSettingTitleInflatorBindingImpl, built by DataBinderMapperImpl, is the concrete
 * class.
 */
public abstract class WidgetSettingTitleInflatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView rowTitle;

  protected WidgetSettingTitleInflatorBinding(DataBindingComponent _bindingComponent, View _root,
      TextView rowTitle) {
    // No observable fields are declared, matching the subclass, whose setVariable accepts any
    // variable and whose executeBindings only clears its flags.
    super(_bindingComponent, _root, 0);
    this.rowTitle = rowTitle;
  }

  @NonNull
  public static WidgetSettingTitleInflatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingTitleInflatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the row is added to root follows attachToRoot; with it false, a given root only
    // shapes the row's layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.widget_setting_title_inflator, root,
        attachToRoot);
  }

  public static WidgetSettingTitleInflatorBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.widget_setting_title_inflator);
  }
}
