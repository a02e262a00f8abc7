/*
 * Supplies one page per video to a fragment pager. Pages are built on demand by
 * VideoCarouselItemFragment.newInstance, and the page count is the size of the list passed in.
 */
package com.renmetix.newsapp.news.videoCarousel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renmetix.newsapp.Video.Model.VideoListModel;

import java.util.ArrayList;

public class VideoItemAdapter extends FragmentStatePagerAdapter {
    private ArrayList<VideoListModel> mVideoListModels;
    public VideoItemAdapter(@NonNull FragmentManager fm, ArrayList<VideoListModel> videoListModel) {
        super(fm);
        mVideoListModels = videoListModel;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every page also receives the full list so its tap handler can pass along all news IDs.
        // For example, position 2 of a five-item list gets item 2 plus all five items.
        return VideoCarouselItemFragment.newInstance(mVideoListModels.get(position),mVideoListModels);
    }
    @Override
    public int getCount() {
        return mVideoListModels.size();
    }
}
