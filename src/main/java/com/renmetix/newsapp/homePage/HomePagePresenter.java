/*
 * Contract the home screen uses to request its side-menu and bottom-bar data.
 */
package com.renmetix.newsapp.homePage;

interface HomePagePresenter {
     void getSideMenuAndBottomBarData();
}
