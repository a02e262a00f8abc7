package com.renmetix.newsapp.event.Model;

import java.io.Serializable;

/** The ad unit codes an activity or a coin reply names, one per platform (the app reads android). */
public class DfpData implements Serializable {
    private String android = "";
    private String ios = "";

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }
}
