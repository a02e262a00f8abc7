/*
 * Shows one video as a page of a carousel pager: a thumbnail, a caption of at most two lines and a
 * start time. Tapping the page opens the video's URL. newInstance stores both the page's own video
 * and the carousel's full video list in the fragment arguments. When the view is built, initData
 * reads those arguments, fills the views and sizes the text from FontSizeUtil. It also turns the
 * full list into news IDs so the tap handler can hand them on with the URL.
 */
package com.renmetix.newsapp.news.videoCarousel;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Video.Model.VideoListModel;

import java.util.ArrayList;

public class VideoCarouselItemFragment extends Fragment {
    private View mView;
    @BindView(R.id.video_layout)
    RelativeLayout video_layout;
    @BindView(R.id.video_img)
    ImageView video_img;
    @BindView(R.id.video_title)
    TextView video_title;
    @BindView(R.id.text_news_view_date)
    TextView text_news_view_date;
    /**
     * Both values go through the Bundle as Serializable. The same list object is passed for every
     * page of one carousel.
     */
    public static VideoCarouselItemFragment newInstance(VideoListModel data,ArrayList<VideoListModel> allData) {
        VideoCarouselItemFragment fragment = new VideoCarouselItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_data",data);
        bundle.putSerializable("all_video",allData);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in mView and reused when the view is rebuilt. It is still
        // bound and filled again each time, so the fields and click listener point at the current
        // arguments.
        if (mView == null) {
            mView = inflater.inflate(R.layout.item_news_list_big, container, false);
        }
        ButterKnife.bind(this, mView);
        initData();
        return mView;
    }
    private void initData() {
        if (getArguments() != null) {
           // When arguments are missing nothing is filled, and the layout's defaults stay in
           // place.
           ArrayList<Integer> newsID = getNewsID((ArrayList<VideoListModel>) getArguments().getSerializable("all_video"));
           VideoListModel serializable = (VideoListModel) getArguments().getSerializable("video_data");
           SETNewsApplication.displayPic(serializable.getImageUrl(), video_img);
           video_title.setText(serializable.getCaptionText());
           video_title.setMaxLines(2);
           video_title.setEllipsize(TextUtils.TruncateAt.END);
           video_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
           text_news_view_date.setText(serializable.getStartTime());
           text_news_view_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize());
           // The ID list is built once per view build and captured by the listener. Every tap
           // therefore passes the whole carousel's IDs in the list's original order.
           video_layout.setOnClickListener(view -> {
               DebugLog.d("VideoCarouselItemFragment","openVideo");
               IntentUtil.startUrl(serializable.getUrl(),newsID);
           });
        }
    }
    /**
     * Converts each video's news ID to an Integer, one per video and in list order. An empty list
     * gives an empty result.
     */
    private ArrayList<Integer> getNewsID(ArrayList<VideoListModel> videoListModels){
        ArrayList<Integer> videoNewsIDArray =new ArrayList<>();
        for (VideoListModel videoListModel : videoListModels) {
            videoNewsIDArray.add(Integer.valueOf(videoListModel.getNewsID()));
        }
        return videoNewsIDArray;
    }
}
