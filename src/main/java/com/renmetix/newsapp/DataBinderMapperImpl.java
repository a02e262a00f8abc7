/*
 * Turns an inflated data-binding layout into its binding object. getDataBinder translates the
 * framework layout ID into a local code through INTERNAL_LAYOUT_ID_LOOKUP and checks the root
 * view's tag string against the tag expected for that layout. It then collects the tagged views
 * with ViewDataBinding.mapBindings, constructs the matching binding, marks it dirty and requests a
 * rebind. Layouts it does not know yield null. collectDependencies adds the base adapters mapper
 * to the mapper list it returns.
 */
package com.renmetix.newsapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renmetix.newsapp.custom.SafeRecyclerView;
import com.renmetix.newsapp.databinding.ActivityHomeBindingImpl;
import com.renmetix.newsapp.databinding.WidgetConfigureBindingImpl;
import com.renmetix.newsapp.databinding.WidgetSettingTitleInflatorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must stay
   * free to mean that a layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_WIDGETCONFIGURE = 2;

  private static final int LAYOUT_WIDGETSETTINGTITLEINFLATOR = 3;

  /**
   * Filled once by the static block below; the capacity of 3 matches the three entries put into
   * it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // activity_home, widget_configure, widget_setting_title_inflator
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_configure, LAYOUT_WIDGETCONFIGURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_setting_title_inflator, LAYOUT_WIDGETSETTINGTITLEINFLATOR);
  }


  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An unregistered layoutId comes back as 0, so the method skips all tag checks and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag string is what tells the mapper which layout variant was inflated, so without one
      // no binding is attempted.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // Only the _0 variant of activity_home is accepted; a view of this layout carrying any
          // other tag reaches the IllegalArgumentException below.
          if("layout/activity_home_0".equals(tag)) {
            // Size 3 covers the root in slot 0 plus the two slots from
            // ActivityHomeBindingImpl.sViewsWithIds, which the casts below read as the ImageView
            // at 1 and the BottomNavigationView at 2.
            Object[] bindings = new Object[3];
            ViewDataBinding.mapBindings(view, bindings, ActivityHomeBindingImpl.sViewsWithIds, true);
            BottomNavigationView navView = (BottomNavigationView) bindings[2];
            ImageView imageView = (ImageView) bindings[1];
            ActivityHomeBindingImpl binding = new ActivityHomeBindingImpl(component, view, navView, imageView);
            // The binding is first marked fully dirty while its views are wired up. The
            // synchronized block then narrows it to 2L, the same value invalidateAll sets, so
            // hasPendingBindings reports true until executeBindings clears it.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // store the binding on its root view
            view.setTag(2131362034, binding);
            // Locks on the binding itself, the same monitor its invalidateAll and executeBindings
            // hold while they touch mDirtyFlags.
            synchronized (binding) {
              binding.mDirtyFlags = 2L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCONFIGURE: {
          if("layout/widget_configure_0".equals(tag)) {
            // Five slots: the root at 0 plus four child views, each cast from the index at which
            // mapBindings placed it.
            Object[] bindings = new Object[5];
            ViewDataBinding.mapBindings(view, bindings, WidgetConfigureBindingImpl.sViewsWithIds, true);
            RelativeLayout mainLayout = (RelativeLayout) bindings[0];
            Button button = (Button) bindings[4];
            ImageView imageView = (ImageView) bindings[2];
            RelativeLayout innerLayout = (RelativeLayout) bindings[1];
            SafeRecyclerView recyclerView = (SafeRecyclerView) bindings[3];
            WidgetConfigureBindingImpl binding = new WidgetConfigureBindingImpl(component, view, mainLayout,
                button, imageView, recyclerView);
            binding.mDirtyFlags = -1L;
            binding.main.setTag(null);
            // store the binding on its root view
            view.setTag(2131362034, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for widget_configure is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSETTINGTITLEINFLATOR: {
          if("layout/widget_setting_title_inflator_0".equals(tag)) {
            // Two slots: the RelativeLayout root at 0 and the TextView at 1.
            Object[] bindings = new Object[2];
            ViewDataBinding.mapBindings(view, bindings, WidgetSettingTitleInflatorBindingImpl.sViewsWithIds, true);
            TextView textView = (TextView) bindings[1];
            WidgetSettingTitleInflatorBindingImpl binding = new WidgetSettingTitleInflatorBindingImpl(component,
                view, textView);
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            // store the binding on its root view
            view.setTag(2131362034, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for widget_setting_title_inflator is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId outside the three registered layouts.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The static initializer pairs each accepted layout tag string with a numeric layout resource ID
   * in a local map.
   */
  public static class InnerLayoutIdLookup {
    static {
      HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
      sKeys.put("layout/activity_home_0", 2131558436);
      sKeys.put("layout/widget_configure_0", 2131558744);
      sKeys.put("layout/widget_setting_title_inflator_0", 2131558752);
    }
  }

  /**
   * The static initializer pairs binding-variable index 0 with "_all" and index 1 with
   * "viewModel".
   */
  public static class InnerBrLookup {
    static {
      SparseArray<String> sKeys = new SparseArray<String>(2);
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
