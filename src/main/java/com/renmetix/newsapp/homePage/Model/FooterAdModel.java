/*
 * Describes one footer ad: a video id and duration, image and background URLs, an ad link, a
 * countdown, a close type and a URL. parse reads a list of these from a response body through
 * DataParser.
 */
package com.renmetix.newsapp.homePage.Model;

import com.renmetix.newsapp.Utils.DataParser;

import java.io.Serializable;
import java.util.ArrayList;

public class FooterAdModel implements Serializable{

    private String YtId;
    private String AdImgUrl;
    private String BgImgUrl;
    /**
     * Numeric fields default to 0 when the response omits them.
     */
    private int VideoDuration;
    private String AdUrl;
    private int CountDownSec;
    private int CloseType;
    private String Url;



    /**
     * Exceptions are swallowed without any log, and the empty list created first is returned; the
     * receiver's fields are not used.
     */
    public ArrayList<FooterAdModel> parse(String body){
        ArrayList<FooterAdModel> data =  new ArrayList<>();
        try {
            data = new DataParser<FooterAdModel>().parsingList(body, FooterAdModel.class);
        }catch (Exception e){}
        return data;
    }

    public String getYtId() {
        return YtId;
    }

    public void setYtId(String ytId) {
        YtId = ytId;
    }

    public String getAdImgUrl() {
        return AdImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        AdImgUrl = adImgUrl;
    }

    public String getBgImgUrl() {
        return BgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        BgImgUrl = bgImgUrl;
    }

    public int getVideoDuration() {
        return VideoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        VideoDuration = videoDuration;
    }

    public String getAdUrl() {
        return AdUrl;
    }

    public void setAdUrl(String adUrl) {
        AdUrl = adUrl;
    }

    public int getCountDownSec() {
        return CountDownSec;
    }

    public void setCountDownSec(int countDownSec) {
        CountDownSec = countDownSec;
    }

    public int getCloseType() {
        return CloseType;
    }

    public void setCloseType(int closeType) {
        CloseType = closeType;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
