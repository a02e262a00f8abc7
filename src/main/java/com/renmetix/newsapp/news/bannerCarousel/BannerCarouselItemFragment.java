/*
 * Shows one banner image for an OverAllInfoModel that newInstance places in the argument bundle
 * under "banner_data". Tapping the image logs an analytics event and then opens the model's URL.
 * The arguments are read in onCreateView, after ButterKnife has bound the image view. A fragment
 * built without newInstance has no arguments, so it shows nothing and does not respond to taps.
 */
package com.renmetix.newsapp.news.bannerCarousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel;

public class BannerCarouselItemFragment extends Fragment {
    @BindView(R.id.simple_drawee_view)
    ImageView simple_drawee_view;

    /**
     * The inflated layout is kept between onCreateView calls, so a fragment instance inflates it
     * only once.
     */
    private View mView;

    public static BannerCarouselItemFragment newInstance(OverAllInfoModel overAllInfoModel) {

        BannerCarouselItemFragment bannerCarouselItemFragment = new BannerCarouselItemFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("banner_data", overAllInfoModel);
        bannerCarouselItemFragment.setArguments(bundle);

        return bannerCarouselItemFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is reused, the layout is not inflated again, but the binding and the data
        // setup below still run each time.
        if (mView == null) {
            mView = inflater.inflate(R.layout.item_banner_carousel, container, false);
        }

        // Binding must come before initData, because initData reads simple_drawee_view.
        ButterKnife.bind(this, mView);

        initData();

        return mView;
    }

    private void initData() {
        // The image is loaded and the click listener attached only when arguments exist, as they
        // do after newInstance.
        if (getArguments() != null) {
            final OverAllInfoModel overAllInfoModel = (OverAllInfoModel) getArguments().getSerializable("banner_data");

            SETNewsApplication.displayPic(overAllInfoModel.getImgURL(), simple_drawee_view);

            simple_drawee_view.setOnClickListener(view -> {
                // The event carries the banner's title and URL and is sent before the URL is
                // opened.
                GATrack.getInstance(getContext()).trackEvent("特開Banner", "特開Banner", overAllInfoModel.getTitle(), overAllInfoModel.getUrl());
                IntentUtil.startUrl(overAllInfoModel.getUrl());
            });
        }
    }
}
