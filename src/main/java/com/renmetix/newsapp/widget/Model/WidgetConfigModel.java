/*
 * Holds one widget's state: its menu type, the fetched news list, its paging counters and its
 * update interval. WidgetActionControl reads currentPage and pageSize to step pages. It forwards
 * the menu type and update interval to the settings screen.
 */
package com.renmetix.newsapp.widget.Model;

import com.renmetix.newsapp.news.Model.BaseNewsModel;

import java.util.ArrayList;

public class WidgetConfigModel {

    /**
     * Sent to the settings screen as the "menuType" extra.
     */
    private int widgetMenuType;

    private ArrayList<BaseNewsModel> newsResultList;
    private int newsSize;//新聞總篇數
    private int pageSize;//總頁數
    private int currentPage;//當前頁數
    private int currentPageNewsPosition;//當前頁數的新聞第一則的位置

    /**
     * Sent to the settings screen as the "updateAlarmTime" extra.
     */
    private int widgetUpdateTimeMillis;

    public int getWidgetMenuType() {
        return widgetMenuType;
    }

    public void setWidgetMenuType(int widgetMenuType) {
        this.widgetMenuType = widgetMenuType;
    }

    public ArrayList<BaseNewsModel> getNewsResultList() {
        return newsResultList;
    }

    public void setNewsResultList(ArrayList<BaseNewsModel> newsResultList) {
        this.newsResultList = newsResultList;
    }

    public int getNewsSize() {
        return newsSize;
    }

    public void setNewsSize(int newsSize) {
        this.newsSize = newsSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * No range check here; WidgetActionControl only steps the page while it stays within
     * 1..pageSize.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPageNewsPosition() {
        return currentPageNewsPosition;
    }

    public void setCurrentPageNewsPosition(int currentPageNewsPosition) {
        this.currentPageNewsPosition = currentPageNewsPosition;
    }

    public int getWidgetUpdateTimeMillis() {
        return widgetUpdateTimeMillis;
    }

    public void setWidgetUpdateTimeMillis(int widgetUpdateTimeMillis) {
        this.widgetUpdateTimeMillis = widgetUpdateTimeMillis;
    }
}
