/*
 * Describes one entry in a photo-series list and parses a response into a list of such entries.
 * PhotoSeriesPresenterCompl calls parseData on a throwaway instance and hands the list to its
 * view. PhotoListAdapter reads each entry's title, online time, image file and ID, and URL to fill
 * a row and to open it.
 */
package com.renmetix.newsapp.pictureSeries.Model;

import com.renmetix.newsapp.Utils.DataParser;

import java.util.ArrayList;

public class PhotoListModel {

    /**
     * No field has an initializer, so a String field is null and an int field is 0 until it is
     * set.
     */
    private int pageGroupID;
    private int projectId;
    private String projectTitle;
    private String projectDescription;
    private int newsID;
    private String shortSlug;
    /**
     * The adapter shows this as given, with no date formatting.
     */
    private String onlineTime;
    /**
     * The adapter passes this, together with imageFile, to UrlUtil.getPicUrl to get the row's
     * picture URL.
     */
    private int imageID;
    private String imageText;
    private String imageFile;
    private String youtubeURL;
    /**
     * The adapter opens this on tap and sends it as the last value of the tracking event.
     */
    private String url;
    private String youtubeURN;
    private String shareURL;
    private String defaultImageFile;
    private int projectTypeID;
    private String projectTypeName;

    /**
     * Ignores this instance's fields and returns a new list. Any exception from DataParser is
     * printed and yields null, which the presenter reports as a parse error.
     */
    public ArrayList<PhotoListModel> parseData(String response) {
        ArrayList<PhotoListModel> photoListModels;
        try {
            photoListModels = new DataParser<PhotoListModel>().parsingList(response, PhotoListModel.class);
        } catch (Exception e) {
            photoListModels = null;
            e.printStackTrace();
        }
        return photoListModels;
    }

    public int getPageGroupID() {
        return pageGroupID;
    }

    public void setPageGroupID(int pageGroupID) {
        this.pageGroupID = pageGroupID;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    /**
     * Used both for the row title and for the tracking event's label.
     */
    public String getProjectTitle() {
        return projectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        this.projectTitle = projectTitle;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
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

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public String getImageText() {
        return imageText;
    }

    public void setImageText(String imageText) {
        this.imageText = imageText;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getYoutubeURL() {
        return youtubeURL;
    }

    public void setYoutubeURL(String youtubeURL) {
        this.youtubeURL = youtubeURL;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getYoutubeURN() {
        return youtubeURN;
    }

    public void setYoutubeURN(String youtubeURN) {
        this.youtubeURN = youtubeURN;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public String getDefaultImageFile() {
        return defaultImageFile;
    }

    public void setDefaultImageFile(String defaultImageFile) {
        this.defaultImageFile = defaultImageFile;
    }

    public int getProjectTypeID() {
        return projectTypeID;
    }

    public void setProjectTypeID(int projectTypeID) {
        this.projectTypeID = projectTypeID;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }
}
