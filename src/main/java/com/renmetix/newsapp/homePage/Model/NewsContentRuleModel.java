/*
 * Holds the news content page's ad settings: bottom and top ad resources, a display position and
 * an ad unit string. Each starts as "".
 */
package com.renmetix.newsapp.homePage.Model;

import java.io.Serializable;

public class NewsContentRuleModel implements Serializable{
    private String adResourceBottom = "";
    private String adResourceTop = "";
    private String displayAdPosition = "";
    private String flurryAdUnit ="";


    public static NewsContentRuleModel getInstance(){
        return new NewsContentRuleModel();
    }

    /**
     * Private, so getInstance is the way other classes create an instance.
     */
    private NewsContentRuleModel(){

    }

    public String getAdResourceBottom() {
        return adResourceBottom;
    }

    public void setAdResourceBottom(String adResourceBottom) {
        this.adResourceBottom = adResourceBottom;
    }

    public String getAdResourceTop() {
        return adResourceTop;
    }

    public void setAdResourceTop(String adResourceTop) {
        this.adResourceTop = adResourceTop;
    }

    public String getDisplayAdPosition() {
        return displayAdPosition;
    }

    public void setDisplayAdPosition(String displayAdPosition) {
        this.displayAdPosition = displayAdPosition;
    }

    public String getFlurryAdUnit() {
        return flurryAdUnit;
    }

    public void setFlurryAdUnit(String flurryAdUnit) {
        this.flurryAdUnit = flurryAdUnit;
    }
}
