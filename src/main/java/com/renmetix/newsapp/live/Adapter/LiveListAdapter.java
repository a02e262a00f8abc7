/*
 * Fills one category-style row per LiveContent in LiveList.getTotalItem(). The row shows the
 * caption, the image and either a live badge or the start time. A tap records an event through
 * GATrack and then opens the item's URL through IntentUtil. setLiveList swaps in a new LiveList
 * and redraws every row, and both getItemCount and binding read from that same object.
 */
package com.renmetix.newsapp.live.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renmetix.newsapp.CategoryViewHolder;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.custom.adapter.BaseAdapter;
import com.renmetix.newsapp.been.programme.liveList.LiveContent;
import com.renmetix.newsapp.live.Model.LiveList;

public class LiveListAdapter extends BaseAdapter<CategoryViewHolder> {
	private Context mContext;
	private LiveList mLiveList;

	public LiveListAdapter(Context context, LiveList liveList) {
		// Uses the application context, so the adapter and the click lambdas it creates keep no
		// reference to an Activity.
		mContext = context.getApplicationContext();
		mLiveList = liveList;
	}

	@NonNull
	@Override
	public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.item_category_list, parent, false);
		return new CategoryViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull CategoryViewHolder listViewHolder, int position) {
		// Position indexes totalItem, the list whose size getItemCount reports, so every position
		// handed in here is in range for the current LiveList.
		LiveContent liveContent = mLiveList.getTotalItem().get(position);
		listViewHolder.play_hint.setVisibility(View.VISIBLE);
		listViewHolder.text_live_view_title.setText(liveContent.getCaptionText());
		listViewHolder.text_live_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
		listViewHolder.text_live_view_item_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize());
		listViewHolder.text_live_view_item_date.setText(liveContent.getStartTime());
		listViewHolder.play_hint.setVisibility(View.VISIBLE);
		SETNewsApplication.displayPic(liveContent.getImageUrl(), listViewHolder.image_live_view_item);
		// Both branches set both views, so a recycled holder never keeps the visibility from its
		// previous item. Live rows show the badge and hide the date, and all other rows do the
		// reverse.
		if (liveContent.isLive()) {
			listViewHolder.image_live_view_item_live.setVisibility(View.VISIBLE);
			listViewHolder.text_live_view_item_date.setVisibility(View.GONE);
		}else{
			listViewHolder.image_live_view_item_live.setVisibility(View.GONE);
			listViewHolder.text_live_view_item_date.setVisibility(View.VISIBLE);
		}
		listViewHolder.itemView.setTag(liveContent);
		// The lambda captures this position's liveContent, and each bind replaces the listener, so
		// a tap acts on the item currently shown in that row.
		listViewHolder.itemView.setOnClickListener(view -> {
			GATrack.getInstance(mContext).trackEvent("直播", "直播", liveContent.getCaptionText(), liveContent.getUrl());
			IntentUtil.startUrl(liveContent.getUrl());
		});
	}

	@Override
	public int getItemCount() {
		return mLiveList.getTotalItem().size();
	}

	/**
	 * Replaces the source wholesale and redraws all rows, because no per-item change is computed.
	 * A null liveList makes the next getItemCount call throw.
	 */
	public void setLiveList(LiveList liveList) {
		mLiveList = liveList;
		notifyDataSetChanged();
	}
}
