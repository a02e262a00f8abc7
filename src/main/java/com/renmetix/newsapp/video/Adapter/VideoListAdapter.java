/*
 * Binds video items to RecyclerView cards with thumbnail, title and start time, and creates a
 * VideoManager player in a card when its play button is tapped. Players sit in mVideoList keyed by
 * adapter position, and the same map is published as VideoPlayCallback.videoList. The host calls
 * onPauseVideo and onDestroy to pause or release every player, and onViewRecycled releases the
 * player of a recycled card. Tapping the title opens the item URL instead of playing inline.
 */
package com.renmetix.newsapp.Video.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.renmetix.newsapp.CategoryViewHolderForVideoList;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Video.Model.VideoListModel;
import com.renmetix.newsapp.Video.VideoFragment;
import com.renmetix.newsapp.Video.VideoListFragment;
import com.renmetix.newsapp.custom.adapter.BaseAdapter;
import com.renmetix.newsapp.utils.ImageUtilKt;
import com.renmetix.newsapp.videomanager.VideoManager;
import com.renmetix.newsapp.videomanager.VideoPlayCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoListAdapter extends BaseAdapter<CategoryViewHolderForVideoList> {
    private Context mActivityContext;
    private Context mApplicationContext;
    private ArrayList<VideoListModel> mVideoListModels;
    private String categoryName = "";
    public VideoFragment.DisableViewPagerScrolling disableViewPagerScrolling;
    public VideoListFragment.DisableRecyclerListScrolling disableRecyclerListScrolling;
    /**
     * Recomputed on every bind as screen width minus the _30dp dimension. The play button, title
     * width and VideoManager then share it.
     */
    private int viewWidth;
    /**
     * Keys are positions as strings, such as "3" for the fourth item, the same key onViewRecycled
     * looks up.
     */
    private final HashMap<String, VideoManager> mVideoList = new HashMap<>();

    public VideoListAdapter(Context activityContext, ArrayList<VideoListModel> videoListModels, String categoryName, VideoFragment.DisableViewPagerScrolling disableViewPagerScrolling, VideoListFragment.DisableRecyclerListScrolling disableRecyclerListScrolling) {
        // Resources, tracking and drawables use the application context. The activity context is
        // kept because VideoManager is given it cast to Activity.
        this.mApplicationContext = activityContext.getApplicationContext();
        this.mVideoListModels = videoListModels;
        this.categoryName = categoryName;
        this.mActivityContext = activityContext;
        this.disableViewPagerScrolling = disableViewPagerScrolling;
        this.disableRecyclerListScrolling = disableRecyclerListScrolling;

    }

    @NonNull
    @Override
    public CategoryViewHolderForVideoList onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_list_for_video_list, viewGroup, false);
        return new CategoryViewHolderForVideoList(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolderForVideoList videoList, int position) {

        // Example: if the screen is 1080 pixels wide and screenViewDP returns 90, viewWidth is
        // 990. The title area is then 950 wide and the button height is
        // viewScaleCustomerHeight(990).
        viewWidth = mApplicationContext.getResources().getDisplayMetrics().widthPixels - ImageUtilKt.screenViewDP(mApplicationContext, R.dimen._30dp);
        VideoListModel videoListModel = mVideoListModels.get(position);
        videoList.play_hint.setVisibility(View.VISIBLE);
        videoList.text_live_view_title.setText(videoListModel.getCaptionText());
        videoList.text_live_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
        videoList.text_live_view_item_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize());
        videoList.text_live_view_item_date.setText(videoListModel.getStartTime());
        // Passes the IDs of the whole list with the URL, not just this item's ID.
        videoList.title_layout.setOnClickListener(view -> {
            GATrack.getInstance(mApplicationContext).trackEvent("影音", categoryName, videoListModel.getCaptionText(), videoListModel.getUrl());
            IntentUtil.startUrl(videoListModel.getUrl(), getNewsID(mVideoListModels));
        });

        videoList.vVideoPlayBtn.getLayoutParams().height = ImageUtilKt.viewScaleCustomerHeight(viewWidth);
        videoList.vVideoPlayBtn.getLayoutParams().width = viewWidth;
        videoList.title_layout.getLayoutParams().width = viewWidth - 40;


        videoList.vVideoPlayBtn.setBackground(ContextCompat.getDrawable(mApplicationContext, R.drawable.shape_video_white_corner));
        SETNewsApplication.displayRoundedCornerPic(videoListModel.getImageUrl(), videoList.vVideoImg);

        // These views are shown again on each bind because a play tap hides them, and a recycled
        // card may arrive with them still hidden.
        videoList.vVideoPlayBtn.setVisibility(View.VISIBLE);
        videoList.vVideoImg.setVisibility(View.VISIBLE);
        videoList.play_hint.setVisibility(View.VISIBLE);

        videoList.vVideoPlayBtn.setOnClickListener(view -> {
            GATrack.getInstance(mApplicationContext).trackEvent("影音", categoryName, videoListModel.getCaptionText(), videoListModel.getUrl());
            view.setVisibility(View.INVISIBLE);
            videoList.vVideoImg.setVisibility(View.INVISIBLE);
            videoList.play_hint.setVisibility(View.INVISIBLE);
            DebugLog.d("VideoListAdapter", "openVideo");
            VideoManager videoManager;
            // The vp stream plays with its ad only when both the ad URL and the vp URL are
            // non-empty. Otherwise the VOD URL plays with an empty ad URL.
            if (!TextUtils.isEmpty(videoListModel.getAdurl()) && !TextUtils.isEmpty(videoListModel.getVpVideoURL())) {
                videoManager = new VideoManager((Activity) mActivityContext
                        , videoListModel.getVpVideoURL(), videoListModel.getAdurl()
                        , videoList.vVideoPlayer, position, viewWidth, videoListModel.getImageUrl(), true, true, null, null, true, false, new HashMap<>(), getNewsID(mVideoListModels), false, false);
                videoManager.playerToPlay();
            } else {
                videoManager = new VideoManager((Activity) mActivityContext, videoListModel.getVodVideoURL(), ""
                        , videoList.vVideoPlayer, position, viewWidth, videoListModel.getImageUrl(), true, true, null, null, true, false, new HashMap<>(), getNewsID(mVideoListModels), false, false);
                videoManager.playerToPlay();
            }

            VideoPlayCallback.Companion.getOnUpdatePlay().onUpdate(position);
            mVideoList.put(String.valueOf(position), videoManager);
            mVideoList.put(String.valueOf(position), videoManager);

            // Publishes this adapter's own map object, so later removals and the clear in
            // onDestroy show through VideoPlayCallback.videoList too.
            VideoPlayCallback.videoList = mVideoList;

        });
    }

    @Override
    public int getItemCount() {
        return mVideoListModels.size();
    }

    /**
     * Makes one ID per model in list order, keeping duplicates, and builds a new list on each
     * call.
     */
    protected ArrayList<Integer> getNewsID(ArrayList<VideoListModel> mVideoListModels) {
        ArrayList<Integer> newsIds = new ArrayList<>();
        for (VideoListModel s : mVideoListModels) {
            newsIds.add(s.getNewsID());
        }
        return newsIds;
    }

    public void setVideoListModels(ArrayList<VideoListModel> mVideoListModels) {
        this.mVideoListModels = mVideoListModels;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place. Example: 20 items plus 10 loaded items reports inserts
     * at positions 20 to 29.
     */
    public void loadMore(ArrayList<VideoListModel> loadMoreModels) {
        int startIndex = mVideoListModels.size();
        mVideoListModels.addAll(loadMoreModels);
        notifyItemRangeInserted(startIndex, loadMoreModels.size());
    }

    public void onPauseVideo() {
        for (Map.Entry<String, VideoManager> entry : mVideoList.entrySet()) {
            entry.getValue().playerToPause(false);
        }
    }

    /**
     * Destroys every player before clearing the map. Once a tap has published this map,
     * VideoPlayCallback.videoList is the same object, so its clear finds it already empty.
     */
    public void onDestroy() {
        for (Map.Entry<String, VideoManager> entry : mVideoList.entrySet()) {
            entry.getValue().playerDestroy();
        }
        mVideoList.clear();
        VideoPlayCallback.videoList.clear();
    }


    /**
     * Uses the holder's layout position at recycle time, so only the player stored under that
     * position key is destroyed and removed.
     */
    @Override
    public void onViewRecycled(CategoryViewHolderForVideoList holder) {
        super.onViewRecycled(holder);
        if (mVideoList.get(String.valueOf(holder.getLayoutPosition())) != null) {
            mVideoList.get(String.valueOf(holder.getLayoutPosition())).playerDestroy();
            mVideoList.remove(String.valueOf(holder.getLayoutPosition()));
        }
    }
}
