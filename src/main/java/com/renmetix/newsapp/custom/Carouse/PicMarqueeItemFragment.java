/*
 * Shows one slide of a picture carousel. newInstance stores the whole list of BaseFormatTypeModel
 * items and this slide's position in the arguments. onCreateView inflates and binds the views,
 * then reads the item at that position. A BaseNewsModel item fills the title, date and image; a
 * tap logs a GATrack event and opens the URL along with the news IDs of every news item in the
 * list. Any other item with non-empty text is cast to ADCodeModel, and a tap on it opens in
 * WebViewActivity. The list stays in mFormatMarqueeModels so that getNewsIDs can read it when the
 * slide is tapped.
 */
package com.renmetix.newsapp.custom.Carouse;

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

import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.FontSizeUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.homePage.Model.ADCodeModel;
import com.renmetix.newsapp.news.Model.BaseNewsModel;
import com.renmetix.newsapp.webview.WebViewActivity;

import java.util.ArrayList;

public class PicMarqueeItemFragment extends Fragment {

    @BindView(R.id.text_news_view_title)
    public TextView text_news_view_title;

    @BindView(R.id.text_news_view_date)
    TextView text_news_view_date;

    @BindView(R.id.image_news_view_item)
    public ImageView image_news_view_item;

    @BindView(R.id.item_layout)
    RelativeLayout item_layout;

    private View mView;

    /**
     * Holds the full carousel list from the arguments, so a tap can pass the IDs of all slides and
     * not only this one. It is empty until setView runs.
     */
    private ArrayList<BaseFormatTypeModel> mFormatMarqueeModels = new ArrayList<>();

    public static PicMarqueeItemFragment newInstance(ArrayList<BaseFormatTypeModel> data, int position) {
        PicMarqueeItemFragment fragment = new PicMarqueeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("news_list", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates once per fragment instance and reuses the same view on later calls.
        if (mView == null)
            mView = inflater.inflate(R.layout.item_pic_marquee, container, false);
        ButterKnife.bind(this, mView);
        setTitleLayout();
        setView();
        return mView;
    }

    private void setView() {
        if (getArguments() != null) {
            mFormatMarqueeModels = (ArrayList<BaseFormatTypeModel>) getArguments().getSerializable("news_list");
            // The position defaults to 0 when it is absent. A position outside the list throws
            // IndexOutOfBoundsException.
            BaseFormatTypeModel formatModel = mFormatMarqueeModels.get(getArguments().getInt("position", 0));

            Object o = formatModel.getItem();

            if (o instanceof BaseNewsModel) {
                initData((BaseNewsModel) formatModel.getItem());
            }else if (!TextUtils.isEmpty(formatModel.getItem().toString())) {
                initAD((ADCodeModel)formatModel.getItem());
            }
        }

    }

    private void initData(BaseNewsModel data) {
        text_news_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
        text_news_view_title.setText(data.getShortSlug());

        text_news_view_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize());
        text_news_view_date.setText(data.getDate());

        item_layout.setOnClickListener(v -> {
            // Logs the tap under fixed category and action labels, with the slide's title and URL,
            // before the new screen opens.
            GATrack.getInstance(v.getContext()).trackEvent("首頁", "置頂輪播", data.getTitle(), data.getUrl());

            // Sends the IDs of the whole carousel with the URL, not just this slide's ID.
            IntentUtil.startUrl(data.getUrl(),getNewsIDs());
        });

        SETNewsApplication.displayPic(data.getPic(), image_news_view_item);
    }

    private void initAD(ADCodeModel adCodeModel) {
        text_news_view_title.setText(adCodeModel.getText());
        text_news_view_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListTitleSize());
        text_news_view_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.getNewsListSubTitleSize());
        text_news_view_date.setText(adCodeModel.getSponsor());
        SETNewsApplication.displayPic(adCodeModel.getImgUrl(), image_news_view_item);
        // The ad text is the web page title and the ad URL is the page to load, both packed by
        // WebViewActivity's bundle helper.
        item_layout.setOnClickListener(v -> IntentUtil.startIntent(WebViewActivity.class, WebViewActivity.Companion.getWebActivityBundle(adCodeModel.getText(),adCodeModel.getUrl())));
    }

    private void setTitleLayout() {
        // Only obtains the PhoneSizeUtil instance for this context; it changes no view.
        PhoneSizeUtil.getInstance(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.d("PicMarqueeItemFragment", "onDestroy");
    }

    /**
     * Collects getNewsID from each BaseNewsModel in list order and skips ad items. For example, a
     * list of news 12, an ad, then news 34 gives [12, 34].
     */
    private ArrayList<Integer> getNewsIDs() {
        ArrayList<Integer> ids = new ArrayList<>();

        for (BaseFormatTypeModel news : mFormatMarqueeModels) {
            Object o = news.getItem();
            if (o instanceof BaseNewsModel) {
                BaseNewsModel baseNewsModel = (BaseNewsModel) news.getItem();
                ids.add(baseNewsModel.getNewsID());
            }
        }
        return ids;
    }
}
