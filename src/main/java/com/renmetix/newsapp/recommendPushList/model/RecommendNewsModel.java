/*
 * One recommended news item that extends BaseNewsModel with page group, slug, online time, image
 * id and file, recommend and cluster strings, font and background colours, and a like status. Only
 * likeStatus can be changed.
 */
package com.renmetix.newsapp.recommendPushList.model;

import com.renmetix.newsapp.news.Model.BaseNewsModel;

public class RecommendNewsModel extends BaseNewsModel {
    private String pageGroupName;
    private String newSlug;
    private String onlineTime;
    /**
     * An int, so an item without an image id reads 0 instead of null.
     */
    private int imageID;
    private String imageFile;
    private String recommend;
    private String cluster;
    private String fontColor;
    private String backColor;
    /**
     * Starts as "0" on a new instance and changes only through setLikeStatus.
     */
    private String likeStatus = "0";

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getPageGroupName() {
        return pageGroupName;
    }

    public String getNewSlug() {
        return newSlug;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public int getImageID() {
        return imageID;
    }

    public String getImageFile() {
        return imageFile;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getCluster() {
        return cluster;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getBackColor() {
        return backColor;
    }

}
