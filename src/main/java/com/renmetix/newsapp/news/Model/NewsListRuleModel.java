/*
 * Serializable set of ad settings for a news list: a platform string, several key and unit
 * identifier strings, and an integer count. Every field starts as an empty string or 0, so a fresh
 * instance reads no nulls.
 */
package com.renmetix.newsapp.news.Model;

import java.io.Serializable;

public class NewsListRuleModel implements Serializable {

    /**
     * Free-form string; nothing in this class restricts it to a set of known values.
     */
    private String adPlatform = "";
    private String applauseAdApiKey = "";
    private String applauseAdPlacementId = "";
    private String dfpBanner300x250 = "";
    /**
     * Stored as given with no bounds check, so any code that divides or steps by it must handle 0
     * and negative values itself.
     */
    private int displayAdBetweenCount = 0;
    private String flurryAdUnit = "";

    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public String getApplauseAdApiKey() {
        return applauseAdApiKey;
    }

    public void setApplauseAdApiKey(String applauseAdApiKey) {
        this.applauseAdApiKey = applauseAdApiKey;
    }

    public String getApplauseAdPlacementId() {
        return applauseAdPlacementId;
    }

    public void setApplauseAdPlacementId(String applauseAdPlacementId) {
        this.applauseAdPlacementId = applauseAdPlacementId;
    }

    public String getDfpBanner300x250() {
        return dfpBanner300x250;
    }

    public void setDfpBanner300x250(String dfpBanner300x250) {
        this.dfpBanner300x250 = dfpBanner300x250;
    }

    public int getDisplayAdBetweenCount() {
        return displayAdBetweenCount;
    }

    public void setDisplayAdBetweenCount(int displayAdBetweenCount) {
        this.displayAdBetweenCount = displayAdBetweenCount;
    }

    public String getFlurryAdUnit() {
        return flurryAdUnit;
    }

    public void setFlurryAdUnit(String flurryAdUnit) {
        this.flurryAdUnit = flurryAdUnit;
    }
}
