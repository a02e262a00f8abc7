/*
 * Groups the settings sections read from the basic configuration response: version, launch photo,
 * launch ad, news content and list rules, DFP content rule and footer ads. Each section starts as
 * null and stays so when it is not filled, so callers must null-check every getter.
 */
package com.renmetix.newsapp.homePage.Model;

import com.renmetix.newsapp.news.Model.NewsListRuleModel;

import java.io.Serializable;

public class BasicSettingModel implements Serializable{

    private VersionModel version = null;
    private LaunchPhotoModel launchPhoto = null;
    /**
     * LaunchAdModel, LaunchPhotoModel, NewsContentRuleModel and DfpContentRuleModel have private
     * constructors; other classes create them through their getInstance factories.
     */
    private LaunchAdModel launchAd = null;
    private NewsContentRuleModel newsContentRule = null;
    private NewsListRuleModel newsListRule = null;
    private DfpContentRuleModel dfpContentRule = null;
    private AdsFooter adsFooter = null;

    public VersionModel getVersion() {
        return version;
    }

    public void setVersion(VersionModel version) {
        this.version = version;
    }

    public LaunchPhotoModel getLaunchPhoto() {
        return launchPhoto;
    }

    public void setLaunchPhoto(LaunchPhotoModel launchPhoto) {
        this.launchPhoto = launchPhoto;
    }

    public LaunchAdModel getLaunchAd() {
        return launchAd;
    }

    public void setLaunchAd(LaunchAdModel launchAd) {
        this.launchAd = launchAd;
    }

    public NewsContentRuleModel getNewsContentRule() {
        return newsContentRule;
    }

    public void setNewsContentRule(NewsContentRuleModel newsContentRule) {
        this.newsContentRule = newsContentRule;
    }

    public NewsListRuleModel getNewsListRule() {
        return newsListRule;
    }

    public void setNewsListRule(NewsListRuleModel newsListRule) {
        this.newsListRule = newsListRule;
    }

    public DfpContentRuleModel getDfpContentRule() {
        return dfpContentRule;
    }

    public void setDfpContentRule(DfpContentRuleModel dfpContentRule) {
        this.dfpContentRule = dfpContentRule;
    }

    public AdsFooter getAdsFooter() {
        return adsFooter;
    }

    public void setAdsFooter(AdsFooter adsFooter) {
        this.adsFooter = adsFooter;
    }
}
