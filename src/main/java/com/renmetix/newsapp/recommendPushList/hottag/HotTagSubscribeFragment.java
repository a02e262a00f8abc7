/*
 * Hosts the hot tag screen, where three tab buttons swap a child fragment into the reload
 * container. Tag groups are loaded through HotTagPresenter and cached in allTags. A tab click with
 * an empty cache starts a load, and onAllTagGet replays the selected tab so its child gets the
 * cached list as the "data" argument. A failed load shows a message and a retry row, and tab
 * clicks send tracking events.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.recommendPushList.AiRecommendListActivity;
import com.renmetix.newsapp.recommendPushList.hottag.model.AllTagModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class HotTagSubscribeFragment extends Fragment implements HotTagView {
    @BindView(R.id.ranking)
    Button ranking;
    @BindView(R.id.all_tag)
    Button all_tag;
    @BindView(R.id.my_subscribe)
    Button my_subscribe;
    @BindView(R.id.refreshRL)
    LinearLayout refreshRL;
    @BindView(R.id.alertTV)
    TextView alertTV;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Cached tag groups shared by every tab. The list stays empty until the first successful load
     * and is then passed by reference into each child fragment's arguments.
     */
    private ArrayList<AllTagModel> allTags = new ArrayList<>();
    private SharedPreferenceUtil mSharedPreferenceUtil;

    private HotTagPresenter mTagPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here because onAttach runs before onViewCreated, so the presenter exists when
        // init's automatic tab click needs to load data.
        mTagPresenter = HotTagPresenterCompl.newInstance(context, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_word_subscribe, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof AiRecommendListActivity)
            ((AiRecommendListActivity) getActivity()).showAddTopicImage(false);
        getContext();
    }

    private void init() {
        // The "hot_tag" preference store holds the subscribed tags; its map picks the starting tab
        // and supplies the ids for the subscription report.
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(getContext(), "hot_tag");
        ranking.setOnClickListener(v -> {
            onClick(v, AllRankTagFragment.newInstance());
            // Only this listener checks isResumed, so the automatic click from init during
            // onViewCreated is not reported, while clicks after resume are.
            if (isResumed()) {
                String buttonTag = (String) v.getTag();
                GATrack.getInstance(getContext()).trackEvent("推播列表",
                        "列表_熱詞追蹤_" + buttonTag,
                        "", "", "https://www.newsportal.example/News.aspx?src=tag_track&page_type=rank");
            }
        });
        all_tag.setOnClickListener(v -> {
            onClick(v, AllTagFragment.newInstance());
            // The button's view tag is appended to the tracking action; it is cast to String, so
            // it must be a String or null.
            String buttonTag = (String) v.getTag();
            GATrack.getInstance(getContext()).trackEvent("推播列表",
                    "列表_熱詞追蹤_" + buttonTag,
                    "", "", "https://www.newsportal.example/News.aspx?src=tag_track&page_type=view_all");
        });
        my_subscribe.setOnClickListener(view -> {
            onClick(view, TagNewsFragment.newInstance());
            String buttonTag = (String) view.getTag();
            // 設定tag_ids的值
            StringBuilder tagIds = new StringBuilder();
            // Joins the map keys in insertion order with commas and deletes the trailing comma:
            // keys 12 and 34 give "12,34", and an empty map gives "None".
            LinkedHashMap<String, String> tagMap = mSharedPreferenceUtil.getHotTag();
            if (tagMap.size() != 0) {
                for (Map.Entry<String, String> entry : tagMap.entrySet()) {
                    tagIds.append(entry.getKey()).append(",");
                }
                tagIds.delete(tagIds.length() - 1, tagIds.length());
            } else {
                tagIds.append("None");
            }
            String reportUrl = "https://www.newsportal.example/News.aspx?src=tag_track&page_type=my_sub&tag_id=" + tagIds.toString();
            GATrack.getInstance(getContext()).trackEvent("推播列表",
                    "列表_熱詞追蹤_" + buttonTag,
                    "", "", reportUrl);
        });
        refreshRL.setOnClickListener(v -> getData());

        // Starts on the subscription tab when any tag is stored, otherwise on ranking;
        // performClick runs the listener above, including its tracking.
        if (mSharedPreferenceUtil.getHotTag().size() != 0) {
            my_subscribe.performClick();
        } else {
            ranking.performClick();
        }
    }

    /**
     * Marks the tab selected, then either shows the fragment with the cached tags or fetches them.
     * After a fetch, onAllTagGet runs this again for the selected tab to finish the switch.
     */
    private void onClick(View view, Fragment fragment) {
        clearSelected();
        view.setSelected(true);
        if (allTags.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", allTags);
            fragment.setArguments(bundle);
            switchFragment(fragment);
        } else {
            getData();
        }
    }

    private void clearSelected() {
        ranking.setSelected(false);
        all_tag.setSelected(false);
        my_subscribe.setSelected(false);
    }

    private void getData() {
        // Shows the spinner and hides the retry row until onAllTagGet or setErrorMessage ends the
        // request.
        progress_bar.setVisibility(View.VISIBLE);
        refreshRL.setVisibility(View.GONE);
        mTagPresenter.getAllTag();
    }

    private void switchFragment(Fragment fragment) {
        // Callbacks can arrive after the fragment is detached, when its child fragment manager
        // cannot be used, so the switch is skipped.
        if (getActivity() == null || !isAdded()) return;
        // commitAllowingStateLoss lets the replace go through even after the state was saved, at
        // the cost of that change not being restored.
        getChildFragmentManager().beginTransaction().replace(R.id.reload, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onAllTagGet(final ArrayList<AllTagModel> allTagModels) {
        // Running onClick again for the selected tab now takes the cached branch and shows its
        // fragment. Ranking is the fallback when no tab is selected.
        allTags = allTagModels;
        progress_bar.setVisibility(View.GONE);
        if (all_tag.isSelected()) {
            onClick(all_tag, AllTagFragment.newInstance());
        } else if (my_subscribe.isSelected()) {
            onClick(my_subscribe, TagNewsFragment.newInstance());
        } else {
            onClick(ranking, AllRankTagFragment.newInstance());
        }
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        // Hides the spinner and shows the retry row with the message; tapping the row calls
        // getData again.
        alertTV.setText(errorMessage);
        progress_bar.setVisibility(View.GONE);
        refreshRL.setVisibility(View.VISIBLE);
    }
}
