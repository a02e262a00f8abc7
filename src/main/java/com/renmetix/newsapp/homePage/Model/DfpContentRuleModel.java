/*
 * Holds the top ad resource string for DFP content, defaulting to "", and is created through
 * getInstance because its constructor is private.
 */
package com.renmetix.newsapp.homePage.Model;

import java.io.Serializable;

public class DfpContentRuleModel implements Serializable {
    private String adResourceTop = "";

    public static DfpContentRuleModel getInstance(){
        return new DfpContentRuleModel();
    }

    private DfpContentRuleModel(){

    }

    public String getAdResourceTop() {
        return adResourceTop;
    }

    public void setAdResourceTop(String adResourceTop) {
        this.adResourceTop = adResourceTop;
    }
}
