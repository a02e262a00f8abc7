package com.renmetix.newsapp.Utils;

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
}
