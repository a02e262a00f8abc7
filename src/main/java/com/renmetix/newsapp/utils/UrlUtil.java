package com.renmetix.newsapp.Utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The OLD screens' URL helper (written with only the members they use): each call is the NEW
 * utils.UrlUtil's rule of the same name.
 */
public class UrlUtil {
    private static UrlUtil sUrlUtil;

    public static UrlUtil getInstance() {
        if (sUrlUtil == null) {
            sUrlUtil = new UrlUtil();
        }
        return sUrlUtil;
    }

    /** The picture's URL: the image file's path followed by the image id and the size suffix. */
    public String getPicUrl(String imageFile, int imageID) {
        return com.renmetix.newsapp.utils.UrlUtil.Companion.getPicUrl(imageID, imageFile == null ? "" : imageFile);
    }

    public String getUrlId(String url) {
        return com.renmetix.newsapp.utils.UrlUtil.Companion.getUrlId(url);
    }

    public String getYoutubeID(String url) {
        return com.renmetix.newsapp.utils.UrlUtil.Companion.getYoutubeID(url);
    }

    /** Every URL that is no HLS stream (no "m3u8", any case) is a YouTube one (videomanager.VideoManager's rule). */
    public boolean isYoutubeUrl(String url) {
        return com.renmetix.newsapp.videomanager.VideoManager.Companion.isYoutubeUrl(url);
    }

    /** The stream's videoId query parameter, the id the video click counter takes (NewsDetailViewModel's rule). */
    public String getM3U8ID(String url) {
        return Uri.parse(url).getQueryParameter("videoId");
    }

    // The four below are the rules utils.IntentUtil.startUrl applies inline.

    /** The lowercased URL's path ("" without one). */
    public String getCategory(String url) {
        String path = Uri.parse(url.toLowerCase()).getPath();
        return path == null ? "" : path;
    }

    /** OpenMode (any case): 1 Chrome, 2 the in-app WebView, 0 when missing. */
    public int getOpenMode(String url) {
        String mode = Uri.parse(url.toLowerCase()).getQueryParameter("openmode");
        return TextUtils.isEmpty(mode) ? 0 : Integer.parseInt(mode);
    }

    /** The URL without the exact-case "OpenMode" key text. */
    public String getOriginUrl(String url) {
        return TextUtils.isEmpty(Uri.parse(url).getQueryParameter("OpenMode")) ? url : url.replace("OpenMode", "");
    }

    /** gameType (any case), 1 when missing. */
    public int getGameType(String url) {
        String type = Uri.parse(url.toLowerCase()).getQueryParameter("gametype");
        return TextUtils.isEmpty(type) ? 1 : Integer.parseInt(type);
    }
}
