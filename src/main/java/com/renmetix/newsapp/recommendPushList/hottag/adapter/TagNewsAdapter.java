/*
 * Adapter for a RecyclerView of hot-tag rows with a blank row at the end. Each tag's status is its
 * view type: status 0 gets a plain frozen row, and statuses 1 and 2 get a row that expands to list
 * its news items. Clicking a row collapses every tag and toggles the clicked one, animates the
 * layout change, then scrolls to that row. Edit mode slides each row's card and selection box, and
 * selection flags are kept on the models. delete and deleteFreezeTags save the remaining tags to
 * shared preferences in reverse order. mViewHolders maps bound positions to holders so edit-mode
 * animation, select-all and programmatic clicks can reach rows already on screen.
 */
package com.renmetix.newsapp.recommendPushList.hottag.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.utils.PhoneSizeUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.Utils.StringUtil;
import com.renmetix.newsapp.recommendPushList.adapter.BaseRecommendAdapter;
import com.renmetix.newsapp.recommendPushList.hottag.model.EmptyViewHolder;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagInfoModel;
import com.renmetix.newsapp.recommendPushList.hottag.model.TagNewsInfoModel;
import com.renmetix.newsapp.recommendPushList.hottag.viewholder.TagNewsFreezeViewHolder;
import com.renmetix.newsapp.recommendPushList.hottag.viewholder.TagNewsViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;

