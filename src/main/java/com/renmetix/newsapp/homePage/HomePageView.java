/*
 * Callback through which the presenter hands bottom-bar items to the home screen.
 */
package com.renmetix.newsapp.homePage;

import com.renmetix.newsapp.homePage.Model.BottomBarModel;

import java.util.ArrayList;

public interface HomePageView  {
     void setBottomBar(ArrayList<BottomBarModel> bottomBarModelArrayList);
}
