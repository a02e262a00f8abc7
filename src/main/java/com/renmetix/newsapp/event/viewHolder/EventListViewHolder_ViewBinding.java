/*
 * Binds the five views of an EventListViewHolder from its row and releases them. The constructor
 * sets each field by id and expected type. Unbind may run only once, since it nulls target first
 * and then every field.
 */
package com.renmetix.newsapp.event.viewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class EventListViewHolder_ViewBinding implements Unbinder {
  private EventListViewHolder target;

  @UiThread
  public EventListViewHolder_ViewBinding(EventListViewHolder target, View source) {
    this.target = target;

    target.event_title = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'event_title'", TextView.class);
    target.event_date = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'event_date'", TextView.class);
    // event_image and award are checked as ImageView and Button, so a row whose ids point at other
    // widget types fails here.
    target.event_image = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'event_image'", ImageView.class);
    target.event_describe = Utils.findRequiredViewAsType(source, R.id.event_describe, "field 'event_describe'", TextView.class);
    target.award = Utils.findRequiredViewAsType(source, R.id.award, "field 'award'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.event_title = null;
    target.event_date = null;
    target.event_image = null;
    target.event_describe = null;
    target.award = null;
  }
}
