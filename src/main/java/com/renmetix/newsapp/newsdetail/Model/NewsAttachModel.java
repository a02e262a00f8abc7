/*
 * Data holder for one attached item of a news story. It stores numeric ids, an inline content
 * string, a list of content-data entries and its own sort value, and all of them are set and read
 * only through plain accessors. It is not a BaseDataList subclass, so it has no ad list or block
 * title.
 */
package com.renmetix.newsapp.newsDetail.Model;

import com.renmetix.newsapp.been.news.NewsDetailContentDataModel;
import java.util.ArrayList;

public class NewsAttachModel {

    private int newsID;
    private int newAttachDocID;
    private int buildinID;
    /**
     * Has no initializer, so it stays null until setBuildinContent is called.
     */
    private String buildinContent;

    /**
     * Starts as an empty list, so callers can iterate over it without a null check unless a setter
     * passes null.
     */
    private ArrayList<NewsDetailContentDataModel> contentData = new ArrayList<>();
    /**
     * Plain int that defaults to 0; there is no fallback logic here, unlike NewsAttach.getSort.
     */
    private int sort;

    public NewsAttachModel() {
    }

    public int getNewsID() {
        return newsID;
    }

    public void setNewsID(int newsID) {
        this.newsID = newsID;
    }

    public int getNewAttachDocID() {
        return newAttachDocID;
    }

    public void setNewAttachDocID(int newAttachDocID) {
        this.newAttachDocID = newAttachDocID;
    }

    public int getBuildinID() {
        return buildinID;
    }

    public void setBuildinID(int buildinID) {
        this.buildinID = buildinID;
    }

    public String getBuildinContent() {
        return buildinContent;
    }

    public void setBuildinContent(String buildinContent) {
        this.buildinContent = buildinContent;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public ArrayList<NewsDetailContentDataModel> getContentData() {
        return contentData;
    }

    public void setContentData(ArrayList<NewsDetailContentDataModel> contentData) {
        this.contentData = contentData;
    }
}
