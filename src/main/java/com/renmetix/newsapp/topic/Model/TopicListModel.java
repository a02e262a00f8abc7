/*
 * Serializable description of one topic album, plus a parser for a list of albums. isAssignPage
 * decides how TopicListAdapter shows the album. When it is true, projectImgURL is the picture and
 * url opens in WebViewActivity. When it is false, the first projectNews entry gives the picture
 * and url goes through IntentUtil.startUrl.
 */
package com.renmetix.newsapp.topic.Model;

import com.renmetix.newsapp.Utils.DataParser;

import java.io.Serializable;
import java.util.ArrayList;

public class TopicListModel implements Serializable {

    // 專輯 id
    private int id;

    // 專輯 title
    private String name;

    // 專輯 預覽的 news
    private TopicContentModel defaultNews;

    // 專輯 對應的 新聞
    private ArrayList<TopicContentModel> projectNews = new ArrayList<>();

    /**
     * Starts as "" rather than null, so a directly constructed album still gives click handlers a
     * non-null URL.
     */
    private String url = "";

    /**
     * Parses a list of albums without touching this instance; any exception is printed and null is
     * returned, so callers must check the result before use.
     */
    public ArrayList<TopicListModel> parse(String data) {
        ArrayList<TopicListModel> topicListModels = null;
        try {
            topicListModels = new DataParser<TopicListModel>().parsingList(data, TopicListModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return topicListModels;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TopicContentModel getDefaultNews() {
        return defaultNews;
    }

    public void setDefaultNews(TopicContentModel defaultNews) {
        this.defaultNews = defaultNews;
    }

    public ArrayList<TopicContentModel> getProjectNews() {
        return projectNews;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setProjectNews(ArrayList<TopicContentModel> projectNews) {
        this.projectNews = projectNews;
    }


    /**
     * Declared after the accessors but part of the same serialized state; it defaults to false,
     * which selects the projectNews picture path.
     */
    private boolean isAssignPage;
    /**
     * TopicListAdapter reads this only when isAssignPage is true; it stays null until set.
     */
    private String projectImgURL;

    public boolean isAssignPage() {
        return isAssignPage;
    }

    public void setAssignPage(boolean assignPage) {
        isAssignPage = assignPage;
    }

    public String getProjectImgURL() {
        return projectImgURL;
    }

    public void setProjectImgURL(String projectImgURL) {
        this.projectImgURL = projectImgURL;
    }
}
