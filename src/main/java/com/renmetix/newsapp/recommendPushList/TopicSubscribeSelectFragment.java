/*
 * Shows every topic in a 12-column grid where the user picks subscriptions, and saves the choice
 * when the fragment is destroyed. The topic list arrives through the arguments bundle and is read
 * back in setArguments. A span-size lookup lets section titles fill a row and sizes topic chips by
 * name length. On destroy, read-state records are deleted for topics the user dropped, and then
 * the new selection replaces the stored one.
 */
package com.renmetix.newsapp.recommendPushList;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.recommendPushList.adapter.TopicSelectedListAdapter;
import com.renmetix.newsapp.recommendPushList.model.TopicNameModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TopicSubscribeSelectFragment extends Fragment {

    private View mView;

    @BindView(R.id.topic_list)
    RecyclerView topic_list;

    private ArrayList<BaseFormatTypeModel> mBaseFormatModels;
    private TopicSelectedListAdapter mTopicSelectedListAdapter;
    private SharedPreferenceUtil sharedPreferenceUtil;

    /**
     * The list must be Serializable-compatible, since it is stored in the bundle with
     * putSerializable.
     */
    public static TopicSubscribeSelectFragment newInstance(ArrayList<BaseFormatTypeModel> topicList) {
        TopicSubscribeSelectFragment topicSubscribeSelectFragment = new TopicSubscribeSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("topicList", topicList);
        topicSubscribeSelectFragment.setArguments(bundle);
        return topicSubscribeSelectFragment;
    }

    @Override
    public void setArguments(Bundle args) {
        // The list is taken whenever arguments are set, so mBaseFormatModels is ready before
        // onViewCreated uses it.
        mBaseFormatModels = (ArrayList<BaseFormatTypeModel>) args.getSerializable("topicList");
        super.setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view;

        if (mView == null) {
            view = inflater.inflate(R.layout.dialog_topic_subscribe, container, false);
            mView = view;
            ButterKnife.bind(this, view);
        } else {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();

            if (viewGroup != null)
                viewGroup.removeView(mView);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // Without a context nothing is set up, which leaves sharedPreferenceUtil and the adapter
        // null for onDestroy.
        if(getContext() == null) return;

        sharedPreferenceUtil = SharedPreferenceUtil.newInstance(getContext(), "topic_subscribe");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 12);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mBaseFormatModels.get(position).getType();
                // Title rows (types 0 and 1) take the full width
                if(viewType == 0 || viewType == 1){
                    return 12;
                }else {
                    TopicNameModel topicNameModel = (TopicNameModel) mBaseFormatModels.get(position).getItem();
                    // Non-title items span about one column per character. Names under three
                    // characters get one extra column, so a 2-character name spans 3 of 12 columns
                    // and a 4-character name spans 4.
                    if(topicNameModel.getName().length() < 3){
                        return topicNameModel.getName().length() + 1;
                    }
                    return topicNameModel.getName().length();
                }
            }
        });
        topic_list.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
                super.getItemOffsets(outRect, view, parent, state);
                // Fixed pixel offsets around every grid item, whatever its span.
                outRect.left = 10;
                outRect.right = 15;
                outRect.top = 20;
                outRect.bottom = 20;
            }
        });
        topic_list.setLayoutManager(gridLayoutManager);
        mTopicSelectedListAdapter = new TopicSelectedListAdapter(mBaseFormatModels, getContext());
        topic_list.setAdapter(mTopicSelectedListAdapter);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // This must run before setTopicSubscribe, because it reads the old subscriptions from
        // preferences to find which topics were dropped.
        removeReadFromCancelTopic();

        sharedPreferenceUtil.setTopicSubscribe(mTopicSelectedListAdapter.getSelectTopic());
    }

    // Clears the read state of topics that are no longer subscribed
    private void removeReadFromCancelTopic(){
        SharedPreferenceUtil isReadSPU = SharedPreferenceUtil.newInstance(getContext(), "topic_isRead_news");
        ArrayList<TopicNameModel> originTopic = sharedPreferenceUtil.getTopicSubscribe();
        ArrayList<TopicNameModel> newTopic = mTopicSelectedListAdapter.getSelectTopic();

        List<String> list = new ArrayList<>();
        for(TopicNameModel topicNameModel: newTopic){
            list.add(String.valueOf(topicNameModel.getId()));
        }
        // Set of ids that stay subscribed. Adding an old id succeeds only when it is not in this
        // set.
        Set<String> filteredSet = new HashSet<>(list);

        for(TopicNameModel topicNameModel: originTopic){
            // For example, with new ids {1,3} and old ids {1,2}, adding "1" fails, adding "2"
            // succeeds, and the read state of topic "2" is deleted.
            if(filteredSet.add(String.valueOf(topicNameModel.getId()))){
                isReadSPU.deleteIsReadTopicListValue(String.valueOf(topicNameModel.getId()));
            }
        }
    }
}
