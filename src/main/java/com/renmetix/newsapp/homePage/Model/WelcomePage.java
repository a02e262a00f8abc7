/*
 * Mutable bean for one ad entry: codes, a row id, media references such as a YouTube id and image
 * URL, text, link URLs, a sponsor and a countdown integer. There is no constructor, so every
 * String field starts null and both int fields start at 0 until a setter fills them, and nothing
 * here checks or links the values.
 */
package com.renmetix.newsapp.homePage.Model;

public class WelcomePage {

    private String adCode;
    private String adPage;
    private int adRowid;
    private String youtubeID;
    private String imgUrl;
    private String text;
    private String url;
    private String adUrl;
    private String sponsor;
    private String textDesc;
    /**
     * Defaults to 0 when never set; the class puts no range on it, so negative or zero values pass
     * through unchanged to whatever reads them.
     */
    private int closeCountDown;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdPage() {
        return adPage;
    }

    public void setAdPage(String adPage) {
        this.adPage = adPage;
    }

    public int getAdRowid() {
        return adRowid;
    }

    public void setAdRowid(int adRowid) {
        this.adRowid = adRowid;
    }

    public String getYoutubeID() {
        return youtubeID;
    }

    public void setYoutubeID(String youtubeID) {
        this.youtubeID = youtubeID;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getTextDesc() {
        return textDesc;
    }

    public void setTextDesc(String textDesc) {
        this.textDesc = textDesc;
    }

    public int getCloseCountDown() {
        return closeCountDown;
    }

    public void setCloseCountDown(int closeCountDown) {
        this.closeCountDown = closeCountDown;
    }
}
