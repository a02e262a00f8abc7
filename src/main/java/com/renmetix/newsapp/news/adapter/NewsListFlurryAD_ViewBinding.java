package com.renmetix.newsapp.news.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

/**
 * Keeps no target reference, unlike the other bindings, so unbind has nothing to clear.
 */
public class NewsListFlurryAD_ViewBinding implements Unbinder {

  public NewsListFlurryAD_ViewBinding(NewsListFlurryAD target, View source) {
    // NewsListFlurryAD has no text_sponsor field, so the binding can never complete.
    TextView view = Utils.findRequiredViewAsType(source, R.id.text_sponsor, "field 'text_sponsor'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
