/*
 * Groups a list of topics into pager pages of up to four and gives each page's slice to a new
 * ProjectCarouselItemFragment. The list is held by reference, so the count and the slices follow
 * its current contents.
 */
package com.renmetix.newsapp.news.projectCarousel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renmetix.newsapp.topic.Model.TopicListModel;

import java.util.ArrayList;

public class ProjectCarouselAdapter extends FragmentStatePagerAdapter {

    private ArrayList<TopicListModel> mTopicListModels;

    public ProjectCarouselAdapter(FragmentManager fm, ArrayList<TopicListModel> topicListModelArrayList) {
        super(fm);
        mTopicListModels = topicListModelArrayList;
    }

    @Override
    public Fragment getItem(int position) {
        // getPhotoNews returns the topics for this page index.
        return ProjectCarouselItemFragment.newInstance(getPhotoNews(position));
    }

    @Override
    public int getCount() {
        // Ceiling division by four. For example, 9 topics give 2 full pages plus 1 for the
        // remainder, 3 pages in all, and 0 topics give 0 pages.
        int pageCount = mTopicListModels.size() / 4;

        if (mTopicListModels.size() % 4 != 0)
            pageCount += 1;

        return pageCount;
    }

    private ArrayList<TopicListModel> getPhotoNews(int page) {
        ArrayList<TopicListModel> photoNews = new ArrayList<>();

        int startPosition = page * 4;

        // The end is clamped to the list size. With 9 topics, page 2 covers only index 8.
        int endPosition = startPosition + 4 > mTopicListModels.size() ? mTopicListModels.size() : startPosition + 4;

        for (int i = startPosition; i < endPosition; i++) {
            photoNews.add(mTopicListModels.get(i));
        }

        return photoNews;
    }
}
