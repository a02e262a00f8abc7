/*
 * Shows news search results as rows in a RecyclerView and opens the detail screen when a row is
 * tapped. The adapter keeps one list of BaseNewsModel. The constructor takes that list, loadMore
 * appends further pages to it, and searchAgain replaces it with a new result set. getItemCount and
 * onBindViewHolder both read from this list. Each bind fills a NewsListItem from the model at that
 * position, and onViewRecycled clears the image so a reused row does not keep the old picture.
 */
package com.renmetix.newsapp.search.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Custom.adapter.BaseAdapter;
import com.renmetix.newsapp.news.Adapter.NewsListItem;
import com.renmetix.newsapp.news.Model.BaseNewsModel;
import com.renmetix.newsapp.newsdetail.NewsDetailActivity;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseAdapter<NewsListItem> {
    /**
     * The list behind every position. Every change to it must be followed by a notify call so
     * RecyclerView stays in step with the list.
     */
    private ArrayList<BaseNewsModel> mBaseNewsModels;
    private Context mContext;

    public SearchResultAdapter(Context context, ArrayList<BaseNewsModel> baseNewsModel) {
        mBaseNewsModels = baseNewsModel;
        mContext = context;
    }

    @Override
    public NewsListItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //填充布局，生成VH并与之绑定
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false);
        return new NewsListItem(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsListItem holder, int position) {
        //绑定数据
        final BaseNewsModel model = mBaseNewsModels.get(position);
        // The video marker uses GONE rather than INVISIBLE, so rows without video take up no space
        // for it.
        holder.image_news_view_video.setVisibility(model.isHasVideo() ? View.VISIBLE : View.GONE);
        SETNewsApplication.displayPic(model.getPic(), holder.image_news_view_item);
        holder.text_news_view_title.setText(model.getShortSlug());

        // Text sizes come from FontSizeUtil at every bind, in dip units. A font-size change
        // therefore reaches a row the next time that row is rebound.
        holder.text_news_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());

        holder.text_news_view_date.setText(model.getDate());
        holder.text_news_view_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize());

        // The list of news IDs is built from mBaseNewsModels when the row is tapped, not when it
        // is bound. Pages loaded after binding are included in what is passed to the detail
        // screen.
        holder.itemView.setOnClickListener(view ->
                IntentUtil.startIntent(NewsDetailActivity.class, NewsDetailActivity.Companion.getNewsDetailBundle(model.getNewsID(), this.getNewsIDs(mBaseNewsModels))));
    }

    @Override
    public int getItemCount() {
        return mBaseNewsModels.size();
    }

    public void loadMore(ArrayList<BaseNewsModel> baseNewsModels) {
        // The old size is taken before addAll because it is where the new rows start. For example,
        // 20 existing items plus 10 new ones gives notifyItemRangeInserted(20, 10).
        int mOverSize = mBaseNewsModels.size();
        mBaseNewsModels.addAll(baseNewsModels);
        notifyItemRangeInserted(mOverSize, baseNewsModels.size());
    }

    /**
     * Replaces the whole result set and redraws every row. The previous list object is emptied
     * first, so any caller still holding that list sees it empty afterwards.
     */
    public void searchAgain(ArrayList<BaseNewsModel> baseNewsModel) {
        mBaseNewsModels.clear();
        mBaseNewsModels = baseNewsModel;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull NewsListItem holder) {
        super.onViewRecycled(holder);
        // Clearing the drawable keeps a recycled row from showing the previous item's picture
        // until the new image is loaded.
        if (holder.image_news_view_item.getDrawable() != null) {
            holder.image_news_view_item.setImageDrawable(null);
        }
    }
}
