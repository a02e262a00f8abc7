/*
 * ButterKnife binder for AiRecommendViewHolder: the constructor assigns all seven view fields from
 * the row view, and unbind sets them back to null. The holder is kept in target only so that
 * unbind can reach it, and that reference is cleared before the fields are nulled.
 */
package com.renmetix.newsapp.recommendPushList.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.custom.imageView.NewsItemImageView;

public class AiRecommendViewHolder_ViewBinding implements Unbinder {
  private AiRecommendViewHolder target;

  @UiThread
  public AiRecommendViewHolder_ViewBinding(AiRecommendViewHolder target, View source) {
    this.target = target;

    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    // news_img is checked against NewsItemImageView, so the layout must use that custom view under
    // this id, or the lookup throws IllegalStateException.
    target.news_img = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'news_img'", NewsItemImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.image_news_view_video = Utils.findRequiredViewAsType(source, R.id.image_news_view_video, "field 'image_news_view_video'", ImageView.class);
    target.thumbUp = Utils.findRequiredViewAsType(source, R.id.thumbUp, "field 'thumbUp'", ImageView.class);
    target.thumbDown = Utils.findRequiredViewAsType(source, R.id.thumbDown, "field 'thumbDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AiRecommendViewHolder target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
    target.news_img = null;
    target.title = null;
    target.date = null;
    target.image_news_view_video = null;
    target.thumbUp = null;
    target.thumbDown = null;
  }
}
