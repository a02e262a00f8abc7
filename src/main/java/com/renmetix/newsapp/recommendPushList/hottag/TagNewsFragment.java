/*
 * Shows news for the user's saved hot tags as a tab strip over a list, with an edit mode for
 * selecting and deleting tags. init wires the buttons and calls getData, which sends the saved tag
 * map to the presenter. The presenter answers through onTagNewsGet, which hands the response back
 * for formatting. The formatted list then arrives at onTagNewsFormat, and setData rebuilds the
 * tabs and a new adapter from it. allTags (from the "data" argument), the "hot_tag" preferences
 * and mTagNewsAdapter are shared by all these steps.
 */
package com.renmetix.newsapp.recommendPushList.hottag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.custom.CustomLinearLayoutManager;
import com.renmetix.newsapp.Custom.CustomTabLayout;
import com.renmetix.newsapp.recommendPushList.hottag.adapter.TagNewsAdapter;
import com.renmetix.newsapp.recommendPushList.hottag.model.AllTagModel;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagInfoModel;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagModel;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagNewsModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class TagNewsFragment extends Fragment implements TagNewsView {

    @BindView(R.id.tabLayout)
    CustomTabLayout tabLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.edit_layout)
    ConstraintLayout edit_layout;
    @BindView(R.id.help_me_pick)
    MaterialCardView help_me_pick;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.done)
    TextView done;
    @BindView(R.id.select_all)
    TextView select_all;
    @BindView(R.id.unselect_all)
    TextView unselect_all;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.refreshRL)
    LinearLayout refreshRL;
    @BindView(R.id.alertTV)
    TextView alertTV;
    private TagNewsAdapter mTagNewsAdapter;

    private TagNewsPresenter mTagNewsPresenter;
    private SharedPreferenceUtil mSharedPreferenceUtil;
    private View mView;
    /**
     * Tag groups used by help_me_pick and by formatTagNews; if no "data" argument is given it
     * stays empty, so help_me_pick returns at once and formatTagNews finds no group matches.
     */
    private ArrayList<AllTagModel> allTags = new ArrayList<>();

    public static TagNewsFragment newInstance() {
        return new TagNewsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so ButterKnife binds only on the first
        // pass.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_hot_tag_news, container, false);
            ButterKnife.bind(this, mView);
        } else {
            // A kept view may still be attached to its old parent, and a View can have only one
            // parent, so it is detached before being returned.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs on every onViewCreated, so listeners are set again and data is fetched again
        // each time the view is recreated.
        init();
    }

    private void init() {
        mTagNewsPresenter = TagNewsPresenterCompl.newInstance(getContext(), this);
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(getContext(), "hot_tag");
        if (getArguments() != null && getArguments().getSerializable("data") != null) {
            allTags = (ArrayList<AllTagModel>) getArguments().getSerializable("data");
        }
        // Starts the first load at once; the buttons below only affect the screen after a result
        // has built mTagNewsAdapter.
        getData();
        help_me_pick.setOnClickListener(view -> {
            if(allTags.size()==0){
                return;
            }
            // pick one random tag from every group after the first
            LinkedHashMap<String, String> defaultTags = new LinkedHashMap<>();
            // With groups G0, G1 and G2, the loop saves one random tag from G1 and one from G2;
            // the same tag_id drawn from two groups is stored once, since it is the map key.
            for (int i = 1; i < allTags.size(); i++) {
                int num = getRandomNum(allTags.get(i).getGroup_tags().size());
                defaultTags.put(allTags.get(i).getGroup_tags().get(num).getTag_id(), allTags.get(i).getGroup_tags().get(num).getName());
            }
            // Replaces the saved tags, then reloads so the tabs show the new picks.
            mSharedPreferenceUtil.setHotTagList(defaultTags);
            getData();
        });
        edit.setOnClickListener(view -> {
            if (mTagNewsAdapter != null) {
                // Both edit and done call this same toggle, so the adapter's mode stays in step
                // only while the two buttons alternate, as their visibility switching enforces.
                mTagNewsAdapter.enterOrExitEditMode();
            }
            enterEditMode();
        });
        done.setOnClickListener(view -> {
            if (mTagNewsAdapter != null) {
                mTagNewsAdapter.enterOrExitEditMode();
            }
            exitEditMode();
        });
        select_all.setOnClickListener(view -> {
            if (mTagNewsAdapter != null) {
                mTagNewsAdapter.selectAll();
            }

        });
        unselect_all.setOnClickListener(view -> {
            if (mTagNewsAdapter != null) {
                mTagNewsAdapter.unselectAll();
            }
        });
        delete.setOnClickListener(view -> {
            if (mTagNewsAdapter != null) {
                // The adapter's delete returns the models it removed; removeTab drops the matching
                // tabs so tab positions keep lining up with the list.
                removeTab(mTagNewsAdapter.delete());
            }
        });
        refreshRL.setOnClickListener(view -> getData());
    }


    private void enterEditMode() {
        edit_layout.setVisibility(View.VISIBLE);
        edit.setVisibility(View.GONE);
    }

    private void exitEditMode() {
        edit_layout.setVisibility(View.INVISIBLE);
        edit.setVisibility(View.VISIBLE);
    }

    /**
     * Each removed model is matched to a tab by comparing its tag_id with the tag stored on the
     * tab's text view in initTab. The inner loop stops at the first match, so one tab goes per
     * removed model.
     */
    private void removeTab(ArrayList<TagInfoModel> removeIndex) {
        for (TagInfoModel removeTab : removeIndex) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    TextView tabTV = tab.getCustomView().findViewById(R.id.tabTV);
                    if (((String) tabTV.getTag()).equals(removeTab.getTag_id())) {
                        tabLayout.removeTab(tab);
                        break;
                    }
                }
            }
        }
        // Once no tabs remain, edit mode is closed and the empty state is shown.
        if (tabLayout.getTabCount() == 0) {
            exitEditMode();
            setData(new ArrayList<>());
        }
    }

    /**
     * Hides the retry row and the pick card and shows the spinner; the request ends in
     * onTagNewsFormat or setErrorMessage, each of which hides the spinner again.
     */
    private void getData() {
        refreshRL.setVisibility(View.GONE);
        help_me_pick.setVisibility(View.GONE);
        progress_bar.setVisibility(View.VISIBLE);
        mTagNewsPresenter.getTagNews(mSharedPreferenceUtil.getHotTag());
    }

    private int getRandomNum(int size) {
        // Math.random is in [0, 1), so the result is 0 to size-1; for size 4, 0.9 gives 3.6, which
        // becomes 3.
        return (int) (Math.random() * size);
    }

    private void setData(ArrayList<TagInfoModel> tags) {
        progress_bar.setVisibility(View.GONE);
        // An empty list shows the pick card instead of tabs. Tabs and adapter are otherwise built
        // from the same list, so tab i and adapter section i refer to the same tag.
        if (tags.size() == 0) {
            help_me_pick.setVisibility(View.VISIBLE);
            edit.setVisibility(View.GONE);
        } else {
            help_me_pick.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
            initTab(tags);
            initData(tags);
        }
    }

    private void initTab(final ArrayList<TagInfoModel> tagNewsModel) {
        if (getContext() != null) {
            // Clearing old tabs and listeners first keeps repeated loads from piling up duplicate
            // tabs or firing several listeners.
            tabLayout.removeAllTabs();
            tabLayout.clearOnTabSelectedListeners();
            for (TagInfoModel tag : tagNewsModel) {
                final TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(R.layout.item_tab);
                TextView tabTV = tab.getCustomView().findViewById(R.id.tabTV);
                // The tag_id kept here is what removeTab later matches against.
                tabTV.setTag(tag.getTag_id());
                tabTV.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tabTV.setText(tag.getName());
                tabLayout.addTab(tab);
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (mTagNewsAdapter != null) {
                        mTagNewsAdapter.onTabSelect(tab.getPosition());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // A reselect also forwards the position, so tapping the current tab again
                    // reaches the adapter too.
                    if (mTagNewsAdapter != null) {
                        mTagNewsAdapter.onTabSelect(tab.getPosition());
                    }
                }
            });
        }
    }

    private void initData(ArrayList<TagInfoModel> tagNewsModel) {
        if (getContext() != null) {
            // The adapter reports an index to bring the strip in line with the list; the
            // isSelected check avoids re-selecting a selected tab, which would only send
            // onTabReselected back into the adapter.
            mTagNewsAdapter = new TagNewsAdapter(getContext(), tagNewsModel, index -> {
                if (tabLayout.getTabAt(index) != null && !tabLayout.getTabAt(index).isSelected()) {
                    tabLayout.getTabAt(index).select();
                }
            });
            list.setLayoutManager(new CustomLinearLayoutManager(getContext()));
            list.setAdapter(mTagNewsAdapter);
        }

    }

    @Override
    public void onTagNewsGet(TagNewsModel response) {
        // The saved tags are passed along so the presenter can order the tabs by them and spot
        // saved tags missing from the response.
        mTagNewsPresenter.formatTagNews(response, allTags, mSharedPreferenceUtil.getHotTag());
        edit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTagNewsFormat(ArrayList<TagInfoModel> tags) {
        setData(tags);
    }

    @Override
    public void setErrorMessage(String message) {
        // The retry row's click calls getData, which hides this row again.
        progress_bar.setVisibility(View.GONE);
        refreshRL.setVisibility(View.VISIBLE);
        alertTV.setText(message);
    }

    @Override
    public void onDestroyView() {
        // The adapter is told to drop its frozen tags before the view is destroyed.
        if (mTagNewsAdapter != null)
            mTagNewsAdapter.deleteFreezeTags();
        super.onDestroyView();
    }
}
