/*
 * Renders one pager page of photo series as a two-column grid. newInstance stores the page's list
 * under "photo_data". onCreateView inflates the layout, binds the RecyclerView and then builds an
 * inner adapter from that list. Each cell shows the project title and an image whose URL UrlUtil
 * builds from the image file and id. Tapping the image logs an analytics event labelled by the
 * host activity and opens the item's URL.
 */
package com.renmetix.newsapp.news.photoCarousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.UrlUtil;
import com.renmetix.newsapp.custom.imageView.NewsItemImageView;
import com.renmetix.newsapp.homePage.HomePageActivity;
import com.renmetix.newsapp.newsdetail.NewsDetailActivity;
import com.renmetix.newsapp.pictureSeries.Model.PhotoContentModel;

import java.util.ArrayList;

public class PhotoCarouselItemFragment extends Fragment {
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;

    /**
     * The view is inflated at most once per fragment instance and reused on later onCreateView
     * calls.
     */
    private View mView;

    public static PhotoCarouselItemFragment newInstance(ArrayList<PhotoContentModel> photoNews) {

        PhotoCarouselItemFragment photoCarouselItemFragment = new PhotoCarouselItemFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("photo_data", photoNews);
        photoCarouselItemFragment.setArguments(bundle);

        return photoCarouselItemFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.item_lattice_carousel, container, false);
        }

        // Binding has to come before initData, because initData configures recycler_view.
        ButterKnife.bind(this, mView);

        initData();

        return mView;
    }

    private void initData() {
        // Without arguments the grid gets no layout manager and no adapter, so it stays empty.
        if (getArguments() != null) {
            // This is an unchecked cast. PhotoCarouselAdapter passes slices of at most four
            // PhotoContentModel items.
            ArrayList<PhotoContentModel> photoContentModelArrayList = (ArrayList<PhotoContentModel>) getArguments().getSerializable("photo_data");

            // With two columns, a full page of four items fills a two-by-two grid, and a
            // three-item page leaves one cell empty.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

            recycler_view.setLayoutManager(gridLayoutManager);

            PhotoCarouselAdapter photoCarouselAdapter = new PhotoCarouselAdapter(photoContentModelArrayList);

            recycler_view.setAdapter(photoCarouselAdapter);
        }
    }

    /**
     * The adapter is a non-static inner class, so the click handler can call the enclosing
     * fragment's getActivity and getContext.
     */
    class PhotoCarouselAdapter extends RecyclerView.Adapter<PhotoCarouselAdapter.PhotoCarouselViewHolder> {
        private ArrayList<PhotoContentModel> mPhotoContentModelArrayList;

        private PhotoCarouselAdapter(ArrayList<PhotoContentModel> data) {
            this.mPhotoContentModelArrayList = data;
        }

        @Override
        public PhotoCarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout is inflated with the parent only to get its layout params and is not
            // attached, because RecyclerView attaches the cell view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_carouse, parent, false);

            return new PhotoCarouselViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PhotoCarouselViewHolder holder, int position) {
            final PhotoContentModel photoContentModel = mPhotoContentModelArrayList.get(position);

            holder.text_news_view_title.setText(photoContentModel.getProjectTitle());

            // The URL passed to displayPic comes from UrlUtil, combining the item's image file and
            // image id.
            SETNewsApplication.displayPic(UrlUtil.getInstance().getPicUrl(photoContentModel.getImageFile(), photoContentModel.getImageID()), holder.image_news_view_item);

            // Only the image is clickable; the title does nothing when tapped.
            holder.image_news_view_item.setOnClickListener(view -> {
                // The label is "首頁" under HomePageActivity, "新聞內頁" under NewsDetailActivity, and
                // empty otherwise. The label is also empty when getActivity returns null, because
                // instanceof is false for null.
                String pageName = (getActivity() instanceof HomePageActivity) ? "首頁"
                        : (getActivity() instanceof NewsDetailActivity)
                        ? "新聞內頁" : "";

                // The event is logged before the URL is opened, with the item's project title and
                // URL.
                GATrack.getInstance(getContext()).trackEvent(pageName, "圖輯", photoContentModel.getProjectTitle(), photoContentModel.getUrl());
                IntentUtil.startUrl(photoContentModel.getUrl());
            });
        }

        @Override
        public int getItemCount() {
            return mPhotoContentModelArrayList.size();
        }


        /**
         * The holder binds its two fields through the generated nested ViewBinding class. The
         * fields are package-private so that class can assign them.
         */
        class PhotoCarouselViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_news_view_title)
            TextView text_news_view_title;

            @BindView(R.id.image_news_view_item)
            NewsItemImageView image_news_view_item;

            private PhotoCarouselViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }
}
