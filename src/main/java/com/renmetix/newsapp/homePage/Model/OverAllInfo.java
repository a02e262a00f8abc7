/*
 * Parses the overall information response into banners, live entries, fast messages and a
 * watermark, then trims the parsed lists. Live keeps only entries with a video URL, up to two.
 * Banner keeps only entries that have both an image URL and a link URL. The receiver's own lists
 * are not touched; a new parsed object is returned.
 */
package com.renmetix.newsapp.homePage.Model;

import com.renmetix.newsapp.been.overAllInfo.WaterMarkModel;
import com.renmetix.newsapp.been.overAllInfo.OverAllInfoModel;
import android.text.TextUtils;

import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.been.overAllInfo.MarqueeModel;

import java.util.ArrayList;
import java.util.Iterator;

public class OverAllInfo {

    private ArrayList<OverAllInfoModel> banner= new ArrayList<>();
    private ArrayList<OverAllInfoModel> live= new ArrayList<>();
    private ArrayList<MarqueeModel> fastMessage = new ArrayList<>();
    private WaterMarkModel adWaterMark;

    /**
     * Returns null when parsing throws, since the exception is swallowed; filtering runs only on a
     * non-null result.
     */
    public OverAllInfo parsing(String body) {
        OverAllInfo data = null;
        try {
            data = new DataParser<OverAllInfo>().parsing(body, OverAllInfo.class);
        } catch (Exception e) {
        }
        if (data != null) {
            // keep at most the first two live entries that have a video URL
            Iterator<OverAllInfoModel> iterator = data.getLive().iterator();
            int count = 0;
            while (iterator.hasNext()) {
                OverAllInfoModel temp = iterator.next();
                // Only entries that have a video URL are counted, so entries dropped for an empty
                // URL do not use up a position. For example, [empty, A, B] keeps A and B.
                if (TextUtils.isEmpty(temp.getLiveVideoURL()) || ++count > 2) {
                    // Removing through the iterator keeps the loop valid while it deletes. With
                    // [A, B, C], all having URLs, C makes count 3 and is removed.
                    iterator.remove();
                }
            }
            // Drops a banner when either URL is empty; an entry with an image but no link is
            // removed.
            Iterator<OverAllInfoModel> bannerIterator = data.getBanner().iterator();
            while (bannerIterator.hasNext()) {
                OverAllInfoModel temp = bannerIterator.next();
                if (TextUtils.isEmpty(temp.getImgURL()) || TextUtils.isEmpty(temp.getLinkURL())) {
                    bannerIterator.remove();
                }
            }
        }
        return data;
    }

    public ArrayList<OverAllInfoModel> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<OverAllInfoModel> banner) {
        this.banner = banner;
    }

    public ArrayList<OverAllInfoModel> getLive() {
        return live;
    }

    public void setLive(ArrayList<OverAllInfoModel> live) {
        this.live = live;
    }

    public ArrayList<MarqueeModel> getFastMessage() {
        return fastMessage;
    }

    public void setFastMessage(ArrayList<MarqueeModel> fastMessage) {
        this.fastMessage = fastMessage;
    }

    public WaterMarkModel getAdWaterMark() {
        return adWaterMark;
    }

    public void setAdWaterMark(WaterMarkModel adWaterMark) {
        this.adWaterMark = adWaterMark;
    }
}
