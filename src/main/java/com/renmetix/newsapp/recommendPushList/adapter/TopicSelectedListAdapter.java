/*
 * Shows a topic picker as typed rows: titles, a divider, and topic names typed unselected (2),
 * selected (3) or fixed-selected (4). A tap on a topic changes its model's type and moves the
 * model inside the shared list. An unselected topic goes to the end as selected, up to ten
 * selected, and a selected topic returns to index 1 as unselected. Each move ends with
 * notifyDataSetChanged, which rebinds all rows so their click handlers capture the new positions.
 */
package com.renmetix.newsapp.recommendPushList.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.recommendPushList.model.TopicNameModel;
import com.renmetix.newsapp.recommendPushList.viewHolder.TopicListDivideViewHolder;
import com.renmetix.newsapp.recommendPushList.viewHolder.TopicListTitleViewHolder;
import com.renmetix.newsapp.recommendPushList.viewHolder.TopicListViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lists topics in sections. Each row's view type is the type stored in its BaseFormatTypeModel, so
 * changing a model's type moves it between sections once the adapter is notified.
 */
public class TopicSelectedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this list with the caller's list. The click handlers reorder that
     * list in place, so the caller sees the new order.
     */
    private ArrayList<BaseFormatTypeModel> data = new ArrayList<>();
    private Context mContext;

    public TopicSelectedListAdapter(ArrayList<BaseFormatTypeModel> data, Context context) {
        this.data = data;
        mContext = new WeakReference<>(context).get();
    }

    // View types: 0 title, 1 divider, anything else a topic name.
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        final View item;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                item = inflater.inflate(R.layout.item_topic_list_title, null, false);
                holder = new TopicListTitleViewHolder(item);
                break;
            case 1:
                item = inflater.inflate(R.layout.item_topic_divide, null, false);
                holder = new TopicListDivideViewHolder(item);
                break;
            default:
                item = inflater.inflate(R.layout.item_topic_name, null, false);
                holder = new TopicListViewHolder(item);
        }
        return holder;
    }

    // Types: 2 not selected, 3 selected, 4 selected and not removable.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopicNameModel item = (TopicNameModel) data.get(position).getItem();
        switch (getItemViewType(position)) {
            case 0:
                TopicListTitleViewHolder holder_title = (TopicListTitleViewHolder) holder;
                // Only the title at position 0 shows the close button and the heading "主題". Any
                // later title heads the selected section.
                if (position != 0) {
                    holder_title.close.setVisibility(View.GONE);
                    holder_title.title.setText("已選主題");
                } else {
                    holder_title.close.setVisibility(View.VISIBLE);
                    holder_title.title.setText("主題");
                }
                holder_title.close.setOnClickListener(v -> {
                    // Presses back on the activity found by unwrapping mContext, and does nothing
                    // if no activity is found.
                    Activity activity = getActivity(mContext);
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                });
                break;
            case 2:
                TopicListViewHolder holder_sel = (TopicListViewHolder) holder;
                holder_sel.delete.setVisibility(View.GONE);
                holder_sel.topic_name.setText(item.getName());
                holder_sel.itemView.setOnClickListener(v -> {
                    // Only type 3 rows count toward the limit of ten, so fixed type 4 topics take
                    // no slots.
                    if (getSelectTopic().size() >= 10) {
                        return;
                    }
                    // position is the index from this bind. The full rebind that follows gives the
                    // next click an updated index.
                    BaseFormatTypeModel model = data.get(position);
                    model.setType(3);
                    data.remove(model);
                    data.add(model);
                    notifyDataSetChanged();
                });
                break;
            case 3:
            case 4:
                TopicListViewHolder holder_rec = (TopicListViewHolder) holder;
                holder_rec.topic_name.setText(item.getName());
                holder_rec.topic_name.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Waits for a layout in which the name is measured, then pins the delete
                        // badge to the parent (0 is the parent ID). Its left margin is 95% of the
                        // name's width and its bottom margin 95% of its height, so a 200 by 40
                        // name gives margins of 190 and 38, near the name's top-right corner. The
                        // listener then removes itself.
                        if (holder_rec.topic_name.getWidth() != 0 &&
                                holder_rec.topic_name.getHeight() != 0) {
                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.topToTop = 0;
                            layoutParams.bottomToBottom = 0;
                            layoutParams.startToStart = 0;
                            layoutParams.endToEnd = 0;
                            layoutParams.leftMargin = (int)(holder_rec.topic_name.getWidth()*.95);
                            layoutParams.bottomMargin = (int)(holder_rec.topic_name.getHeight()*.95);
                            layoutParams.setMargins((int) (holder_rec.topic_name.getWidth() * 0.95), 0, 0, (int) (holder_rec.topic_name.getHeight() * 0.95));
                            holder_rec.delete.setVisibility(View.VISIBLE);
                            holder_rec.delete.setLayoutParams(layoutParams);
                            holder_rec.topic_name.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
                holder_rec.itemView.setOnClickListener(v -> {
                    // Fixed type 4 topics ignore taps. Other selected topics become unselected and
                    // move to index 1, just after the leading title.
                    if (getItemViewType(position) != 4) {
                        BaseFormatTypeModel model = data.get(position);
                        model.setType(2);
                        data.remove(model);
                        data.add(1, model);
                        notifyDataSetChanged();
                    }
                });
                // Only fixed type 4 topics get the selected look.
                holder_rec.topic_name.setSelected(getItemViewType(position) != 4 ? false : true);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    /**
     * Returns the items of type 3 rows in list order. Fixed type 4 topics are left out.
     */
    public ArrayList<TopicNameModel> getSelectTopic() {
        ArrayList<TopicNameModel> models = new ArrayList<>();
        for (BaseFormatTypeModel model : data) {
            if (model.getType() == 3) {
                models.add((TopicNameModel) model.getItem());
            }
        }
        return models;
    }

    /**
     * Follows the chain of ContextWrapper base contexts until it reaches an Activity. It returns
     * null for a null context or for one that is not a wrapper.
     */
    private Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return null;

    }
}
