package com.renmetix.newsapp.Enum;

/**
 * SideMenuOpenType
 * 1 訂閱議題
 * 2 訂閱專輯
 * 3 混合內容
 * 4 網址
 * 5 活動
 * 6 精選新聞
 * 7 推播歷史
 * 8 關於
 * 9 直播
 * 10 視覺新聞
 * 11 推播活動
 * 12 搜尋功能(正常模式)
 * 13 設定
 * 14 直播內容
 * 15 視訊新聞
 * 16 紅利商城入口
 * 17 底部 Logo
 */

public interface SideMenuOpenType {

    /**
     * Each value matches its number in the list in the header comment above, so changing a value
     * breaks that list.
     */
    int TYPE_SUBSCRIBE = 1;
    int TYPE_PROJECT = 2;
    int TYPE_MIX = 3;
    int TYPE_URL = 4;
    int TYPE_ACTIVITY_CONTENT = 5;
    int TYPE_NEWS_CATE = 6;
    int TYPE_PUSH_HOSTROY = 7;
    int TYPE_ABOUT_LINK = 8;
    int TYPE_LIVE = 9;
    int TYPE_PHOTO = 10;
    int TYPE_ACTIVITY_LIST = 11;
    int TYPE_SEARCH = 12;
    int TYPE_SETTING = 13;
    int TYPE_LIVE_CONTENT = 14;
    int TYPE_VIDEO = 15;
    int TYPE_BONUS = 16;
    int TYPE_BOTTOM_LOGO = 17;
}
