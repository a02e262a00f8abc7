/*
 * Serializable bean for one news list entry, with an integer ID, picture, title, slug, date and
 * link strings, and a video flag. Every field starts at a non-null default (0, empty string or
 * false), so a freshly constructed object reads no nulls until a setter or deserializer stores
 * one. HeadNewsModel extends it, and the list containers in this package hold it.
 */
package com.renmetix.newsapp.news.Model;

import java.io.Serializable;

public class BaseNewsModel implements Serializable {

    private int newsID = 0;
    private String pic = "";
    private String title = "";
    private String shortSlug = "";
    /**
     * Kept as plain text; no parsing or format check happens here.
     */
    private String date = "";
    /**
     * Read back through isHasVideo, whose name is the field name with an "is" prefix.
     */
    private boolean hasVideo = false;
    private String url = "";

    public int getNewsID() {
        return newsID;
    }

    public void setNewsID(int newsID) {
        this.newsID = newsID;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the shortSlug
     */
    public String getShortSlug() {
        return shortSlug;
    }

    /**
     * @param shortSlug the shortSlug to set
     */
    public void setShortSlug(String shortSlug) {
        this.shortSlug = shortSlug;
    }

    /**
     * @return the date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date the date to set
     */
    public void setDate(String date) {
        this.date = date;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
