/*
 * Holds the launch screen photo settings: a default file with its key, a seasonal file with its
 * key and its start and end strings, and a launch time in milliseconds. Each string starts as ""
 * and the time starts at 0. Instances come only from getInstance, since the constructor is
 * private.
 */
package com.renmetix.newsapp.homePage.Model;

import java.io.Serializable;

public class LaunchPhotoModel implements Serializable {

    private String defaultEditedKey = "";
    private String defaultFile = "";
    private String seasonEditedKey = "";
    private String seasonFile = "";
    /**
     * Season start and end are kept as raw strings; nothing here parses or checks their format or
     * order.
     */
    private String seasonStart = "";
    private String seasonEnd = "";
    /**
     * An int, so the launch time is limited to about 24.8 days of milliseconds (2^31 - 1 ms).
     */
    private int launchMillisTime = 0;

    public static LaunchPhotoModel getInstance(){
        return new LaunchPhotoModel();
    }

    private LaunchPhotoModel(){

    }
    public String getDefaultEditedKey() {
        return defaultEditedKey;
    }

    public void setDefaultEditedKey(String defaultEditedKey) {
        this.defaultEditedKey = defaultEditedKey;
    }

    public String getDefaultFile() {
        return defaultFile;
    }

    public void setDefaultFile(String defaultFile) {
        this.defaultFile = defaultFile;
    }

    public String getSeasonEditedKey() {
        return seasonEditedKey;
    }

    public void setSeasonEditedKey(String seasonEditedKey) {
        this.seasonEditedKey = seasonEditedKey;
    }

    public String getSeasonFile() {
        return seasonFile;
    }

    public void setSeasonFile(String seasonFile) {
        this.seasonFile = seasonFile;
    }

    public String getSeasonStart() {
        return seasonStart;
    }

    public void setSeasonStart(String seasonStart) {
        this.seasonStart = seasonStart;
    }

    public String getSeasonEnd() {
        return seasonEnd;
    }

    public void setSeasonEnd(String seasonEnd) {
        this.seasonEnd = seasonEnd;
    }

    public int getLaunchMillisTime() {
        return launchMillisTime;
    }

    public void setLaunchMillisTime(int launchMillisTime) {
        this.launchMillisTime = launchMillisTime;
    }
}
