/*
 * Builds the home screen's bottom-bar data and hands it to the view. It keeps the application
 * context and the HomePageView callback given at creation. getSideMenuAndBottomBarData parses a
 * SideMenuAndBottomModel on the calling thread and passes only its bottom bars to setBottomBar
 * before returning. Callers therefore get the tab bar set up within this call.
 */
package com.renmetix.newsapp.homePage;

import android.content.Context;

import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.homePage.Model.SideMenuAndBottomModel;

public class HomePagePresenterCompl implements HomePagePresenter {

    private HomePageView mHomePageView;
    private Context mContext;

    public static HomePagePresenterCompl newInstance(HomePageView homePageView, Context context){
        return new HomePagePresenterCompl(homePageView, context);
    }

    private HomePagePresenterCompl(HomePageView homePageView, Context context){
        this.mHomePageView = homePageView;
        this.mContext = context.getApplicationContext();
    }

    @Override
    public void getSideMenuAndBottomBarData() {
        DebugLog.d("HomePagePresenterCompl","getSideMenuAndBottomBarData doRequest");
        SideMenuAndBottomModel mMenuAndBottomModel = new SideMenuAndBottomModel().parseData(mContext);
        mHomePageView.setBottomBar(mMenuAndBottomModel.getBottomBars());
    }
}
