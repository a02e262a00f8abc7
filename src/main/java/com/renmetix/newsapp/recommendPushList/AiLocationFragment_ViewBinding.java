/*
 * Connects AiLocationFragment's annotated view fields to its inflated layout. ButterKnife.bind
 * creates this object from the fragment's onCreateView. The constructor looks up each of the
 * twelve views by id and type and stores it on the fragment, and unbind clears the same twelve
 * fields.
 */
package com.renmetix.newsapp.recommendPushList;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class AiLocationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are set; unbind nulls it so that a second unbind can be detected.
   */
  private AiLocationFragment target;

  /**
   * findRequiredViewAsType throws an exception that names the field when the id is missing from
   * source or the view has another type. A layout that drops or retypes one of these ids therefore
   * fails at binding time, not later on first use.
   */
  public AiLocationFragment_ViewBinding(AiLocationFragment target, View source) {
    this.target = target;

    target.nearbyNews = Utils.findRequiredViewAsType(source, R.id.nearbyNews, "field 'nearbyNews'", Button.class);
    target.localMostReadNews = Utils.findRequiredViewAsType(source, R.id.localMostReadNews, "field 'localMostReadNews'", Button.class);
    target.refreshRL = Utils.findRequiredViewAsType(source, R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
    target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.map_constraint_layout = Utils.findRequiredViewAsType(source, R.id.map_constraint_layout, "field 'map_constraint_layout'", CardView.class);
    target.isExpandArrow = Utils.findRequiredViewAsType(source, R.id.isExpandArrow, "field 'isExpandArrow'", ImageView.class);
    target.refreshNewsBtn = Utils.findRequiredViewAsType(source, R.id.refreshNewsBtn, "field 'refreshNewsBtn'", ImageView.class);
    target.goToSettingTV = Utils.findRequiredViewAsType(source, R.id.goToSettingTV, "field 'goToSettingTV'", TextView.class);
    target.myLocationTV = Utils.findRequiredViewAsType(source, R.id.myLocationTV, "field 'myLocationTV'", TextView.class);
    target.no_permission_text = Utils.findRequiredViewAsType(source, R.id.no_permission_text, "field 'no_permission_text'", TextView.class);
    target.rootOfAiLocationLayout = Utils.findRequiredViewAsType(source, R.id.rootOfAiLocationLayout, "field 'rootOfAiLocationLayout'", ConstraintLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. Nulling the fields
   * leaves the fragment holding no references to the old views.
   */
  @Override
  public void unbind() {
    AiLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nearbyNews = null;
    target.localMostReadNews = null;
    target.refreshRL = null;
    target.alertTV = null;
    target.progress_bar = null;
    target.map_constraint_layout = null;
    target.isExpandArrow = null;
    target.refreshNewsBtn = null;
    target.goToSettingTV = null;
    target.myLocationTV = null;
    target.no_permission_text = null;
    target.rootOfAiLocationLayout = null;
  }

}
