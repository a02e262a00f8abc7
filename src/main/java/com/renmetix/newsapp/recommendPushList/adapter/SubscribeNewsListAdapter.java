/*
 * Binds the subscribed topics as expandable cards, followed by one trailing footer row. Each card
 * shows its topic's first news item, and while the topic's expand flag is set the remaining items
 * appear as child rows inside the card. A toggle clears every topic's expand flag, flips the
 * tapped topic's flag, stores all of its news IDs as read and rebinds the whole list. On Lollipop
 * and later the change is animated by a layout transition, whose listener sets isChildAnimation to
 * block further toggles and scrolls to mExpendPosition when it ends.
 */
package com.renmetix.newsapp.recommendPushList.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.SETNewsApplication;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.recommendPushList.hottag.model.EmptyViewHolder;
import com.renmetix.newsapp.recommendPushList.model.SubscribeTopicNews;
import com.renmetix.newsapp.recommendPushList.model.SubscribeTopicNewsList;
import com.renmetix.newsapp.recommendPushList.model.TopicNewsModel;
import com.renmetix.newsapp.recommendPushList.viewHolder.CardViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SubscribeNewsListAdapter extends BaseRecommendAdapter<RecyclerView.ViewHolder> {
    private final SubscribeTopicNewsList mSubscribeTopicNewsList;
    private final Context mContext;
    /**
     * Set between the start and the end of the expand/collapse transition, and the arrow handler
     * ignores taps while it is true. Only the transition listener sets it, so below Lollipop it
     * stays false.
     */
    private boolean isChildAnimation = false;
    /**
     * Captured when the adapter is attached. The transition runs on it and it is scrolled
     * afterwards, so the adapter must be attached before the first arrow tap.
     */
    private RecyclerView mRecyclerView;
    /**
     * Row index of the last toggled card, scrolled to in onTransitionEnd. It is -1 until the first
     * toggle.
     */
    private int mExpendPosition = -1;

    /**
     * The topic list is kept by reference, not copied, and expand flags are written back into its
     * items.
     */
    public SubscribeNewsListAdapter(Context context, SubscribeTopicNewsList subscribeTopicNewsList) {
        mSubscribeTopicNewsList = subscribeTopicNewsList;
        mContext = new WeakReference<>(context).get();
    }

    // Every position gets its own view type, so holders are never shared between rows.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item;
        RecyclerView.ViewHolder holder = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType returns the position, so viewType here is the row index. With 3 topics
        // the count is 4, so viewType 3 gets the footer layout and 0 to 2 get cards.
        if (viewType != getItemCount() - 1) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_view, parent, false);
            holder = new CardViewHolder(item);
        } else {
            item = inflater.inflate(R.layout.item_empty_view, parent, false);
            holder = new EmptyViewHolder(item);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int finalPosition) {
        int position = finalPosition;
        if (position != getItemCount() - 1) {
            // A card row reads the topic at its own index. News item 0 is the headline, so each
            // topic needs at least one news item.
            final boolean isExpend = mSubscribeTopicNewsList.getTopic_info().get(position).isExpand();
            TopicNewsModel groupNews = mSubscribeTopicNewsList.getTopic_info().get(position).getTopic_news().get(0);
            String name = mSubscribeTopicNewsList.getTopic_info().get(position).getTopic_name();
            String topicId = String.valueOf(mSubscribeTopicNewsList.getTopic_info().get(position).getTopic_id());
            CardViewHolder holder_ = (CardViewHolder) holder;
            // The connector line can only be sized after the icon is measured. This listener waits
            // for a pre-draw with a non-zero icon height, sizes the line to that height, marks the
            // first row, then removes itself. Returning true lets the frame draw.
            holder_.icon.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int height = holder_.icon.getHeight();
                    if (height != 0) {
                        holder_.line.isFirstItem(finalPosition == 0);
                        holder_.line.setSize(holder_.icon.getHeight());
                        holder_.line.invalidate();
                        holder_.icon.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    return true;
                }
            });
            holder_.date.setText(name);
            holder_.tag.setText(groupNews.getGroupName());
            holder_.title.setText(groupNews.getNewsTitle());
            holder_.news_date.setText(groupNews.getOnlineTime());
            if (groupNews.getRead()) {
                holder_.ai_subscribe_new_tag.setVisibility(View.INVISIBLE);
            }
            holder_.image_news_view_video.setVisibility(groupNews.isHasVideo() ? View.VISIBLE : View.GONE);

            String likeStatus = groupNews.getLikeStatus();
            // Like status is a string: "1" selects thumbs-up, "-1" selects thumbs-down, and "0"
            // selects neither.
            switch (likeStatus) {
                case "1":
                    holder_.thumbUp.setSelected(true);
                    break;
                case "-1":
                    holder_.thumbDown.setSelected(true);
                    break;
                case "0":
                    break;
            }
            // A thumb tap only acts when it changes the status: thumbs-up from "0" or "-1",
            // thumbs-down from "0" or "1". Tapping the thumb that is already selected does
            // nothing.
            holder_.thumbUp.setOnClickListener(v -> {
                if (groupNews.getLikeStatus().equals("0") || groupNews.getLikeStatus().equals("-1")) {
                    clickThumbUp(holder_.thumbUp, holder_.thumbDown, groupNews);
                }
            });
            holder_.thumbDown.setOnClickListener(v -> {
                if (groupNews.getLikeStatus().equals("0") || groupNews.getLikeStatus().equals("1")) {
                    clickThumbDown(holder_.thumbUp, holder_.thumbDown, groupNews);
                }
            });

            SETNewsApplication.displayPic(groupNews.getImageUrl(), holder_.news_img);
            setTagColor(mContext, groupNews.getFontColor(), groupNews.getBgColor(), holder_.tag);

            // Visibility and background follow the stored flag on every bind, so the rebind after
            // a toggle puts each card in its new state.
            holder_.child_layout.setVisibility(isExpend ? View.VISIBLE : View.GONE);
            holder_.backGroundImage.setImageResource(isExpend ? R.drawable.ai_list_item_back_ground_edition2 : R.drawable.ai_background_first_edition2);
            // A collapsed card snaps its arrow back to 0 degrees with a zero-length animation. An
            // expanded card keeps the rotation its toggle left.
            if (!isExpend) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder_.down_arrow, "rotation", 180, 0);
                objectAnimator.setDuration(0).start();
            }

            // Children are built only while the container is visible and empty. A collapsed card
            // therefore gets them on the rebind after its first expansion, and later binds of the
            // same holder do not add them again.
            if (holder_.child_layout.getChildCount() == 0 && holder_.child_layout.getVisibility() == View.VISIBLE) {
                // The first news is shown in the card itself; the rest become child rows.
                ArrayList<TopicNewsModel> topicNews = new ArrayList<>(mSubscribeTopicNewsList.getTopic_info().get(position).getTopic_news());
                topicNews.remove(0);
                for (TopicNewsModel news : topicNews) {
                    View child = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_child, null, false);
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins are in pixels: left 0, top 30, right 10, bottom 34.
                    layoutParams.setMargins(0, 30, 10, 34);
                    child.setLayoutParams(layoutParams);

                    ((TextView) child.findViewById(R.id.tv_news_title)).setText(news.getNewsTitle());
                    TextView tag = child.findViewById(R.id.tv_tag);
                    tag.setText(news.getGroupName());
                    setTagColor(mContext, news.getFontColor(), news.getBgColor(), tag);

                    ImageView img = child.findViewById(R.id.iv_news_img);
                    SETNewsApplication.displayPic(news.getImageUrl(), img);
                    ((ImageView) child.findViewById(R.id.image_news_view_video)).setVisibility(news.isHasVideo() ? View.VISIBLE : View.GONE);
                    ((TextView) child.findViewById(R.id.tv_date)).setText(news.getOnlineTime());

                    ImageView newTag = child.findViewById(R.id.ai_subscribe_new_tag);
                    if (news.getRead()) newTag.setVisibility(View.INVISIBLE);

                    ImageView thumbUp = child.findViewById(R.id.iv_up);
                    ImageView thumbDown = child.findViewById(R.id.iv_down);
                    switch (news.getLikeStatus()) {
                        case "1":
                            thumbUp.setSelected(true);
                            break;
                        case "-1":
                            thumbDown.setSelected(true);
                            break;
                        case "0":
                            break;
                    }
                    thumbUp.setOnClickListener(v -> {
                        if (news.getLikeStatus().equals("0") || news.getLikeStatus().equals("-1")) {
                            clickThumbUp(thumbUp, thumbDown, news);
                        }
                    });
                    thumbDown.setOnClickListener(v -> {
                        if (news.getLikeStatus().equals("0") || news.getLikeStatus().equals("1")) {
                            clickThumbDown(thumbUp, thumbDown, news);
                        }
                    });
                    ConstraintLayout constraintLayout = child.findViewById(R.id.group_layout);
                    // A tap on a child row opens that child's news, tracked under this card's
                    // topic.
                    constraintLayout.setOnClickListener(v -> {
                        intentToNewsDetail(mContext, news.getUrl(), mSubscribeTopicNewsList.getTopic_info().get(finalPosition), news);
                    });
                    holder_.child_layout.addView(child);

                }
            }

            // isExpend is the state captured at bind time. The rebind after every toggle refreshes
            // it.
            holder_.group_layout.setOnClickListener(v -> {
                onItemClick(isExpend, holder_, groupNews, finalPosition);
            });
            holder_.bottom_layout.setOnClickListener(v -> {
                onItemClick(isExpend, holder_, groupNews, finalPosition);
            });

            holder_.title_layout.setOnClickListener(v -> holder_.down_arrow.performClick());
            holder_.down_arrow.setOnClickListener(v -> {
                if (!isChildAnimation) {
                    // Clearing every flag before setting this one keeps at most one topic
                    // expanded. The new value is the inverse of the state at bind time.
                    mExpendPosition = position;
                    // Only one topic can be expanded at a time.
                    for (SubscribeTopicNews subscribeTopicNews : mSubscribeTopicNewsList.getTopic_info()) {
                        subscribeTopicNews.setExpand(false);
                    }
                    mSubscribeTopicNewsList.getTopic_info().get(finalPosition).setExpand(!isExpend);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The transition must begin before notifyDataSetChanged, so it records the
                        // layout before the rebind and animates to the layout after it. When
                        // collapsing, the new badges on the card and its children are hidden.
                        TransitionManager.beginDelayedTransition(mRecyclerView, getAutoTransition(isExpend, holder_));
                        if (isExpend) {
                            holder_.ai_subscribe_new_tag.setVisibility(View.INVISIBLE);
                            for (int i = 0; i < holder_.child_layout.getChildCount(); i++) {
                                View c = holder_.child_layout.getChildAt(i);
                                ImageView newTag = c.findViewById(R.id.ai_subscribe_new_tag);
                                newTag.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        // Without transitions only the arrow animates, over 200 ms: from 180 to 0
                        // degrees when collapsing, from 0 to 180 when expanding.
                        if (isExpend) {
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder_.down_arrow, "rotation", 180, 0);
                            objectAnimator.setDuration(200).start();
                            for (int i = 0; i < holder_.child_layout.getChildCount(); i++) {
                                View c = holder_.child_layout.getChildAt(i);
                                ImageView newTag = c.findViewById(R.id.ai_subscribe_new_tag);
                                newTag.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder_.down_arrow, "rotation", 0, 180);
                            objectAnimator.setDuration(200).start();
                        }
                    }
                    // Every news ID of the toggled topic is marked read, on expand and on collapse
                    // alike.
                    setNewTagReadLogic(finalPosition, topicId);
                    notifyDataSetChanged();
                }
            });


        }
    }

    /**
     * A collapsed card expands through a simulated arrow tap. An expanded card opens its headline
     * news, which is news item 0.
     */
    private void onItemClick(boolean isExpend, CardViewHolder holder, TopicNewsModel groupNews, int finalPosition) {
        if (!isExpend) {
            holder.down_arrow.performClick();
        } else {
            intentToNewsDetail(mContext, groupNews.getUrl(), mSubscribeTopicNewsList.getTopic_info().get(finalPosition), mSubscribeTopicNewsList.getTopic_info().get(finalPosition).getTopic_news().get(0));
        }
    }

    private void intentToNewsDetail(Context context, String url, SubscribeTopicNews subscribeTopicNews, TopicNewsModel news) {
        // The UTM string is built from "topic_subscribe" and the topic ID. It is appended to the
        // URL in the tracking event and passed to IntentUtil along with the IDs of all the topic's
        // news items.
        String utmString = GATrack.getInstance(context).getUtmString("topic_subscribe", String.valueOf(subscribeTopicNews.getTopic_id()));
        GATrack.getInstance(context).trackEvent("推播列表", "新聞內頁_主題訂閱", news.getNewsTitle(), news.getUrl(), url + utmString);
        IntentUtil.startUrl(url, getNewsIds(subscribeTopicNews.getTopic_news()), utmString);
    }

    /**
     * isExpend is the state before the toggle. A card that was expanded therefore rotates its
     * arrow from 180 to 0 degrees and ends with the collapsed background, and a collapsed card
     * does the opposite.
     */
    private AutoTransition getAutoTransition(final boolean isExpend, CardViewHolder holder_) {
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(200);
        autoTransition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                isChildAnimation = true;
                if (isExpend) {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder_.down_arrow, "rotation", 180, 0);
                    objectAnimator.setDuration(200).start();
                } else {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder_.down_arrow, "rotation", 0, 180);
                    objectAnimator.setDuration(200).start();
                }
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                mRecyclerView.smoothScrollToPosition(mExpendPosition);
                isChildAnimation = false;
                if (!isExpend) {
                    holder_.backGroundImage.setImageResource(R.drawable.ai_list_item_back_ground_edition2);
                } else {
                    holder_.backGroundImage.setImageResource(R.drawable.ai_background_first_edition2);
                }
            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
        return autoTransition;
    }

    // One extra trailing item for the empty footer view.
    @Override
    public int getItemCount() {
        // With 3 topics this returns 4: rows 0 to 2 are cards and row 3 is the footer.
        return mSubscribeTopicNewsList.getTopic_info().size() + 1;
    }

    /**
     * The views and the model's status are updated first, so the tap guards see "1" on the next
     * tap. Then the news ID, status and URL go to setNewsLike.
     */
    private void clickThumbUp(View thumbUp, View thumbDown, TopicNewsModel item) {
        thumbUp.setSelected(true);
        thumbDown.setSelected(false);
        item.setLikeStatus("1");
        String url = item.getUrl();
        setNewsLike(item.getNewsID(), "1", mContext, url);
    }

    private void clickThumbDown(View thumbUp, View thumbDown, TopicNewsModel item) {
        thumbDown.setSelected(true);
        thumbUp.setSelected(false);
        item.setLikeStatus("-1");
        String url = item.getUrl();
        setNewsLike(item.getNewsID(), "-1", mContext, url);
    }

    /**
     * Merges the topic's news IDs into the read-ID list stored under the topic ID in
     * "topic_isRead_news". The HashSet drops duplicates but loses order: a stored list of 5 and 7
     * plus news 7 and 9 saves 5, 7 and 9 in no fixed order.
     */
    private void setNewTagReadLogic(int position, String id) {
        SharedPreferenceUtil s = SharedPreferenceUtil.newInstance(mContext, "topic_isRead_news");
        ArrayList<TopicNewsModel> news = mSubscribeTopicNewsList.getTopic_info().get(position).getTopic_news();
        ArrayList<String> idStringList = s.getIsReadTopicList(id);
        Set<String> newIdStringList = new HashSet<>(idStringList);
        for (TopicNewsModel m : news) {
            String mId = String.valueOf(m.getNewsID());
            newIdStringList.add(mId);
        }
        s.saveIsReadTopicList(id, new ArrayList<>(newIdStringList));
    }
}
