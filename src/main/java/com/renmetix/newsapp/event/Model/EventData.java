/*
 * Serializable holder of media and link strings for one event item: a CDN number, video and image
 * links, a page URL and a video ID. EventModel keeps four separate EventData fields of this type.
 * Every field is a plain string with a getter and setter, and nothing here checks which ones are
 * filled.
 */
package com.renmetix.newsapp.event.Model;

import java.io.Serializable;

public class EventData implements Serializable {
    /**
     * All six fields stay null until their setters run.
     */
    private String cdnNo;
    private String cdnVideoLink;
    private String cdnImage;
    private String imageLink;
    private String newPageURL;
    private String youtubeID;

    public String getYoutubeID() {
        return youtubeID;
    }

    public void setYoutubeID(String youtubeID) {
        this.youtubeID = youtubeID;
    }

    public String getCdnNo() {
        return cdnNo;
    }

    public void setCdnNo(String cdnNo) {
        this.cdnNo = cdnNo;
    }

    public String getCdnVideoLink() {
        return cdnVideoLink;
    }

    public void setCdnVideoLink(String cdnVideoLink) {
        this.cdnVideoLink = cdnVideoLink;
    }

    public String getCdnImage() {
        return cdnImage;
    }

    public void setCdnImage(String cdnImage) {
        this.cdnImage = cdnImage;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getNewPageURL() {
        return newPageURL;
    }

    public void setNewPageURL(String newPageURL) {
        this.newPageURL = newPageURL;
    }
}