public class TagNewsAdapter extends BaseRecommendAdapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final OnItemClick mOnItemClick;
    private final ArrayList<TagInfoModel> data;
    /**
     * True from the start to the end of the expand transition; row clicks are ignored while it is
     * set.
     */
    private boolean isChildAnimation = false;
    private RecyclerView mRecyclerView;
    /**
     * Position last expanded by a click or chosen by onTabSelect; onTransitionEnd scrolls to it.
     */
    private int mExpendPosition = -1;
    /**
     * Maps each bound position to the holder last bound there. Entries are overwritten on rebind
     * but not dropped when a holder is recycled, so an entry can point at a holder now showing
     * another position.
     */
    private final LinkedHashMap<Integer, RecyclerView.ViewHolder> mViewHolders = new LinkedHashMap<>();
    /**
     * These constants equal tag status values. Status 2 is matched by a bare literal and also uses
     * the expandable layout.
     */
    private static final int TYPE_FREEZE_TAG = 0;
    private static final int TYPE_MOT_TAG = 1;
    private final SharedPreferenceUtil mSharedPreferenceUtil;
    /**
     * Set when a row click starts a transition and cleared when it ends; onTabSelect does nothing
     * while it is true.
     */
    private boolean isItemClick = false;

    private boolean isEditMode = false;

    public TagNewsAdapter(Context context, ArrayList<TagInfoModel> data, OnItemClick onItemClick) {
        this.data = data;
        WeakReference<Context> weakReference = new WeakReference<>(context);
        // get() is called at once, so mContext holds the context itself rather than a weak
        // reference.
        this.mContext = weakReference.get();
        this.mOnItemClick = onItemClick;
        // Preference store that saveNewTags writes the tag map into.
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(this.mContext, "hot_tag");
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for scrolling and transitions. Click handling and onTabSelect dereference it, so
        // the adapter must be attached first.
        mRecyclerView = recyclerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Type 0 inflates the frozen layout and types 1 and 2 the expandable one. Any other value,
        // including -1 for the last row, gets the empty view.
        switch (viewType) {
            case TYPE_FREEZE_TAG:
                View viewFreeze = inflater.inflate(R.layout.item_tag_news_freeze, parent, false);
                holder = new TagNewsFreezeViewHolder(viewFreeze);
                break;
            case TYPE_MOT_TAG:
            case 2:
                View view = inflater.inflate(R.layout.item_tag_news, parent, false);
                holder = new TagNewsViewHolder(view);
                break;
            default:
                View viewEmpty = inflater.inflate(R.layout.item_empty_view, parent, false);
                holder = new EmptyViewHolder(viewEmpty);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The blank last row has no model, so it returns here before data.get(position) could go
        // past the end of the list; it is never cached.
        if (getItemViewType(position) == -1) return;
        mViewHolders.put(position, holder);

        boolean currentIsExpend = data.get(position).isExpand();
        switch (getItemViewType(position)) {
            case TYPE_MOT_TAG:
                TagNewsViewHolder notMyHolder = (TagNewsViewHolder) holder;
                // Only type 1 marks its layouts as selected; type 2 leaves their selected state as
                // it was.
                notMyHolder.background_layout.setSelected(true);
                notMyHolder.childLayout.setSelected(true);
                notMyHolder.group_layout.setSelected(true);
                notMyHolder.tag_name.setText(data.get(position).getName());
                notMyHolder.view_num.setText(StringUtil.getTotalView(data.get(position).getTotal_view()));
                setView(notMyHolder, position);
                setListener(notMyHolder, position);
                break;
            case 2:
                TagNewsViewHolder mTagNewsViewHolder = (TagNewsViewHolder) holder;

                mTagNewsViewHolder.tag_name.setText(data.get(position).getName());
                mTagNewsViewHolder.view_num.setText(StringUtil.getTotalView(data.get(position).getTotal_view()));
                mTagNewsViewHolder.childLayout.setVisibility(currentIsExpend ? View.VISIBLE : View.GONE);
                setView(mTagNewsViewHolder, position);
                setListener(mTagNewsViewHolder, position);
                break;
            case TYPE_FREEZE_TAG:
                TagNewsFreezeViewHolder tagNewsFreezeViewHolder = (TagNewsFreezeViewHolder) holder;

                tagNewsFreezeViewHolder.tag_name.setText(data.get(position).getName());
                break;
        }
    }


    /**
     * The listeners capture position as it was at bind time. They stay correct only because every
     * change here rebinds all rows through notifyDataSetChanged.
     */
    private void setListener(TagNewsViewHolder viewHolder, int position) {
        viewHolder.itemView.setOnClickListener(view -> {
            // In edit mode a click only scrolls to the row and never expands it.
            if (isEditMode) {
                mRecyclerView.smoothScrollToPosition(position);
                return;
            }
            if (!isChildAnimation) {
                isItemClick = true;
                // The old state is read before every flag is cleared. Example: row 3 open, click
                // row 3 gives currentIsExpend true, so it ends collapsed. Click row 5 instead and
                // row 5 opens while row 3 closes.
                boolean currentIsExpend = data.get(position).isExpand();
                mExpendPosition = position;
                for (TagInfoModel i : data) {
                    i.setExpand(false);
                }
                // The callback runs after the flags are cleared but before the clicked row's new
                // state is set.
                mOnItemClick.onItemClick(position);
                data.get(position).setExpand(!currentIsExpend);

                // On API 21 and later, the delayed transition animates the layout change from the
                // rebind below, and the arrow turns in onTransitionStart. Older devices only turn
                // the arrow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TransitionManager.beginDelayedTransition(mRecyclerView, getAutoTransition(currentIsExpend, position));
                } else {
                    if (currentIsExpend) {
                        ObjectAnimator.ofFloat(viewHolder.down_arrow, "rotation", 180, 0).setDuration(200).start();
                    } else {
                        ObjectAnimator.ofFloat(viewHolder.down_arrow, "rotation", 0, 180).setDuration(200).start();
                    }
                }
                notifyDataSetChanged();
            }
        });
        // The selection box flips both its own view state and the model flag, which is what delete
        // later reads.
        viewHolder.selector.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            data.get(position).setSelected(!data.get(position).isSelected());
        });
    }

    /**
     * Builds a 200 ms transition that turns the clicked row's arrow as it starts. The holder is
     * looked up by position because the one captured at click time may have been rebound.
     */
    private AutoTransition getAutoTransition(boolean currentIsExpend, int position) {
        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(200);
        autoTransition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {
                isChildAnimation = true;
                if (mRecyclerView.findViewHolderForAdapterPosition(position) instanceof TagNewsViewHolder) {
                    TagNewsViewHolder viewHolder = (TagNewsViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                    if (viewHolder != null) {
                        if (currentIsExpend) {
                            ObjectAnimator.ofFloat(viewHolder.down_arrow, "rotation", 180, 0).setDuration(200).start();
                        } else {
                            ObjectAnimator.ofFloat(viewHolder.down_arrow, "rotation", 0, 180).setDuration(200).start();
                        }
                    }
                }
            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                // Clearing both flags here reopens row clicks and onTabSelect.
                mRecyclerView.smoothScrollToPosition(mExpendPosition);

                isChildAnimation = false;
                isItemClick = false;
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {

            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {

            }
        });
        return autoTransition;
    }

    /**
     * Rebuilds the row from its model on every bind. An expanded row's child views are recreated
     * from news_info, and a collapsed row's are removed.
     */
    private void setView(TagNewsViewHolder viewHolder, int position) {
        boolean currentIsExpend = data.get(position).isExpand();
        viewHolder.childLayout.setVisibility(currentIsExpend ? View.VISIBLE : View.GONE);

        if (currentIsExpend) {
            String page_url = "https://www.news-site.example/News.aspx?src=hit_hot_tag&" +
                    "page_type=my_sub&" +
                    "tag_id=" + data.get(position).getTag_id();
            // Runs on every bind of an expanded row, not only on the click, so any rebind while it
            // is open logs the event again.
            GATrack.getInstance(mContext).trackEvent("推播列表", "列表_展開熱詞", "", "", page_url);

            // A zero duration sets the arrow's final angle at once, with no visible animation.
            ObjectAnimator.ofFloat(viewHolder.down_arrow, "rotation", 0, 180).setDuration(0).start();
            viewHolder.group_layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_tag_news_expend_bg));
            // Old children are cleared first so repeated binds don't stack duplicate news rows.
            viewHolder.childLayout.removeAllViews();
            for (int i = 0; i < data.get(position).getNews_info().size(); i++) {
                final TagNewsInfoModel childData = data.get(position).getNews_info().get(i);
                @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.item_tag_news_child, null, false);

                ImageView child_triangle = view.findViewById(R.id.child_triangle);
                TextView child_news_title = view.findViewById(R.id.child_news_title);
                // The title view is 5 px wide, spans the triangle horizontally, and gets a
                // constrained height. The first item runs from the triangle's top plus 6 px and
                // shows the triangle image. The last ends at the triangle's bottom, and middle
                // items span the whole parent. With one item only the first-item branch applies.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(5, 0);
                layoutParams.endToEnd = child_triangle.getId();
                layoutParams.startToStart = child_triangle.getId();
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                if (i == 0) {
                    layoutParams.topToTop = child_triangle.getId();
                    layoutParams.setMargins(0, 6, 0, 0);
                    child_triangle.setBackgroundResource(0);
                    child_triangle.setImageResource(R.drawable.triangle_my_sub_ai_bar);
                } else if ((i == data.get(position).getNews_info().size() - 1)) {
                    layoutParams.bottomToBottom = child_triangle.getId();
                } else {
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                child_news_title.setLayoutParams(layoutParams);
                TextView child_news_content = view.findViewById(R.id.child_news_content);
                child_news_content.setText(childData.getNewsTitle());
                TextView child_news_time = view.findViewById(R.id.child_news_time);
                // Expects at least three slash-separated parts, the third having a space. For
                // "A/B/C D" the label reads "B/C". Fewer parts throw
                // ArrayIndexOutOfBoundsException.
                String[] date = childData.getOnlineTime().split("/");
                String[] time = date[2].split(" ");
                child_news_time.setText(date[1] + "/" + time[0]);
                TextView child_news_tag = view.findViewById(R.id.child_news_tag);
                child_news_tag.setText(childData.getGroupName());
                setTagColor(mContext, childData.getFontColor(), childData.getBgColor(), child_news_tag);
                ConstraintLayout child_news = view.findViewById(R.id.child_news);
                child_news.setOnClickListener(_v -> {
                    // Opens the tapped item's URL together with the ids of every item under the
                    // same tag, then logs the tap.
                    IntentUtil.startUrl(childData.getUrl(), getNewsIds(data.get(position).getNews_info()));
                    String my_page_url = "https://www.news-site.example/?src=tag_track&tag_id=" + data.get(position).getTag_id();
                    GATrack.getInstance(mContext).trackEvent("推播列表", "新聞內頁_熱詞追蹤", childData.getNewsTitle(), childData.getUrl(), my_page_url);
                });

                viewHolder.childLayout.addView(view);
            }
        } else {
            ObjectAnimator.ofFloat(viewHolder.down_arrow, "rotation", 180, 0).setDuration(0).start();
            viewHolder.group_layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_tag_news_bg));
            viewHolder.childLayout.removeAllViews();
        }

        // Rows rebound during edit mode replay the slide-in so they match rows already shifted.
        if (isEditMode) {
            startEditModeAnimation(viewHolder);
        }

        // Outside edit mode, a selection box whose translationX is 0 or more, including a fresh
        // view at 0, gets the exit animation, which moves it out of view to the left.
        if (viewHolder.selector.getTranslationX() >= 0 && !isEditMode) {
            startEditModeAnimation(viewHolder);
        }

        // Restores the selection box from the model, since recycled holders keep the previous
        // row's state.
        viewHolder.selector.setSelected(data.get(position).isSelected());
    }


    @Override
    public int getItemCount() {
        // One extra position for the trailing empty row.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < data.size()) {
            // The tag status is returned as the view type unchanged.
            return data.get(position).getTag_status();
        } else {
            return -1;
        }
    }

    private void collapse() {
        for (TagInfoModel item : data) {
            item.setExpand(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Disables the row view while in edit mode and re-enables it on exit, then runs the slide
     * animation.
     */
    private void startEditModeAnimation(TagNewsViewHolder tagNewsViewHolder) {
        AnimatorSet animatorSet = getAnimation(isEditMode, tagNewsViewHolder);
        tagNewsViewHolder.itemView.setEnabled(!isEditMode);
        animatorSet.start();
    }

    private AnimatorSet getAnimation(boolean isEditMode, TagNewsViewHolder tagNewsViewHolder) {
        ValueAnimator animator1;
        ValueAnimator animator2;
        AnimatorSet animatorSet = new AnimatorSet();

        PhoneSizeUtil phoneSizeUtil = PhoneSizeUtil.getInstance(mContext);
        // Offsets scale with screen width: a 1080 px screen gives 100 px for the card and 150 px
        // for the box. Entering moves the card 0→100 and the box -150→0, exiting reverses both,
        // and both play over 500 ms.
        float cardViewTranslation = (float) (phoneSizeUtil.getPhoneWidth() / 10.8);
        float seletctorTranslation = (float) (phoneSizeUtil.getPhoneWidth() / 7.2);
        if (isEditMode) {
            animator1 = ValueAnimator.ofFloat(0, cardViewTranslation);
            animator2 = ValueAnimator.ofFloat(-seletctorTranslation, 0);
        } else {
            animator1 = ValueAnimator.ofFloat(cardViewTranslation, 0);
            animator2 = ValueAnimator.ofFloat(0, -seletctorTranslation);
        }
        animator1.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            tagNewsViewHolder.card_view.setTranslationX(value);
        });

        animator2.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            tagNewsViewHolder.selector.setTranslationX(value);
        });
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setDuration(500);
        return animatorSet;
    }

    /**
     * Collapses and deselects every tag before flipping the mode, then animates each cached
     * expandable holder toward the new mode.
     */
    public void enterOrExitEditMode() {
        collapse();
        unselectAll();
        isEditMode = !isEditMode;
        for (Map.Entry<Integer, RecyclerView.ViewHolder> item : mViewHolders.entrySet()) {
            if (item.getValue() instanceof TagNewsViewHolder) {
                startEditModeAnimation((TagNewsViewHolder) item.getValue());
            }
        }
    }

    /**
     * Jumps to the row, then after 100 ms clicks its cached holder so the normal click path
     * expands it. The delay gives the scroll time to lay out and bind the row.
     */
    public void onTabSelect(int position) {
        if (!isItemClick) {
            mExpendPosition = position;
            mRecyclerView.scrollToPosition(mExpendPosition);
            HandlerUtil.startDelay(() -> {
                // A holder cached at this position may be missing or now bound elsewhere, so the
                // click is skipped.
                RecyclerView.ViewHolder cached = mViewHolders.get(position);
                if (cached != null && cached.getAdapterPosition() == position) {
                    cached.itemView.performClick();
                }
            }, 100);
        }
    }

    /**
     * Sets both the models and the cached holders' boxes; rows bound later take the flag in
     * setView.
     */
    public void selectAll() {
        for (TagInfoModel item : data) {
            item.setSelected(true);
        }
        for (Map.Entry<Integer, RecyclerView.ViewHolder> item : mViewHolders.entrySet()) {
            if (item.getValue() instanceof TagNewsViewHolder) {
                ((TagNewsViewHolder) item.getValue()).selector.setSelected(true);
            }
        }
    }

    public void unselectAll() {
        for (Map.Entry<Integer, RecyclerView.ViewHolder> item : mViewHolders.entrySet()) {
            if (item.getValue() instanceof TagNewsViewHolder) {
                ((TagNewsViewHolder) item.getValue()).selector.setSelected(false);
            }
        }
        for (TagInfoModel item : data) {
            item.setSelected(false);
        }
    }

    /**
     * Removes every selected tag, persists what is left, rebinds, and returns the removed models
     * in list order.
     */
    public ArrayList<TagInfoModel> delete() {
        ListIterator<TagInfoModel> iterator = data.listIterator();
        final ArrayList<TagInfoModel> selectedTagId = new ArrayList<>();
        while (iterator.hasNext()) {
            TagInfoModel mTagNewsModel = iterator.next();
            if (mTagNewsModel.isSelected()) {
                selectedTagId.add(mTagNewsModel);
                iterator.remove();

                // After remove(), nextIndex() equals the removed item's index in the already
                // shortened list. Example: with items 1 and 2 selected, both removals use key 1,
                // because item 2 has moved to index 1.
                mViewHolders.remove(iterator.nextIndex());
            }
        }
        // Persisted after the loop so the stored map reflects only the remaining tags.
        saveNewTags(getHotTags());
        notifyDataSetChanged();
        return selectedTagId;
    }

    private void saveNewTags(LinkedHashMap<String, String> data) {
        mSharedPreferenceUtil.setHotTagList(data);
    }

    /**
     * Maps tag id to name in reverse display order: rows A, B, C are stored as C, B, A. A repeated
     * tag id keeps its first insertion slot in the LinkedHashMap but takes the name from its last
     * one.
     */
    public LinkedHashMap<String, String> getHotTags() {
        LinkedHashMap<String, String> hotTags = new LinkedHashMap<>();

        // Tags are stored in reverse display order
        ArrayList<TagInfoModel> tempList = new ArrayList<>(data);
        Collections.reverse(tempList);

        for (TagInfoModel item : tempList) {
            hotTags.put(item.getTag_id(), item.getName());
        }
        return hotTags;
    }

    /**
     * Drops every status-0 tag and saves the rest. Unlike delete, it does not call
     * notifyDataSetChanged, and it leaves mViewHolders as it is.
     */
    public void deleteFreezeTags() {
        ListIterator<TagInfoModel> iterator = data.listIterator();
        while (iterator.hasNext()) {
            TagInfoModel model = iterator.next();
            if (model.getTag_status() == TYPE_FREEZE_TAG) {
                iterator.remove();
            }
        }
        saveNewTags(getHotTags());
    }
}
