/*
 * Finds the four views TutorialsUtil needs in its window, assigns them to its fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the view is missing or has the wrong type, naming the field in the message.
 */
package com.renmetix.newsapp.Utils;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.ScrollAbleViewPager;

public class TutorialsUtil_ViewBinding implements Unbinder {
  private TutorialsUtil target;

  public TutorialsUtil_ViewBinding(TutorialsUtil target) {
    this(target, target.getWindow().getDecorView());
  }

  public TutorialsUtil_ViewBinding(TutorialsUtil target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ScrollAbleViewPager.class);
    target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.confirmRL = Utils.findRequiredViewAsType(source, R.id.confirmRL, "field 'confirmRL'", RelativeLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TutorialsUtil target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the null check above.
    this.target = null;

    target.view_pager = null;
    target.skip = null;
    target.confirmRL = null;
    target.tab_layout = null;
  }
}
