/*
 * Shows news for the user's subscribed topics, or an empty-state hint when none are stored in the
 * "topic_subscribe" preferences, and opens a child topic picker from the add button. A presenter
 * created in onAttach fetches data and reports back through onTopicListGet and
 * onSubscribeTopicNewsGet. The stored subscription list decides both which news is requested and
 * which views are shown. onResume reloads the topic list and logs an analytics event, and a child
 * back-stack listener reloads topics and news whenever the picker is pushed or popped.
 */
package com.renmetix.newsapp.recommendPushList;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.custom.CustomLinearLayoutManager;
import com.renmetix.newsapp.recommendPushList.adapter.SubscribeNewsListAdapter;
import com.renmetix.newsapp.recommendPushList.model.SubscribeTopicNewsList;
import com.renmetix.newsapp.recommendPushList.model.TopicNameModel;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

public class TopicSubscribeFragment extends Fragment implements RecommendView.TopicSubscribeView{

    /**
     * Inflated root kept across view recreations, so the layout is inflated and bound only once
     * per fragment instance.
     */
    private View mView;

    @BindView(R.id.alertTV)
    protected TextView alertTV;

    @BindView(R.id.refreshRL)
    protected LinearLayout refreshRL;

    @BindView(R.id.subscribe_news_list)
    RecyclerView subscribe_news_list;

    @BindView(R.id.empty_view)
    TextView empty_view;

    @BindView(R.id.empty_view_image)
    ImageView empty_view_image;

    @BindView(R.id.add_topic)
    ImageView add_topic;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    private RecommendPresenter.TopicSubscribePresenter mTopicSubscribePresenter;
    private SharedPreferenceUtil sharedPreferenceUtil;

    /**
     * Full topic list from the presenter; it stays null until onTopicListGet runs, and the add
     * button is ignored until then.
     */
    private ArrayList<BaseFormatTypeModel> mBaseFormatModels;

    /**
     * Kept so a listener from an earlier setListener call can be removed before a new one is
     * added.
     */
    private FragmentManager.OnBackStackChangedListener mBackStackChangedListener;

