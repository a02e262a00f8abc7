/*
 * Operations the launch screen calls on its presenter to start the startup requests and the
 * countdown.
 */
package com.renmetix.newsapp.launch;

public interface StartUpPresenter {

    void getBaseSettingModel();
    void getBasicSetting();
    void getMostReadNews();
    void getRecommendPush();
    void startCount();
}
