/*
 * Renders one pager page of topics as a two-column grid. newInstance stores the page's topics
 * under "project_data". onCreateView inflates the layout, binds the RecyclerView and then attaches
 * an inner adapter built from those topics. Each cell shows the topic name and an image, and the
 * isAssignPage flag decides both where the image comes from and how a tap is handled. A tap first
 * logs an analytics event labelled by the host activity and then opens the topic's URL.
 */
package com.renmetix.newsapp.news.projectCarousel;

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
import com.renmetix.newsapp.webview.WebViewActivity;
import com.renmetix.newsapp.topic.Model.TopicListModel;

import java.util.ArrayList;

public class ProjectCarouselItemFragment extends Fragment {
    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;

    /**
     * The view is cached, so a fragment instance inflates its layout once and reuses it on later
     * onCreateView calls.
     */
    private View mView;

    public static ProjectCarouselItemFragment newInstance(ArrayList<TopicListModel> topicListModels) {

        ProjectCarouselItemFragment projectCarouselItemFragment = new ProjectCarouselItemFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("project_data", topicListModels);
        projectCarouselItemFragment.setArguments(bundle);

        return projectCarouselItemFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.item_lattice_carousel, container, false);
        }

        // The views must be bound before initData, because initData uses recycler_view.
        ButterKnife.bind(this, mView);

        initData();

        return mView;
    }

    private void initData() {
        // Without arguments the grid is left with no layout manager and no adapter.
        if (getArguments() != null) {
            // This is an unchecked cast. ProjectCarouselAdapter passes slices of at most four
            // TopicListModel items.
            ArrayList<TopicListModel> topicListModels = (ArrayList<TopicListModel>) getArguments().getSerializable("project_data");

            // With two columns, a four-topic page fills a two-by-two grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

            recycler_view.setLayoutManager(gridLayoutManager);

            ProjectCarouselAdapter projectCarouselAdapter = new ProjectCarouselAdapter(topicListModels);

            recycler_view.setAdapter(projectCarouselAdapter);
        }
    }

    /**
     * The adapter is a non-static inner class, so its click handler can reach the fragment's
     * getActivity and getContext.
     */
    class ProjectCarouselAdapter extends RecyclerView.Adapter<ProjectCarouselAdapter.PhotoCarouselViewHolder> {
        private ArrayList<TopicListModel> mTopicListModels;

        private ProjectCarouselAdapter(ArrayList<TopicListModel> topicListModels) {
            this.mTopicListModels = topicListModels;
        }

        @Override
        public PhotoCarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The cell layout is inflated without attaching it to the parent, because RecyclerView
            // attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_carouse, parent, false);

            return new PhotoCarouselViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PhotoCarouselViewHolder holder, int position) {
            final TopicListModel topicListModel = mTopicListModels.get(position);

            holder.text_news_view_title.setText(topicListModel.getName());

            // When isAssignPage is true, the topic's own project image URL is used as it is.
            // Otherwise UrlUtil builds the URL from the default news item's image file and id, so
            // that branch calls getDefaultNews twice.
            if (topicListModel.isAssignPage()){
                SETNewsApplication.displayPic(topicListModel.getProjectImgURL(), holder.image_news_view_item);
            }else {
                SETNewsApplication.displayPic(UrlUtil.getInstance().getPicUrl(topicListModel.getDefaultNews().getImageFile(), topicListModel.getDefaultNews().getImageID()), holder.image_news_view_item);
            }

            holder.image_news_view_item.setOnClickListener(view -> {
                // The label stays empty when the fragment has no activity or when the host is
                // neither of the two activities checked.
                String pageName = "";
                if (getActivity() != null) {
                    pageName = (getActivity() instanceof HomePageActivity) ? "首頁"
                            : (getActivity() instanceof NewsDetailActivity)
                            ? "新聞內頁" : "";
                }

                // The event is logged with the topic's name and URL before any navigation happens.
                GATrack.getInstance(getContext()).trackEvent(pageName, "專題", topicListModel.getName(), topicListModel.getUrl());

                // Assigned-page topics open in WebViewActivity, built from a bundle of an empty
                // string and the URL. Other topics go through IntentUtil.startUrl.
                if (topicListModel.isAssignPage()){
                    IntentUtil.startIntent(WebViewActivity.class, WebViewActivity.Companion.getWebActivityBundle("", topicListModel.getUrl()));
                }else {
                    IntentUtil.startUrl(topicListModel.getUrl());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTopicListModels.size();
        }


        /**
         * The holder binds its two package-private fields through the generated nested ViewBinding
         * class when it is constructed.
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
