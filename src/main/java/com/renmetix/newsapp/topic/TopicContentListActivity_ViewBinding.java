/*
 * Binds and unbinds the views of TopicContentListActivity. The constructor finds each required
 * view by id under source and stores it in the activity's matching field. unbind clears those
 * fields and the stored target.
 */
package com.renmetix.newsapp.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmetix.newsapp.R;

public class TopicContentListActivity_ViewBinding implements Unbinder {
	private TopicContentListActivity target;

	public TopicContentListActivity_ViewBinding(TopicContentListActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type. The
		// quoted field name is used in that error message.
		target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
		target.alertTV = Utils.findRequiredViewAsType(source, R.id.alertTV, "field 'alertTV'", TextView.class);
		target.refreshRL = Utils.findRequiredViewAsType(source, R.id.refreshRL, "field 'refreshRL'", LinearLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
		target.water_mark = Utils.findRequiredViewAsType(source, R.id.water_mark, "field 'water_mark'", ImageView.class);
	}

	@Override
	public void unbind() {
		TopicContentListActivity target = this.target;
		// A second call to unbind throws, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recycler_view = null;
		target.mProgressBar = null;
		target.refresh = null;
		target.alertTV = null;
		target.refreshRL = null;
		target.toolbar = null;
		target.toolbar_title = null;
		target.water_mark = null;
	}
}
