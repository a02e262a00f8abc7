/*
 * Holds one live item's detail record, its url and fbMessageURL, and the list of streams shown for
 * it. parse builds a fresh instance from a string through DataParser, rewrites the record's start
 * time, and puts the main stream at the front of multiLive. parse returns null if any step throws.
 */
package com.renmetix.newsapp.live.Model;

import com.renmetix.newsapp.been.programme.liveList.MultiLive;
import com.renmetix.newsapp.Utils.DataParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class LiveContentDetail {
    private LiveContentDetailData data;
    private String url;
    private String fbMessageURL;
    private ArrayList<MultiLive> multiLive = new ArrayList<>();

    /**
     * Returns a new object and leaves the receiver unchanged, so callers must use the return value
     * and check it for null.
     */
    public LiveContentDetail parse(String str) {
        try {
            DataParser<LiveContentDetail> dataParser = new DataParser();
            LiveContentDetail liveContentDetail = dataParser.parsing(str, LiveContentDetail.class);
            // The quoted T and Z are matched as plain characters. Both formats read and write in
            // the default time zone, so the date and time digits carry over, with only the
            // separator changed to a space.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // A null data or startTime, or a startTime not in the expected form, throws here and
            // sends parse to the catch, which returns null.
            String startTime = format.format(simpleDateFormat.parse(liveContentDetail.getData().getStartTime()));
            liveContentDetail.getData().setStartTime(startTime);
            // The main stream: its caption, picture and mobile URL; MultiLive is immutable here and
            // takes the fields this stream leaves unset as empty text.
            MultiLive multiLive = new MultiLive(liveContentDetail.getData().getCaptionText(),
                    liveContentDetail.getData().getLiveBeforeImgURL(), "",
                    liveContentDetail.getData().getLiveInMobileVideoURL(), "", "", "");
            // Inserting at index 0 places the main stream ahead of every stream the parser put
            // into multiLive, so it becomes position 0 of that list.
            liveContentDetail.getMultiLive().add(0, multiLive);
            return liveContentDetail;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public LiveContentDetailData getData() {
        return data;
    }

    public void setData(LiveContentDetailData data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFbMessageURL() {
        return fbMessageURL;
    }

    public void setFbMessageURL(String fbMessageURL) {
        this.fbMessageURL = fbMessageURL;
    }

    public ArrayList<MultiLive> getMultiLive() {
        return multiLive;
    }

    public void setMultiLive(ArrayList<MultiLive> multiLive) {
        this.multiLive = multiLive;
    }
}
