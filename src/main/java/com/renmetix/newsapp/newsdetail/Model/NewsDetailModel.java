/*
 * Holds one news article's detail payload. parseData builds a fresh instance by handing the
 * "currentContent" object to DataParser, then copies the top-level "pageGroupID" and the first
 * "sysTime" entry in by hand. List fields start as empty ArrayLists, so an instance returns empty
 * lists rather than null until a setter or the parser replaces them. Setters store the caller's
 * list itself, so later changes to that list show through the getters.
 */
package com.renmetix.newsapp.newsDetail.Model;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.news.Model.PhotoNews;
import com.renmetix.newsapp.news.Model.ProjectNews;

import java.util.ArrayList;

import org.json.JSONObject;

public class NewsDetailModel {

    /**
     * Set by parseData from the response's top level, not from the currentContent object.
     */
    private int pageGroupID;
    /**
     * Filled by parseData after the DataParser pass, so it replaces whatever that pass put here.
     */
    private SystemTimeModel sysTime;
    private ArrayList<NewsContent>  newsContent = new ArrayList<>();
    private ArrayList<NewsAttach>   newsAttach = new ArrayList<>();
    private ArrayList<ExtendNews>   extendNews = new ArrayList<>();
    private ArrayList<ProjectNews>  projectNews = new ArrayList<>();
    private ArrayList<ExtendNews>   bigData = new ArrayList<>();
    private ArrayList<PhotoNews>    photoNews = new ArrayList<>();
    private ArrayList<ExtendNews>   rankNews = new ArrayList<>();
    private String                  shareURL;
    private String                  fbURL;
    private int                     imageID;
    private String                  imageFile = "";
    private ArrayList<AdFooter>   adFooter = new ArrayList<>();

    /**
     * Works as a factory: it ignores this instance's fields and returns a new object. Every
     * exception is caught and printed. The caller gets null if one is thrown before data is
     * assigned, or a partly filled object if one is thrown afterwards. For
     * {"currentContent":{...},"pageGroupID":5,"sysTime":[{"utcTime":"x","timestamp":1}]} the
     * result carries the parsed content, pageGroupID 5 and a SystemTimeModel with utcTime "x" and
     * timestamp 1.
     */
    public NewsDetailModel parseData(String responseString) {
        NewsDetailModel data = null;
        try {
            JSONObject json = new JSONObject(responseString);
            // getJSONObject throws when "currentContent" is absent, which reaches the catch with
            // data still null.
            data = new DataParser<NewsDetailModel>().parsing(json.getJSONObject("currentContent").toString(),NewsDetailModel.class);
            // optInt yields 0 when the key is missing or not numeric.
            data.setPageGroupID(json.optInt("pageGroupID"));
            // Only element 0 of the "sysTime" array is read; any further entries are ignored.
            JSONObject obj = json.optJSONArray("sysTime").optJSONObject(0);
            SystemTimeModel systemTime = new SystemTimeModel();
            // optString and optInt fall back to "" and 0 when a key is missing.
            systemTime.setUtcTime(obj.optString("utcTime"));
            systemTime.setTimestamp(obj.optInt("timestamp"));
            data.setSysTime(systemTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    public ArrayList<NewsContent> getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(ArrayList<NewsContent> newsContent) {
        this.newsContent = newsContent;
    }

    public ArrayList<NewsAttach> getNewsAttach() {
        return newsAttach;
    }

    public void setNewsAttach(ArrayList<NewsAttach> newsAttach) {
        this.newsAttach = newsAttach;
    }

    public ArrayList<ExtendNews> getExtendNews() {
        return extendNews;
    }

    public void setExtendNews(ArrayList<ExtendNews> extendNews) {
        this.extendNews = extendNews;
    }

    public ArrayList<ProjectNews> getProjectNews() {
        return projectNews;
    }

    public void setProjectNews(ArrayList<ProjectNews> projectNews) {
        this.projectNews = projectNews;
    }

    public ArrayList<ExtendNews> getBigData() {
        return bigData;
    }

    public void setBigData(ArrayList<ExtendNews> bigData) {
        this.bigData = bigData;
    }

    public ArrayList<PhotoNews> getPhotoNews() {
        return photoNews;
    }

    public void setPhotoNews(ArrayList<PhotoNews> photoNews) {
        this.photoNews = photoNews;
    }

    public ArrayList<ExtendNews> getRankNews() {
        return rankNews;
    }

    public void setRankNews(ArrayList<ExtendNews> rankNews) {
        this.rankNews = rankNews;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public String getFbURL() { return fbURL; }

    public void setFbURL(String fbURL) { this.fbURL = fbURL; }

    public int getImageID() { return imageID; }

    public void setImageID(int imageID) { this.imageID = imageID; }

    public String getImageFile() { return imageFile; }

    public void setImageFile(String imageFile) { this.imageFile = imageFile; }

    public int getPageGroupID() {
        return pageGroupID;
    }

    public void setPageGroupID(int pageGroupID) {
        this.pageGroupID = pageGroupID;
    }

    public SystemTimeModel getSysTime() {
        return sysTime;
    }

    public void setSysTime(SystemTimeModel sysTime) {
        this.sysTime = sysTime;
    }

    public ArrayList<AdFooter> getAdFooter() { return adFooter; }

    public void setAdFooter(ArrayList<AdFooter> adFooter) { this.adFooter = adFooter; }
}
