/*
 * One topic news item that extends BaseNewsModel with title, online time, image url, group name,
 * two colour strings, a like status and a read flag. Only likeStatus and the read flag have
 * setters.
 */
package com.renmetix.newsapp.recommendPushList.model;

import com.renmetix.newsapp.news.Model.BaseNewsModel;

public class TopicNewsModel extends BaseNewsModel {
    private String newsTitle;
    private String onlineTime;
    private String imageUrl;
    private String groupName;
    private String fontColor;
    private String bgColor;
    private String likeStatus = "0";
    /**
     * Boxed and set to false on a new instance; setRead accepts null, after which getRead returns
     * null and unboxing it throws NullPointerException.
     */
    private Boolean isRead = false;

    public Boolean getRead() {
        return isRead;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    /**
     * Replaces the "0" that a new instance starts with; nothing here checks the value passed in.
     */
    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

}
