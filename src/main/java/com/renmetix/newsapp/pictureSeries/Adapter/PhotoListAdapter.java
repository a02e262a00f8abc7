/*
 * Binds a list of photo-series entries to rows that show a title, an online time and a picture,
 * and opens an entry's URL when its row is tapped. The adapter is the click listener for every
 * row. onBindViewHolder stores each row's model as the view tag, and onClick reads it back to log
 * a tracking event and start the URL. setPicListModel swaps the whole list, and loadMore appends
 * into the list the adapter currently holds.
 */
package com.renmetix.newsapp.pictureSeries.Adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.UrlUtil;
import com.renmetix.newsapp.custom.adapter.BaseAdapter;
import com.renmetix.newsapp.pictureSeries.Model.PhotoListModel;
import com.renmetix.newsapp.pictureSeries.PhotoSeriesListViewHolder;

import java.util.ArrayList;

public class PhotoListAdapter extends BaseAdapter<PhotoSeriesListViewHolder> implements View.OnClickListener {
    private Activity mContext;
    private ArrayList<PhotoListModel> mPhotoListModels;
    private String categoryName;
    /**
     * The given list is stored as the same reference, so later loadMore calls add to the caller's
     * list.
     */
    public PhotoListAdapter(Activity context, ArrayList<PhotoListModel> picListModels ,String categoryName) {
        mPhotoListModels = picListModels;
        this.categoryName = categoryName;
        this.mContext = context;
    }

    @Override
    public PhotoSeriesListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_series, parent, false);
        return new PhotoSeriesListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoSeriesListViewHolder picList, int position) {
        PhotoListModel photoListModel = mPhotoListModels.get(position);
        picList.text_live_view_title.setText(photoListModel.getProjectTitle());
        // The sizes are read from FontSizeUtil again on every bind rather than fixed in the
        // layout.
        picList.text_live_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,FontSizeUtil.getNewsListTitleSize());
        picList.text_live_view_item_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP,FontSizeUtil.getNewsListSubTitleSize());
        picList.text_live_view_item_date.setText(photoListModel.getOnlineTime());
        SETNewsApplication.displayPic(UrlUtil.getInstance().getPicUrl(photoListModel.getImageFile(), photoListModel.getImageID()), picList.image_live_view_item);
        // onClick casts this tag back to PhotoListModel, so it must be set on every bind.
        picList.itemView.setOnClickListener(this);
        picList.itemView.setTag(photoListModel);
    }

    @Override
    public int getItemCount() {
        return mPhotoListModels.size();
    }

    public void setPicListModel(ArrayList<PhotoListModel> newPhotoListModels) {
        this.mPhotoListModels = newPhotoListModels;
        notifyDataSetChanged();
    }

    public void loadMore(ArrayList<PhotoListModel> picListModels) {
        int preLoc = mPhotoListModels.size();
        mPhotoListModels.addAll(picListModels);
        // The size is taken before addAll so the range starts after the old last row. For example,
        // 10 rows plus 5 new ones notifies positions 10 to 14.
        notifyItemRangeInserted(preLoc, picListModels.size());
    }

    @Override
    public void onClick(View view) {
        PhotoListModel photoListModel = (PhotoListModel) view.getTag();
        GATrack.getInstance(mContext).trackEvent("圖輯" , categoryName , photoListModel.getProjectTitle() , photoListModel.getUrl());
        IntentUtil.startUrl(photoListModel.getUrl());
    }
}
