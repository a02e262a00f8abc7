/*
 * Describes one ad placement: the page it belongs to, its location, its detail and mode, its code,
 * size settings and close countdown, and its list of ADCodeModel creatives. The two methods fill
 * such objects from a response body through DataParser. parseing reads one object, parse reads a
 * list, and neither uses the receiver's own fields. The other fields are set and read only through
 * the plain getters and setters.
 */
package com.renmetix.newsapp.homePage.Model;

import com.renmetix.newsapp.Utils.DataParser;

import java.io.Serializable;
import java.util.ArrayList;

public class ADModel implements Serializable {
    private int webPageId;
    private String pageName;
    /**
     * Typed as Object, so whatever value the parser produces is kept without conversion.
     */
    private Object pageGroupId;
    private int adLocationId;
    private String locationName;

    private int adDetailId;
    private int adMode;
    private String adModeName;
    /**
     * Starts as "" rather than null, so a caller may read it before it is set without a null
     * check.
     */
    private String adCode ="";

    private String repeats;
    private int closeCountDown;
    /**
     * Starts as an empty list; setADCodeModels replaces the reference rather than copying entries.
     */
    private ArrayList<ADCodeModel> mADCodeModels = new ArrayList<>();

    /**
     * Defaults are "" and 0 until a parse or setter supplies values.
     */
    private String apP_DFPSize = "";
    private int adSizeScale =0;

    private int type;


    /**
     * Returns null when parsing throws, unlike parse, which falls back to an empty list; callers
     * must null-check.
     */
    public ADModel parseing(String body){
        ADModel data = null;
        try {
            data = new DataParser<ADModel>().parsing(body, ADModel.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;

    }

    /**
     * On an exception the stack trace is printed and the initial empty list is returned.
     */
    public ArrayList<ADModel> parse(String body){
        ArrayList<ADModel> data =  new ArrayList<>();
        try {
            data = new DataParser<ADModel>().parsingList(body, ADModel.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    public int getWebPageId() {
        return webPageId;
    }

    public void setWebPageId(int webPageId) {
        this.webPageId = webPageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public Object getPageGroupId() {
        return pageGroupId;
    }

    public void setPageGroupId(Object pageGroupId) {
        this.pageGroupId = pageGroupId;
    }

    public int getAdLocationId() {
        return adLocationId;
    }

    public void setAdLocationId(int adLocationId) {
        this.adLocationId = adLocationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getAdDetailId() {
        return adDetailId;
    }

    public void setAdDetailId(int adDetailId) {
        this.adDetailId = adDetailId;
    }

    public int getAdMode() {
        return adMode;
    }

    public void setAdMode(int adMode) {
        this.adMode = adMode;
    }

    public String getAdModeName() {
        return adModeName;
    }

    public void setAdModeName(String adModeName) {
        this.adModeName = adModeName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getRepeats() {
        return repeats;
    }

    public void setRepeats(String repeats) {
        this.repeats = repeats;
    }

    public int getCloseCountDown() {
        return closeCountDown;
    }

    public void setCloseCountDown(int closeCountDown) {
        this.closeCountDown = closeCountDown;
    }

    public ArrayList<ADCodeModel> getADCodeModels() {
        return mADCodeModels;
    }

    public void setADCodeModels(ArrayList<ADCodeModel> ADCodeModels) {
        mADCodeModels = ADCodeModels;
    }

    public String getApP_DFPSize() {
        return apP_DFPSize;
    }

    public void setApP_DFPSize(String apP_DFPSize) {
        this.apP_DFPSize = apP_DFPSize;
    }

    public int getAdSizeScale() {
        return adSizeScale;
    }

    public void setAdSizeScale(int adSizeScale) {
        this.adSizeScale = adSizeScale;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
