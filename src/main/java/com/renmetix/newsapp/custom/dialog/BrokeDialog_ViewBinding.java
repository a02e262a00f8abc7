package com.renmetix.newsapp.Custom.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

/**
 * Fills the dialog's RecyclerView field from recycler_view, the id it is annotated with; the
 * lookup throws if that view is absent or is not a RecyclerView.
 */
public class BrokeDialog_ViewBinding implements Unbinder {
  private BrokeDialog target;

  @UiThread
  public BrokeDialog_ViewBinding(BrokeDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokeDialog target = this.target;
    // Only one unbind per binding: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
