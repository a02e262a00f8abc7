/*
 * Holds the launch ad's resource string, its delay and the interstitial frequency and circle
 * values, all starting at "" or 0.
 */
package com.renmetix.newsapp.homePage.Model;

import java.io.Serializable;

public class LaunchAdModel implements Serializable {

    private String resource = "";
    private int delay = 0;
    private String InterstitialFrequency = "";
    private int InterstitialCircle = 0;

    public static LaunchAdModel getInstance(){
        return new LaunchAdModel();
    }

    /**
     * Private, so other classes get a new instance only through getInstance, with fields at their
     * defaults.
     */
    private LaunchAdModel(){

    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getInterstitialFrequency() {
        return InterstitialFrequency;
    }

    public void setInterstitialFrequency(String interstitialFrequency) {
        InterstitialFrequency = interstitialFrequency;
    }

    public int getInterstitialCircle() {
        return InterstitialCircle;
    }

    public void setInterstitialCircle(int interstitialCircle) {
        InterstitialCircle = interstitialCircle;
    }
}