    public TopicSubscribeFragment(){
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new presenter is made on each attach, bound to this fragment as its view.
        mTopicSubscribePresenter = RecommendPresenterCompl.newInstance(context, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view;

        // On first creation the layout is inflated and bound. Later calls reuse the cached view,
        // which still holds bound fields and adapter state.
        if (mView == null) {
            view = inflater.inflate(R.layout.topic_subscribe_fragment, container, false);
            mView = view;
            ButterKnife.bind(this, view);
        } else {
            // A reused view may still be attached to its old container, and a view with a parent
            // cannot be added again, so it is detached first.
            ViewGroup viewGroup = (ViewGroup) mView.getParent();

            if (viewGroup != null)
                viewGroup.removeView(mView);
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        sharedPreferenceUtil = SharedPreferenceUtil.newInstance(getContext(), "topic_subscribe");

        // News is requested right away from the stored subscriptions, before the listeners and
        // visibility are set up.
        mTopicSubscribePresenter.getSubscribeTopicNews(sharedPreferenceUtil.getTopicSubscribe());

        initEmptyView();

        setListener();

        setUIVisible();
    }

    private void initEmptyView(){
        ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.icon_add_topic);
        SpannableString spannableString = new SpannableString("點選右上角的，現在就開始新增喜歡的主題吧！");
        // The add-topic icon replaces the character at index 5
        spannableString.setSpan(imageSpan, 5, 6, 0);

        empty_view.setText(spannableString);
    }

    private void setListener(){
        add_topic.setOnClickListener(v -> {
            // The picker needs the full topic list, so taps before the presenter has delivered a
            // non-empty list do nothing.
            if (mBaseFormatModels == null || mBaseFormatModels.size() == 0) return;
            if (getActivity()!=null){
                switchFragment();
            }
        });

        // setListener runs on each onViewCreated. Removing the old listener stops reloads from
        // running twice per back-stack change.
        if (mBackStackChangedListener != null)
            getChildFragmentManager().removeOnBackStackChangedListener(mBackStackChangedListener);
        mBackStackChangedListener = () -> {
            // Back-stack changes can arrive while the fragment is paused, hidden or detached; the
            // view and presenter calls are skipped then.
            if (getContext() == null || !isResumed() || !isVisible() || getActivity() == null) return;
            setUIVisible();

            mTopicSubscribePresenter.getTopicList();
            // News is requested, and the spinner shown, only when at least one topic is
            // subscribed, so an empty list leaves the spinner hidden.
            if (sharedPreferenceUtil.getTopicSubscribe().size() != 0){
                mProgressBar.setVisibility(View.VISIBLE);
                mTopicSubscribePresenter.getSubscribeTopicNews(sharedPreferenceUtil.getTopicSubscribe());
            }
        };
        getChildFragmentManager().addOnBackStackChangedListener(mBackStackChangedListener);
    }

    @Override
    public void onTopicListGet(ArrayList<BaseFormatTypeModel> listData){
        mBaseFormatModels = listData;
    }

    @Override
    public void onSubscribeTopicNewsGet(SubscribeTopicNewsList subscribeTopicNewsList){
        // The spinner is hidden before the context check, so it never stays visible after a late
        // callback.
        mProgressBar.setVisibility(View.GONE);

        if(getContext() == null) return;
        // Each result installs a new layout manager and adapter rather than updating the existing
        // ones.
        subscribe_news_list.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        subscribe_news_list.setAdapter(new SubscribeNewsListAdapter(getContext(), subscribeTopicNewsList));
    }

    @Override
    public void onResume(){
        super.onResume();
        // sharedPreferenceUtil is set in onViewCreated, which runs before onResume, so
        // setUIVisible can read it here.
        setUIVisible();

        if (getContext() == null) return;

        mTopicSubscribePresenter.getTopicList();

        sendTopicGA();
    }

    private void sendTopicGA () {
        SharedPreferenceUtil preferenceUtil = SharedPreferenceUtil.newInstance(getContext(), "topic_subscribe");
        // Builds a comma-separated list of subscribed topic ids; for example ids 4 and 7 give
        // "4,7", and no subscriptions give "none".
        StringBuilder topic_list_id = new StringBuilder();
        Vector v = new Vector(preferenceUtil.getTopicSubscribe());
        Enumeration E = v.elements();
        while(E.hasMoreElements()){
            TopicNameModel topicNameModel = (TopicNameModel) E.nextElement();
            topic_list_id.append(topicNameModel.getId());
            topic_list_id.append(",");
        }

        // Each id is followed by a comma, so the last one is dropped; an empty builder means
        // nothing was subscribed.
        if (topic_list_id.length() != 0)
            topic_list_id.deleteCharAt(topic_list_id.length() - 1);
        else
            topic_list_id.append("none");

        String param_Source= "https://news.example/?src=topic_subscribe" + "&topic_id=" + topic_list_id.toString();

        GATrack.getInstance(getContext()).trackEvent("推播列表", "列表_主題訂閱", "", "", param_Source);
    }

    @Override
    public void setErrorMessage(String msg){
    }

    public void switchFragment(){

        // The picker opens only when the child back stack is empty, so repeated taps cannot stack
        // several pickers.
        if(getChildFragmentManager().getBackStackEntryCount()==0){
            TopicSubscribeSelectFragment topicSubscribeSelectFragment = TopicSubscribeSelectFragment.newInstance(mBaseFormatModels);
            // The picker replaces the topic_list container and goes on the back stack, so Back
            // pops it and fires the listener above. commitAllowingStateLoss lets the commit go
            // through even after state is saved.
            getChildFragmentManager().beginTransaction().replace(R.id.topic_list, topicSubscribeSelectFragment).addToBackStack(null).commitAllowingStateLoss();
        }
    }

    private void setUIVisible(){
        ArrayList<TopicNameModel> topicNameModels = sharedPreferenceUtil.getTopicSubscribe();
        // A null list leaves all visibilities as they are. An empty list shows the hint and icon,
        // and any other list shows the news list.
        if(topicNameModels != null){
            if(topicNameModels.size() == 0){
                subscribe_news_list.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
                empty_view_image.setVisibility(View.VISIBLE);
            }else {
                subscribe_news_list.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
                empty_view_image.setVisibility(View.GONE);
            }
        }
    }
}
