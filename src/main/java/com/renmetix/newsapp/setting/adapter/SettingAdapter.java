/*
 * Renders the settings list from SettingModel entries and carries out each row's action.
 * getItemViewType returns the model's type, and onCreateViewHolder picks a layout and holder class
 * from it. onBindViewHolder switches on the same type to cast the holder, so a type's layout and
 * holder must stay paired across both switches. Rows read and write the "Setting" preference
 * store. Switches toggle notification and night-mode settings, the font row shows the stored size,
 * and the layout row saves the chosen layout size, broadcasts the change and rebinds. The
 * OnNightModeChange callback is told after night mode is applied.
 */
package com.renmetix.newsapp.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.IntentUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.Custom.dialog.AboutUsDialog;
import com.renmetix.newsapp.custom.dialog.FindUsDialog;
import com.renmetix.newsapp.firebaseMessage.FireBaseMessage;
import com.renmetix.newsapp.member.activity.MemberCenterActivity;
import com.renmetix.newsapp.setting.FontSizeSettingActivity;
import com.renmetix.newsapp.setting.OnNightModeChange;
import com.renmetix.newsapp.setting.ViewHolder.SettingChangeLayoutViewHolder;
import com.renmetix.newsapp.setting.ViewHolder.SettingDefaultViewHolder;
import com.renmetix.newsapp.setting.ViewHolder.SettingFontSizeViewHolder;
import com.renmetix.newsapp.setting.ViewHolder.SettingSwitchViewHolder;
import com.renmetix.newsapp.setting.SettingModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One entry per row. The position in this list is the adapter position.
     */
    private ArrayList<SettingModel> mSettingModel;
    private SharedPreferenceUtil mSharedPreferenceUtil;
    private Context mContext;
    /**
     * Called without a null check when the night-mode switch changes, so it must be non-null.
     */
    private OnNightModeChange mOnNightModeChange;

    public SettingAdapter(Context context, ArrayList<SettingModel> settingModel, OnNightModeChange onNightModeChange) {
        mContext = new WeakReference<Context>(context).get();
        mSettingModel = settingModel;
        // Switches, font size and layout size are all read from and written to this "Setting"
        // store.
        mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(context, "Setting");
        mOnNightModeChange = onNightModeChange;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Types 0 and 1 share the default holder and differ only in layout. Type 2 creates a
        // switch holder, 3 a font holder and 4 the layout-choice holder.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_setting_default, parent, false);
                holder = new SettingDefaultViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_setting_arrow, parent, false);
                holder = new SettingDefaultViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_setting_swtich, parent, false);
                holder = new SettingSwitchViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_setting_font, parent, false);
                holder = new SettingFontSizeViewHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_setting_change_layout, parent, false);
                holder = new SettingChangeLayoutViewHolder(view);
                break;
            // Any unknown type gets a default row. onBindViewHolder also does nothing for unknown
            // types, so such rows are left unfilled.
            default:
                view = inflater.inflate(R.layout.item_setting_default, parent, false);
                holder = new SettingDefaultViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SettingModel settingModel = mSettingModel.get(position);
        // Casting the holder is correct only because this type is the same value getItemViewType
        // returned for this position.
        switch (settingModel.getType()) {
            case 0:
                ((SettingDefaultViewHolder) holder).icon.setImageResource(mContext.getResources().getIdentifier(settingModel.getIcon(), "drawable", mContext.getPackageName()));
                ((SettingDefaultViewHolder) holder).title.setText(settingModel.getTitle());
                // The row's id chooses the action when it is tapped. Ids not listed here do
                // nothing.
                holder.itemView.setOnClickListener(view -> {
                    switch (settingModel.getId()) {
                        case "share":
                            IntentUtil.share();
                            break;
                        case "find_us":
                            FindUsDialog findUsDialog = new FindUsDialog(mContext);
                            findUsDialog.show();
                            break;
                        case "about_us":
                            AboutUsDialog aboutUsDialog = new AboutUsDialog(mContext, settingModel.getTitle(), mContext.getResources().getString(R.string.about_describe));
                            aboutUsDialog.show();
                            break;
                        case "score":
                            IntentUtil.startIntent(Intent.ACTION_VIEW, ApiUrl.getPlayAPP());
                            break;
                        case "logout":
                            IntentUtil.logout(MemberCenterActivity.class);
                            break;
                        default:
                            break;
                    }
                });
                break;
            // Arrow rows open a web page for privacy or service. Any other id ignores taps.
            case 1:
                ((SettingDefaultViewHolder) holder).title.setText(settingModel.getTitle());
                ((SettingDefaultViewHolder) holder).icon.setImageResource(mContext.getResources().getIdentifier(settingModel.getIcon(), "drawable", mContext.getPackageName()));
                holder.itemView.setOnClickListener(view -> {
                    switch (settingModel.getId()) {
                        case "privacy":
                            IntentUtil.startUrl(ApiUrl.getPrivateUrl());
                            break;
                        case "service":
                            IntentUtil.startUrl(ApiUrl.getTermsUrl());
                            break;
                    }

                });
                break;
            // getIdentifier looks up the icon by drawable name and returns 0 when no drawable has
            // that name.
            case 2:
                ((SettingSwitchViewHolder) holder).icon.setImageResource(mContext.getResources().getIdentifier(settingModel.getIcon(), "drawable", mContext.getPackageName()));
                ((SettingSwitchViewHolder) holder).title.setText(settingModel.getTitle());
                ((SettingSwitchViewHolder) holder).type_switch.setOnCheckedChangeListener(null);
                // The previous listener was removed just above so that setChecked below, on a
                // recycled holder, does not fire the old row's listener. That listener would
                // otherwise write preferences or change topic subscriptions. The new listener is
                // attached only after the stored state is set.
                switch (settingModel.getId()) {
                    case "ai_push":
                        ((SettingSwitchViewHolder) holder).type_switch.setChecked(mSharedPreferenceUtil.getIsAiNotificationEnable());
                        ((SettingSwitchViewHolder) holder).type_switch.setOnCheckedChangeListener((buttonView, isChecked) -> setAiPushEnable((SettingSwitchViewHolder) holder));
                        break;
                    case "push":
                        ((SettingSwitchViewHolder) holder).type_switch.setChecked(mSharedPreferenceUtil.getIsNotificationEnable());
                        ((SettingSwitchViewHolder) holder).type_switch.setOnCheckedChangeListener((buttonView, isChecked) -> setPushEnable((SettingSwitchViewHolder) holder));
                        break;
                    case "mode":
                        ((SettingSwitchViewHolder) holder).type_switch.setChecked(mSharedPreferenceUtil.getUserSettingNightMode());
                        ((SettingSwitchViewHolder) holder).type_switch.setOnCheckedChangeListener((buttonView, isChecked) -> setNightModeEnable((SettingSwitchViewHolder) holder));
                        break;
                    default:
                        break;
                }
                // Tapping anywhere on the row flips the switch, which fires the listener set
                // above.
                holder.itemView.setOnClickListener(view -> ((SettingSwitchViewHolder) holder).type_switch.setChecked(!((SettingSwitchViewHolder) holder).type_switch.isChecked()));
                break;
            case 3:
                ((SettingFontSizeViewHolder) holder).icon.setImageResource(mContext.getResources().getIdentifier(settingModel.getIcon(), "drawable", mContext.getPackageName()));
                ((SettingFontSizeViewHolder) holder).title.setText(settingModel.getTitle());
                holder.itemView.setOnClickListener(view -> IntentUtil.startIntent(FontSizeSettingActivity.class));
                // Stored sizes map to labels as follows: 0 is small, 2 is middle, 3 is big. Any
                // other value, 1 for example, shows the default label.
                switch (mSharedPreferenceUtil.getFontSize()) {
                    case 0:
                        ((SettingFontSizeViewHolder) holder).user_font_setting.setText(mContext.getString(R.string.font_small));
                        break;
                    case 2:
                        ((SettingFontSizeViewHolder) holder).user_font_setting.setText(mContext.getString(R.string.font_middle));
                        break;
                    case 3:
                        ((SettingFontSizeViewHolder) holder).user_font_setting.setText(mContext.getString(R.string.font_big));
                        break;
                    default:
                        ((SettingFontSizeViewHolder) holder).user_font_setting.setText(mContext.getString(R.string.font_default));
                        break;
                }
                break;
            // Layout size 0 marks the default option selected. Any other stored value marks the
            // big option.
            case 4:
                ((SettingChangeLayoutViewHolder) holder).title.setText(settingModel.getTitle());
                ((SettingChangeLayoutViewHolder) holder).icon.setImageResource(mContext.getResources().getIdentifier(settingModel.getIcon(), "drawable", mContext.getPackageName()));
                if (mSharedPreferenceUtil.getLayoutSize() == 0) {
                    ((SettingChangeLayoutViewHolder) holder).img_default.setSelected(true);
                    ((SettingChangeLayoutViewHolder) holder).tv_default.setSelected(true);
                    ((SettingChangeLayoutViewHolder) holder).img_big.setSelected(false);
                    ((SettingChangeLayoutViewHolder) holder).tv_big.setSelected(false);
                } else {
                    ((SettingChangeLayoutViewHolder) holder).img_big.setSelected(true);
                    ((SettingChangeLayoutViewHolder) holder).tv_big.setSelected(true);
                    ((SettingChangeLayoutViewHolder) holder).img_default.setSelected(false);
                    ((SettingChangeLayoutViewHolder) holder).tv_default.setSelected(false);
                }
                ((SettingChangeLayoutViewHolder) holder).layout_default.setOnClickListener(changeLayout);
                ((SettingChangeLayoutViewHolder) holder).layout_big.setOnClickListener(changeLayout);
                break;
            default:
                break;
        }
    }

    private View.OnClickListener changeLayout = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The option's tag must be a String holding an integer. A missing or non-numeric tag
            // throws here.
            int tag = Integer.parseInt((String) v.getTag());
            // Clicking the option that is already selected does nothing. Otherwise the new size is
            // stored before the broadcast, so listeners read the new value.
            if (tag != mSharedPreferenceUtil.getLayoutSize()) {
                mSharedPreferenceUtil.putLayoutSize(tag);
                sendBroadcast();
                // Rebinding all rows moves the selected state onto the option that was just
                // chosen.
                notifyDataSetChanged();
            }
        }
    };

    private void setNightModeEnable(SettingSwitchViewHolder settingSwitchViewHolder) {
        // The switch's current state is read from the holder, not from the listener's argument.
        boolean enable = settingSwitchViewHolder.type_switch.isChecked();

        settingSwitchViewHolder.type_switch.setChecked(enable);
        mSharedPreferenceUtil.setUserSettingNightMode(enable);
        if (enable) {
            // Applies night mode to the whole app through AppCompat, after the choice is saved.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        mOnNightModeChange.onChanged(enable);
    }

    /**
     * Saves the AI notification choice, then subscribes to or unsubscribes from the user's
     * recommended group topic.
     */
    private void setAiPushEnable(SettingSwitchViewHolder settingSwitchViewHolder) {
        boolean enable = settingSwitchViewHolder.type_switch.isChecked();

        settingSwitchViewHolder.type_switch.setChecked(enable);

        mSharedPreferenceUtil.setAiNotificationEnable(enable);

        // The group is read from a separate preference instance, not from the "Setting" store.
        String group = SharedPreferenceUtil.newInstance(mContext).getUserRecommendGroup();
        // TextUtils.isEmpty covers both null and "". With no group, only the preference is saved
        // and no topic changes.
        if (!TextUtils.isEmpty(group)) {
            subscriptionTopic(enable, group);
        }
    }

    private void setPushEnable(SettingSwitchViewHolder settingSwitchViewHolder) {
        boolean enable = settingSwitchViewHolder.type_switch.isChecked();

        settingSwitchViewHolder.type_switch.setChecked(enable);

        mSharedPreferenceUtil.setNotificationEnable(enable);

        // General notifications always use the single fixed topic "setnapp_android".
        subscriptionTopic(enable, "setnapp_android");
    }

    /**
     * Turns the switch state into a subscribe or unsubscribe call for the given topic.
     */
    private void subscriptionTopic(boolean enable, String group) {
        if (enable) {
            FireBaseMessage.subscriptionTopic(group);
        } else {
            FireBaseMessage.unSubscriptionTopic(group);
        }
    }

    private void sendBroadcast() {
        // Receivers registered for the "Layout_Change" action learn that the layout size
        // preference has changed.
        Intent intent = new Intent("Layout_Change");
        mContext.sendBroadcast(intent);
    }

    /**
     * The model's type decides which layout and holder onCreateViewHolder builds, and which branch
     * onBindViewHolder runs.
     */
    @Override
    public int getItemViewType(int position) {
        return mSettingModel.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mSettingModel.size();
    }
}
