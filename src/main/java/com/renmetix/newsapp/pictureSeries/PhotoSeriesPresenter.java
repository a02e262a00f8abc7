package com.renmetix.newsapp.pictureSeries;

/**
 * Methods return nothing. Results reach the view passed to PhotoSeriesPresenterCompl.newInstance.
 */
public interface PhotoSeriesPresenter {

    /**
     * 跟服務器取得圖片分類資料
     */
    void getPhotoSeriesTab();

    /**
     * 獲得圖片列表
     * @param id 類別ID
     */
    void getPhotoList(int id);


    /**
     * 重新取得圖片列表的方法
     * @param id 類別ID
     */
    void refresh(int id);

    /**
     * 載入更多
     */
    void loadMore(int id);
}
