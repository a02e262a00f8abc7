/*
 * Loads the setting entries and hands them to the view. The creator calls newInstance with a
 * context and a SettingView, then calls getSetting, which parses the list from the context and
 * passes it straight on.
 */
package com.renmetix.newsapp.setting;

import android.content.Context;

import java.util.ArrayList;

public class SettingPresenterCompl {
    private Context mContext;
    private SettingView mSettingView;

    public static SettingPresenterCompl newInstance(Context context, SettingView settingView) {
        return new SettingPresenterCompl(context, settingView);
    }
    private SettingPresenterCompl(Context context, SettingView settingView) {
        mContext = context;
        mSettingView = settingView;
    }
    /**
     * Runs synchronously: onSettingGet is called before this method returns.
     */
    public void getSetting() {
        ArrayList<SettingModel> settingModels = SettingModel.Companion.parse(mContext);
        mSettingView.onSettingGet(settingModels);
    }
}
