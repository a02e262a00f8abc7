/*
 * Shows the home page's bottom tabs in a RecyclerView, one item_bottom_bar row per BottomBarModel
 * in the list given at construction. Binding sets each row's title and its icon, whose drawable is
 * found by name, and stores the tab id in the row's tag. A tap on a tab other than the current one
 * clears the selected flag on every model and refreshes the list. It then marks the tapped tab,
 * records its id and reports it through BottomBarInterFace. A tap on the current tab sends a
 * broadcast instead.
 */
package com.renmetix.newsapp.homePage.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.homePage.Model.BottomBarModel;
import com.renmetix.newsapp.homePage.viewHolder.BottomBarViewHolder;

import java.util.ArrayList;

public class BottomBarAdapter extends RecyclerView.Adapter<BottomBarViewHolder> {

    private ArrayList<BottomBarModel> bottomBars = new ArrayList<>();
    /**
     * Set only by a tap, so a model flagged selected at construction is not current here, and the
     * first tap on that tab still fires the callback.
     */
    private String currentId = "";
    /**
     * When this is null, taps do nothing at all: no selection change and no broadcast.
     */
    private BottomBarInterFace mBottomBarInterFace;
    private Context mContext;

    public interface BottomBarInterFace{
        void onBottomBarSelect(String id);
    }

    public BottomBarAdapter(Context context ,ArrayList<BottomBarModel> bottomBars, BottomBarInterFace bottomBarInterFace){
        this.bottomBars = bottomBars;
        this.mBottomBarInterFace =bottomBarInterFace;
        this.mContext = context;
    }


    @Override
    public BottomBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_bar, parent, false);
        return new BottomBarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BottomBarViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Resources resource = context.getResources();
        final BottomBarModel model = bottomBars.get(position);
        holder.bottom_bar_title.setText(model.getTitle());
        // The model holds a drawable resource name, not an id; getIdentifier resolves it in this
        // app's package at each bind.
        holder.bottom_bar_icon.setImageResource(resource.getIdentifier(model.getIcon(),"drawable",context.getPackageName()));
        // The listener reads the id back from the tag.
        holder.itemView.setTag(model.getId());
        // The icon's selected state follows the model flag, so a state-dependent drawable can
        // switch appearance.
        holder.bottom_bar_icon.setSelected(model.isSelect());
        holder.itemView.setOnClickListener(view -> {

            if (mBottomBarInterFace != null) {
                String temp = (String) view.getTag();
                // The ids are compared ignoring case. A tap on the current tab sends the
                // "com.renmetix.newsapp.BaseFragment" broadcast and skips the callback.
                if (!currentId.equalsIgnoreCase(temp)) {
                    // clearSelected rebinds every row from the now-cleared flags, so the tapped
                    // row's model and icon are set true afterwards.
                    clearSelected();
                    model.setSelect(true);
                    holder.bottom_bar_icon.setSelected(true);
                    currentId = temp;
                    mBottomBarInterFace.onBottomBarSelect(temp);
                } else {
                    Intent sendIntent = new Intent("com.renmetix.newsapp.BaseFragment");
                    mContext.sendBroadcast(sendIntent);
                }
            }
        });
    }

    /**
     * Resets the flag on every model and requests a full rebind, so no row keeps an old selected
     * icon.
     */
    private void clearSelected() {
        for(BottomBarModel bottomBarModel :bottomBars){
            bottomBarModel.setSelect(false);
        }
         notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bottomBars.size();
    }
}
