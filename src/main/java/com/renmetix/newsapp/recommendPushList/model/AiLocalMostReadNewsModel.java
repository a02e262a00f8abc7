/*
 * One news item with id, url, title, online time, image url, group name, two colour strings, a
 * video flag and a like status. Only likeStatus has a setter; every other field is read-only here.
 */
package com.renmetix.newsapp.recommendPushList.model;

public class AiLocalMostReadNewsModel {
    private String newsID;
    private String url;
    private String newsTitle;
    private String onlineTime;
    private String imageUrl;
    private String groupName;
    private String fontColor;
    private String bgColor;
    /**
     * hasVideo is a boxed Boolean and may be null, so unboxing it straight into a boolean throws
     * NullPointerException.
     */
    private Boolean hasVideo;
    /**
     * Starts as "0" on a new instance and is replaced only through setLikeStatus.
     */
    private String likeStatus = "0";

    public String getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public String getNewsID() {
        return newsID;
    }

    public String getUrl() {
        return url;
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

    public Boolean getHasVideo() {
        return hasVideo;
    }
}
