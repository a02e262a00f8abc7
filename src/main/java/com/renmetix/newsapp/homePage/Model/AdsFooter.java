/*
 * Carries two strings for the footer ad, a DFP value and a size, read from the settings response
 * through BasicSettingModel.
 */
package com.renmetix.newsapp.homePage.Model;

public class AdsFooter implements java.io.Serializable {
    private String adsFooterDFP;
    private String adsFooterSize;

    public String getAdsFooterDFP() {
        return adsFooterDFP;
    }

    public void setAdsFooterDFP(String adsFooterDFP) {
        this.adsFooterDFP = adsFooterDFP;
    }

    public String getAdsFooterSize() {
        return adsFooterSize;
    }

    public void setAdsFooterSize(String adsFooterSize) {
        this.adsFooterSize = adsFooterSize;
    }
}
