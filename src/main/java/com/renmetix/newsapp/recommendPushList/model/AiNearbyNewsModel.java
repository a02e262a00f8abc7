/*
 * One nearby news item with id, url, title, online time, image url, group name, font and
 * background colours, a video flag and a like status. Only likeStatus has a setter.
 */
package com.renmetix.newsapp.recommendPushList.model;

public class AiNearbyNewsModel {
    private String newsID;
    private String url;
    private String newsTitle;
    private String onlineTime;
    private String imageUrl;
    private String groupName;
    private String fontColor;
    private String bgColor;
    /**
     * A boxed Boolean that may be null; unboxing it into a boolean without a null check throws
     * NullPointerException.
     */
    private Boolean hasVideo;
    /**
     * Holds "0" on a new instance until setLikeStatus replaces it.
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
