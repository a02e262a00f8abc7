/*
 * Binds EventVideoFragment's nine view fields, starting with the FrameLayout field player_layout,
 * to views under a root view, and clears them on unbind. The constructor assigns the fields in
 * order from source by id. unbind requires a target that is still bound, forgets it, and sets the
 * same fields to null.
 */
package com.renmetix.newsapp.event.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class EventVideoFragment_ViewBinding implements Unbinder {
  private EventVideoFragment target;

  public EventVideoFragment_ViewBinding(EventVideoFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view's class does not match, so
    // source must be a layout carrying all nine ids.
    target.player_layout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'player_layout'", FrameLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.onlineTimeTV = Utils.findRequiredViewAsType(source, R.id.onlineTimeTV, "field 'onlineTimeTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
    target.btn_countDown = Utils.findRequiredViewAsType(source, R.id.btn_countDown, "field 'btn_countDown'", Button.class);
    target.btn_award = Utils.findRequiredViewAsType(source, 2131361881, "field 'btn_award'", Button.class);
    target.dfp_layout = Utils.findRequiredViewAsType(source, R.id.dfp_layout, "field 'dfp_layout'", RelativeLayout.class);
    target.award_list = Utils.findRequiredViewAsType(source, R.id.award_list, "field 'award_list'", RecyclerView.class);
    // view is fetched without a type check because it is declared as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    EventVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player_layout = null;
    target.titleTV = null;
    target.onlineTimeTV = null;
    target.descriptionTV = null;
    target.btn_countDown = null;
    target.btn_award = null;
    target.dfp_layout = null;
    target.award_list = null;
    target.view = null;
  }
}
