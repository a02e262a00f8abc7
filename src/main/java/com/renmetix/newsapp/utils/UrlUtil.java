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
