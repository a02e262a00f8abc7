/*
 * Links EventImageFragment's nine view fields to views in a root view and unlinks them. Every
 * field except view is looked up by id and cast to its declared class; view only has to exist.
 * unbind takes the stored target, clears it and nulls the nine fields, so the fragment loses its
 * view references after that call.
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

public class EventImageFragment_ViewBinding implements Unbinder {
  private EventImageFragment target;

  public EventImageFragment_ViewBinding(EventImageFragment target, View source) {
    this.target = target;

    // If source lacks this id or holds a view of a different class under it, the lookup throws and
    // the constructor stops partway, leaving the later fields unset.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.onlineTimeTV = Utils.findRequiredViewAsType(source, R.id.onlineTimeTV, "field 'onlineTimeTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.descriptionTV, "field 'descriptionTV'", TextView.class);
    target.btn_countDown = Utils.findRequiredViewAsType(source, R.id.btn_countDown, "field 'btn_countDown'", Button.class);
    target.btn_award = Utils.findRequiredViewAsType(source, 2131361881, "field 'btn_award'", Button.class);
    target.dfp_layout = Utils.findRequiredViewAsType(source, R.id.dfp_layout, "field 'dfp_layout'", RelativeLayout.class);
    target.award_list = Utils.findRequiredViewAsType(source, R.id.award_list, "field 'award_list'", RecyclerView.class);
    target.event_image = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'event_image'", NewsFullImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    EventImageFragment target = this.target;
    // Because target is nulled before the fields, unbind can succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.onlineTimeTV = null;
    target.descriptionTV = null;
    target.btn_countDown = null;
    target.btn_award = null;
    target.dfp_layout = null;
    target.award_list = null;
    target.event_image = null;
    target.view = null;
  }
}
