/*
 * Serializable record of one video list entry, filled from JSON by DataParser.parsingList.
 * VideoListAdapter reads it for card text, thumbnail and playback URLs.
 */
package com.renmetix.newsapp.Video.Model;

import android.text.TextUtils;

import com.renmetix.newsapp.Utils.DataParser;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoListModel implements Serializable {
    private int pageGroupID;
    private String pageGroupName;
    /**
     * VideoListAdapter.getNewsID collects this into the ID list passed when a URL opens or a video
     * plays.
     */
    private int newsID;
    /**
     * Shown as the card title and passed to trackEvent on taps.
     */
    private String captionText;
    private String videoText;
    private String imageUrl;
    private int playerType;
    /**
     * Played when either adurl or vpVideoURL is empty.
     */
    private String vodVideoURL;
    private String youtubeURN;
    /**
     * Shown as-is as the card's date text, with no parsing or formatting here.
     */
    private String startTime;
    private String webUrl;
    /**
     * These last four fields start as empty strings, so TextUtils.isEmpty treats an unset value as
     * empty. The other string fields start as null. url is opened on a title tap and passed to
     * trackEvent.
     */
    private String url = "";
    /**
     * Played together with adurl only when both are non-empty.
     */
    private String vpVideoURL = "";
    private String vpImg_Small = "";
    private String adurl = "";

    public VideoListModel() {
    }

    /**
     * Returns null when DataParser throws, otherwise the list it builds, which may be empty.
     */
    public ArrayList<VideoListModel> parseData(String data) {
        ArrayList<VideoListModel> item = null;
        try {
            item = new DataParser<VideoListModel>().parsingList(data, VideoListModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item != null && !item.isEmpty() && !TextUtils.isEmpty(item.get(0).getCaptionText())) {
            if (!TextUtils.isEmpty(item.get(0).getYoutubeURN())) {

            }
        }
        return item;
    }

    public int getPageGroupID() {
        return pageGroupID;
    }

    public void setPageGroupID(int pageGroupID) {
        this.pageGroupID = pageGroupID;
    }

    public String getPageGroupName() {
        return pageGroupName;
    }

    public void setPageGroupName(String pageGroupName) {
        this.pageGroupName = pageGroupName;
    }

    public int getNewsID() {
        return newsID;
    }

    public void setNewsID(int newsID) {
        this.newsID = newsID;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getVideoText() {
        return videoText;
    }

    public void setVideoText(String videoText) {
        this.videoText = videoText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public String getVodVideoURL() {
        return vodVideoURL;
    }

    public void setVodVideoURL(String vodVideoURL) {
        this.vodVideoURL = vodVideoURL;
    }

    public String getYoutubeURN() {
        return youtubeURN;
    }

    public void setYoutubeURN(String youtubeURN) {
        this.youtubeURN = youtubeURN;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVpVideoURL() {
        return vpVideoURL;
    }

    public void setVpVideoURL(String mVpVideoURL) {
        this.vpVideoURL = mVpVideoURL;
    }

    public String getVpImg_Small() {
        return vpImg_Small;
    }

    public void setVpImg_Small(String mVpImg_Small) {
        this.vpImg_Small = mVpImg_Small;
    }

    public String getAdurl() {
        return adurl;
    }

    public void setAdurl(String mAdurl) {
        this.adurl = mAdurl;
    }
}
