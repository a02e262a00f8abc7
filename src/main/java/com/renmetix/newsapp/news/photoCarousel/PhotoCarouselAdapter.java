/*
 * Splits a list of photo series into pager pages of up to four items each and hands every page's
 * slice to its own PhotoCarouselItemFragment. The list is held by reference, so the page count and
 * the slices follow its current contents.
 */
package com.renmetix.newsapp.news.photoCarousel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renmetix.newsapp.pictureSeries.Model.PhotoContentModel;

import java.util.ArrayList;

public class PhotoCarouselAdapter extends FragmentStatePagerAdapter {

    private ArrayList<PhotoContentModel> mPhotoNews;

    public PhotoCarouselAdapter(FragmentManager fm, ArrayList<PhotoContentModel> data) {
        super(fm);
        mPhotoNews = data;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoCarouselItemFragment.newInstance(getPhotoNews(position));
    }

    @Override
    public int getCount() {
        // Ceiling division by four. For example, 10 items give 10 / 4 = 2 full pages, and the
        // remainder 2 adds a third page. Exactly 8 items give 2 pages, and 0 items give 0 pages.
        int pageCount = mPhotoNews.size() / 4;

        if (mPhotoNews.size() % 4 != 0)
            pageCount += 1;

        return pageCount;
    }

    private ArrayList<PhotoContentModel> getPhotoNews(int page) {
        ArrayList<PhotoContentModel> photoNews = new ArrayList<>();

        int startPosition = page * 4;

        // The end index is clamped to the list size, so the last page can hold fewer than four
        // items. With 10 items, page 2 starts at 8 and ends at 10.
        int endPosition = startPosition + 4 > mPhotoNews.size() ? mPhotoNews.size() : startPosition + 4;

        for (int i = startPosition; i < endPosition; i++) {
            photoNews.add(mPhotoNews.get(i));
        }

        return photoNews;
    }
}
