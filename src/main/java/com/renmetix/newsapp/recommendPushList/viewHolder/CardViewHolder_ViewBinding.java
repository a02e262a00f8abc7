/*
 * ButterKnife binder for CardViewHolder. The constructor resolves nineteen required views from the
 * row view and stores each one in the matching public field of the holder, and unbind reverses
 * this by setting every field to null. The target reference exists only for unbind and is cleared
 * before anything else, so each binder can be unbound once.
 */
package com.renmetix.newsapp.recommendPushList.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.AiLabTopicSubscribeTimeLine;

public class CardViewHolder_ViewBinding implements Unbinder {
  private CardViewHolder target;

  @UiThread
  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    this.target = target;

    // Every lookup here throws IllegalStateException when its id is absent from the inflated row
    // or the view is not of the requested class, and the quoted field name is what that error
    // reports. Since all nineteen views are required, the card layout must contain every id.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // card_view, group_layout and item_layout are checked against CardView and ConstraintLayout,
    // so the layout must use exactly those classes for these ids.
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'group_layout'", ConstraintLayout.class);
    target.child_layout = Utils.findRequiredViewAsType(source, R.id.child_layout, "field 'child_layout'", LinearLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.news_img = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'news_img'", ImageView.class);
    target.down_arrow = Utils.findRequiredViewAsType(source, R.id.down_arrow, "field 'down_arrow'", ImageView.class);
    // Any view class other than AiLabTopicSubscribeTimeLine under this id fails the type check.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", AiLabTopicSubscribeTimeLine.class);
    target.image_news_view_video = Utils.findRequiredViewAsType(source, R.id.image_news_view_video, "field 'image_news_view_video'", ImageView.class);
    target.news_date = Utils.findRequiredViewAsType(source, R.id.news_date, "field 'news_date'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", ConstraintLayout.class);
    target.thumbUp = Utils.findRequiredViewAsType(source, R.id.thumbUp, "field 'thumbUp'", ImageView.class);
    target.thumbDown = Utils.findRequiredViewAsType(source, R.id.thumbDown, "field 'thumbDown'", ImageView.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", LinearLayout.class);
    target.ai_subscribe_new_tag = Utils.findRequiredViewAsType(source, R.id.ai_subscribe_new_tag, "field 'ai_subscribe_new_tag'", ImageView.class);
    target.backGroundImage = Utils.findRequiredViewAsType(source, R.id.backGroundImage, "field 'backGroundImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardViewHolder target = this.target;
    // Reached on a second unbind, since the first one set this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from referencing its row's views after unbinding; this
    // list must match the fields assigned in the constructor, or a view stays referenced.
    target.icon = null;
    target.card_view = null;
    target.group_layout = null;
    target.child_layout = null;
    target.date = null;
    target.title = null;
    target.tag = null;
    target.news_img = null;
    target.down_arrow = null;
    target.line = null;
    target.image_news_view_video = null;
    target.news_date = null;
    target.item_layout = null;
    target.thumbUp = null;
    target.thumbDown = null;
    target.bottom_layout = null;
    target.title_layout = null;
    target.ai_subscribe_new_tag = null;
    target.backGroundImage = null;
  }
}
