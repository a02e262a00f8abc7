/*
 * Serializable data for one news item within a topic, read and written only through plain getters
 * and setters. Image data is carried twice: as flat imageID, imageFile and imageSlug fields, and
 * as a nested TopicImageModel. TopicContentAdapter builds its picture from the nested image, while
 * TopicListAdapter uses the flat fields of an album's first project news entry. The adapters also
 * read shortSlug as the title and tracking label, onlineTime as shown text, hasVideo for the play
 * hint, and url and newsID to open the item.
 */
package com.renmetix.newsapp.topic.Model;

import java.io.Serializable;

public class TopicContentModel implements Serializable {

    private int pageGroupID;
    private int categoryID;
    private int pageID;
    private int pageType;
    /**
     * TopicContentAdapter collects this value from every loaded row into the list passed along
     * when an item is opened.
     */
    private int newsID;
    private int rankNo ;
    private String shortSlug;
    /**
     * Kept as a string and shown by TopicContentAdapter without any formatting.
     */
    private String onlineTime;
    private String defaultImageFile;
    private String expertName;
    /**
     * True shows the row's play hint; false sets it to GONE so it takes no space.
     */
    private boolean hasVideo;
    /**
     * Read by TopicListAdapter, together with imageFile, to build an album's picture URL.
     */
    private int imageID;
    private String imageFile;
    private String imageSlug;
    private int sourceID;
    private String sourceName;
    private String url;

    /**
     * Must be set for rows shown by TopicContentAdapter, which reads its file and ID without a
     * null check; object fields here are null until set.
     */
    private TopicImageModel image;

    public int getPageGroupID() {
        return pageGroupID;
    }

    public void setPageGroupID(int pageGroupID) {
        this.pageGroupID = pageGroupID;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public int getPageID() {
        return pageID;
    }

    public void setPageID(int pageID) {
        this.pageID = pageID;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getNewsID() {
        return newsID;
    }

    public void setNewsID(int newsID) {
        this.newsID = newsID;
    }

    public int getRankNo() {
        return rankNo;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

    public String getShortSlug() {
        return shortSlug;
    }

    public void setShortSlug(String shortSlug) {
        this.shortSlug = shortSlug;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public TopicImageModel getImage() {
        return image;
    }

    public void setImage(TopicImageModel image) {
        this.image = image;
    }

    public String getDefaultImageFile() {
        return defaultImageFile;
    }

    public void setDefaultImageFile(String defaultImageFile) {
        this.defaultImageFile = defaultImageFile;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getImageSlug() {
        return imageSlug;
    }

    public void setImageSlug(String imageSlug) {
        this.imageSlug = imageSlug;
    }

    public int getSourceID() {
        return sourceID;
    }

    public void setSourceID(int sourceID) {
        this.sourceID = sourceID;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
