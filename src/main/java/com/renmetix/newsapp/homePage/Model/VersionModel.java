/*
 * Holds version-check values for the Android and iOS sides plus a switch string, as a serializable
 * bean whose fields start as empty strings, so each getter returns "" rather than null until its
 * setter runs.
 */
package com.renmetix.newsapp.homePage.Model;

import java.io.Serializable;

public class VersionModel implements Serializable {
    private String android = "";
    private String androidVersionCode = "";
    private String androidBehavior = "";
    private String ios = "";
    private String Switch = "";
    private String iOSBehavior = "";

    /**
     * The constructor is private, so code outside the class builds one only through getInstance,
     * and each call returns a new object rather than a shared one.
     */
    private VersionModel(){}

    public static VersionModel getInstance() {
        return new VersionModel();
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getAndroidVersionCode() {
        return androidVersionCode;
    }

    public void setAndroidVersionCode(String androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }

    public String getAndroidBehavior() {
        return androidBehavior;
    }

    public void setAndroidBehavior(String androidBehavior) {
        this.androidBehavior = androidBehavior;
    }

    public String getIos() {
        return ios;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public String getSwitch() {
        return Switch;
    }

    /**
     * The field is spelled Switch with a capital, so it needs no this. prefix here; the parameter
     * cannot be named switch because that is a reserved word.
     */
    public void setSwitch(String aSwitch) {
        Switch = aSwitch;
    }

    public String getiOSBehavior() {
        return iOSBehavior;
    }

    public void setiOSBehavior(String iOSBehavior) {
        this.iOSBehavior = iOSBehavior;
    }
}
