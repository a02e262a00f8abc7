/*
 * Data holder for one related or extended news item shown with an article. It stores image names,
 * page and category ids, the news id and rank, slugs, title styling, summary and time text, expert
 * name, video presence, image id and slug, source details and a url. Every field has a non-null
 * default ("", 0 or false), so a fresh instance returns usable values from each getter until a
 * setter passes null. This differs from NewsDetailContentModel, whose link fields start as null.
 * The class has no logic beyond getters and setters.
 */
package com.renmetix.newsapp.newsDetail.Model;

public class NewsDetailExtendNewsModel {

    /**
     * Both image fields start as "", so an empty check tells you whether a value was set.
     */
    private String defaultImageFile = "";
    private String imageFile = "";
    /**
     * The page group, category and page ids and the page type all default to 0. A 0 therefore
     * means the value was never set, unless 0 is also a real value in the incoming data.
     */
    private int pageGroupID = 0;
    private String pageGroupName = "";
    private int categoryID = 0;
    private int pageID = 0;
    private int pageType = 0;
    /**
     * newsID and rankNo default to 0.
     */
    private int newsID = 0;
    private int rankNo = 0;
    /**
     * Both slug fields start as "".
     */
    private String shortSlug = "";
    private String newSlug = "";
    /**
     * The boolean getter is isRedTitle and the setter is setRedTitle, so the property name seen
     * through the accessors is redTitle.
     */
    private boolean isRedTitle = false;
    /**
     * The summary, time and expert-name strings all default to "".
     */
    private String summary = "";
    private String onlineTime = "";
    private String onTime = "";
    private String expertName = "";
    /**
     * Accessed through isHasVideo and setHasVideo, and defaults to false.
     */
    private boolean hasVideo = false;
    /**
     * imageID defaults to 0 and imageSlug defaults to "".
     */
    private int imageID = 0;
    private String imageSlug = "";
    /**
     * sourceID defaults to 0 and sourceName defaults to "".
     */
    private int sourceID = 0;
    private String sourceName = "";
    /**
     * Defaults to "" rather than null, unlike url in NewsDetailContentModel.
     */
    private String url = "";

    public String getDefaultImageFile() {
        return defaultImageFile;
    }

    public void setDefaultImageFile(String defaultImageFile) {
        this.defaultImageFile = defaultImageFile;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public int getPageGroupID() {
        return pageGroupID;
    }

    public void setPageGroupID(int pageGroupID) {
        this.pageGroupID = pageGroupID;
    }

    public String getPageGroupName() {
        return pageGroupName;
    }

    public void setPageGroupName(String pageGroupName) {
        this.pageGroupName = pageGroupName;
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

    public String getNewSlug() {
        return newSlug;
    }

    public void setNewSlug(String newSlug) {
        this.newSlug = newSlug;
    }

    public boolean isRedTitle() {
        return isRedTitle;
    }

    public void setRedTitle(boolean redTitle) {
        isRedTitle = redTitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOnTime() {
        return onTime;
    }

    public void setOnTime(String onTime) {
        this.onTime = onTime;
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
