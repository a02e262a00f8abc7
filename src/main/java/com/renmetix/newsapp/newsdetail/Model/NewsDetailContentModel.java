/*
 * Data holder for the main body of one news article. It covers the ids and slug, the title and
 * time strings, the page text, video and ad links, an adult flag, content-data entries, and the
 * source and summary. Every member is a plain getter or setter with no logic. The text fields
 * declared first start as "" or an empty list, while the video, link, content-data and source
 * fields start as null or 0.
 */
package com.renmetix.newsapp.newsDetail.Model;

import com.renmetix.newsapp.been.news.NewsDetailContentDataModel;
import java.util.ArrayList;
import java.util.List;

public class NewsDetailContentModel {

    /**
     * Both ids default to 0 instead of null, so a model that was never filled reports 0.
     */
    private int pageID = 0;
    private int newsID = 0;
    private String shortSlug = "";
    private String newsTitle = "";
    private String onlineTime = "";
    private String onTime = "";
    private String comment = "";
    /**
     * Starts as an empty list, so code that loops over the pages works on a fresh instance.
     */
    private List<String> contentPages = new ArrayList<>();
    /**
     * The video and ad link fields from here through url have no initializer, so each one is null
     * until it is set. Check for null before using any of them.
     */
    private String youtubeURN;
    private String videoID;
    private String youtubeURL;
    private String vpVideoURL;
    private String vpImg_Small;
    private String adurl;
    private String url;
    /**
     * Accessed through isAdult and setAdult, with no "is" prefix on the setter.
     */
    private boolean isAdult;

    /**
     * Stays null until set, unlike the empty list that NewsAttachModel starts with for the same
     * element type.
     */
    private ArrayList<NewsDetailContentDataModel> contentData;

    /**
     * sourceID defaults to 0, while sourceName and summary default to null.
     */
    private int sourceID;
    private String sourceName;
    private String summary;

    public NewsDetailContentModel() {
    }

    public int getPageID() {
        return pageID;
    }

    public void setPageID(int pageID) {
        this.pageID = pageID;
    }

    public int getNewsID() {
        return newsID;
    }

    public void setNewsID(int newsID) {
        this.newsID = newsID;
    }

    public String getShortSlug() {
        return shortSlug;
    }

    public void setShortSlug(String shortSlug) {
        this.shortSlug = shortSlug;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<String> getContentPages() {
        return contentPages;
    }

    public void setContentPages(List<String> contentPages) {
        this.contentPages = contentPages;
    }

    public String getYoutubeURN() {
        return youtubeURN;
    }

    public void setYoutubeURN(String youtubeURN) {
        this.youtubeURN = youtubeURN;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public String getYoutubeURL() {
        return youtubeURL;
    }

    public void setYoutubeURL(String youtubeURL) {
        this.youtubeURL = youtubeURL;
    }

    public String getVpVideoURL() {
        return vpVideoURL;
    }

    public void setVpVideoURL(String vpVideoURL) {
        this.vpVideoURL = vpVideoURL;
    }

    public String getVpImg_Small() {
        return vpImg_Small;
    }

    public void setVpImg_Small(String vpImg_Small) {
        this.vpImg_Small = vpImg_Small;
    }

    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAdult() {
        return isAdult;
    }

    public void setAdult(boolean adult) {
        isAdult = adult;
    }

    public ArrayList<NewsDetailContentDataModel> getContentData() {
        return contentData;
    }

    public void setContentData(ArrayList<NewsDetailContentDataModel> contentData) {
        this.contentData = contentData;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
