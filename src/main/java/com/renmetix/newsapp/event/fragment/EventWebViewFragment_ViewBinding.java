/*
 * Ties EventWebViewFragment's ten view fields to views found in a root view and later unties them.
 * The constructor resolves each field by id and casts every field except view to its declared
 * class. unbind checks that a target is still held, drops it and nulls the same ten fields; after
 * that, the fragment's view fields stay null until they are bound again.
 */
package com.renmetix.newsapp.event.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.NewsFullImageView;

public class EventWebViewFragment_ViewBinding implements Unbinder {
  private EventWebViewFragment target;

  public EventWebViewFragment_ViewBinding(EventWebViewFragment target, View source) {
    this.target = target;

    // If any id is missing from source, or its view has another class, the lookup throws and the
    // remaining fields stay unassigned.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.onlineTimeTV = Utils.findRequiredViewAsType(source, R.id.onlineTimeTV, "field 'onlineTimeTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
    target.btn_countDown = Utils.findRequiredViewAsType(source, R.id.btn_countDown, "field 'btn_countDown'", Button.class);
    target.dfp_layout = Utils.findRequiredViewAsType(source, R.id.dfp_layout, "field 'dfp_layout'", RelativeLayout.class);
    target.award_list = Utils.findRequiredViewAsType(source, R.id.award_list, "field 'award_list'", RecyclerView.class);
    target.event_image = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'event_image'", NewsFullImageView.class);
    target.policy = Utils.findRequiredViewAsType(source, R.id.policy, "field 'policy'", TextView.class);
    target.btn_award = Utils.findRequiredViewAsType(source, 2131361881, "field 'btn_award'", Button.class);
    // Only presence is checked for view, because its field type is plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    EventWebViewFragment target = this.target;
    // A repeated unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.onlineTimeTV = null;
    target.descriptionTV = null;
    target.btn_countDown = null;
    target.dfp_layout = null;
    target.award_list = null;
    target.event_image = null;
    target.policy = null;
    target.btn_award = null;
    target.view = null;
  }
}
