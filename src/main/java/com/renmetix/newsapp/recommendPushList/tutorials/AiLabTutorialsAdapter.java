/*
 * Feeds the tutorial list shown by AiLabTutorialsDialog, turning each AiLabTutorialsModel into a
 * title row or a content row according to the model's type. Creating and binding both switch on
 * getItemViewType, so the holder built for a position always matches the cast used when binding
 * it. Tapping a content row opens a TutorialsUtil dialog for that model's id and reports the tap
 * through GATrack.
 */
package com.renmetix.newsapp.recommendPushList.tutorials;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.TutorialsUtil;
import com.renmetix.newsapp.recommendPushList.model.AiLabTutorialsModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class AiLabTutorialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private ArrayList<AiLabTutorialsModel> aiLabTutorialsModels = new ArrayList<>();

    public AiLabTutorialsAdapter(Context mContext, ArrayList<AiLabTutorialsModel> aiLabTutorialsModels) {
        this.aiLabTutorialsModels = aiLabTutorialsModels;
        this.mContext = new WeakReference<>(mContext).get();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Type 1 gets the content layout; 0 and every other value fall through to the title
        // layout, so viewHolder is set for any type.
        switch (viewType){
            case 1:
                //type 1 is Content
                View view1 = inflater.inflate(R.layout.item_ai_lab_tutorials, parent, false);
                viewHolder = new AiLabTutorialsViewHolder(view1);
                break;
            case 0:
                //type 0 is Title
            default:
                View view = inflater.inflate(R.layout.item_ai_lab_tutorials_title, parent, false);
                viewHolder = new AiLabTutorialsTitleViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AiLabTutorialsModel model = aiLabTutorialsModels.get(position);
        // A type other than 0 or 1 was given a title holder in onCreateViewHolder, but nothing is
        // bound for it here.
        switch (getItemViewType(position)) {
            case 0:
                AiLabTutorialsTitleViewHolder titleViewHolder = (AiLabTutorialsTitleViewHolder) holder;
                titleViewHolder.title.setText(model.getTutorialsName());
                break;
            case 1:
                AiLabTutorialsViewHolder viewHolder = (AiLabTutorialsViewHolder) holder;
                viewHolder.tutorials_name.setText(model.getTutorialsName());
                // Resolves the icon by drawable name: getIdentifier returns 0 when no drawable has
                // that name, and getDrawable then throws, so each content model needs a valid icon
                // name.
                int resId = mContext.getResources().getIdentifier(aiLabTutorialsModels.get(position).getTutorialsIcon(), "drawable", mContext.getPackageName());
                viewHolder.tutorials_icon.setImageDrawable(mContext.getResources().getDrawable(resId));
                // Both branches set visibility because holders are recycled; a row that once
                // showed the tag icon would otherwise keep showing it.
                if(aiLabTutorialsModels.get(position).getTutorialsName().equals("附近愛看")){
                    viewHolder.tutorials_tag_icon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tutorials_tag_icon.setVisibility(View.GONE);
                }
                viewHolder.itemView.setOnClickListener(view -> {
                    Dialog dialog = new TutorialsUtil(mContext, model.getId());
                    // getActivity unwraps mContext to its Activity; the tap event is tracked only
                    // when the dialog is actually shown.
                    if(!getActivity(mContext).isFinishing() && !dialog.isShowing()){
                        dialog.show();
                        String gaLabel = "https://www.newsapp.example/News.aspx?src=tutorials&function=" + model.getGaTrack();
                        GATrack.getInstance(mContext).trackEvent("推播列表","點開教學", model.getTutorialsName(), "", gaLabel);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return aiLabTutorialsModels.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return aiLabTutorialsModels.size();
    }

    /**
     * Follows ContextWrapper base contexts until it reaches an Activity: a ContextThemeWrapper
     * around an Activity resolves in one step, while an Application context ends at a non-wrapper
     * base and yields null.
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
