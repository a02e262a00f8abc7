/*
 * Holds the detail record of one live item as plain mutable fields, each with a getter and a
 * setter that store and return the value unchanged. LiveContentDetail.parse gets an instance
 * filled by DataParser. It rewrites startTime and reads captionText, liveBeforeImgURL and
 * liveInMobileVideoURL to build the main stream entry. Fields left unset keep Java defaults: null
 * for String and Object, 0 for int and false for boolean.
 */
package com.renmetix.newsapp.live.Model;

public class LiveContentDetailData {
    /**
     * An unset slvid stays 0 and can't be told apart from a real 0. The same holds for priority,
     * liveType, playerFrame, collectSort and prgSort.
     */
    private int slvid;
    private String captionURL;
    /**
     * LiveContentDetail.parse passes captionText as the first argument of the main stream's
     * MultiLive.
     */
    private String captionText;
    /**
     * captionURL, backgroundURL, fbImgURL and the other URL strings are stored as given, with no
     * check of their form and no null check.
     */
    private String backgroundURL;
    /**
     * Of the four time strings onTime, startTime, endTime and offTime, only startTime is
     * reformatted by LiveContentDetail.parse. The rest keep whatever form they were stored in.
     */
    private String onTime;
    /**
     * When parse is given the form with a T and a trailing Z, startTime afterwards holds
     * yyyy-MM-dd HH:mm:ss with a space between date and time.
     */
    private String startTime;
    private String endTime;
    private String offTime;
    private String title;
    private String videoText;
    private String fbImgURL;
    private int priority;
    private String draft;
    /**
     * The getter is named isIsvod, the bean form for a boolean field called isvod.
     */
    private boolean isvod;
    private String proLoadAD1URL;
    private String proLoadAD2URL;
    /**
     * LiveContentDetail.parse passes liveBeforeImgURL as the main stream's picture argument.
     */
    private String liveBeforeImgURL;
    private String liveInImgURL;
    /**
     * Of the two live video URLs, parse passes only liveInMobileVideoURL into the main stream
     * entry.
     */
    private String liveInPCVideoURL;
    private String liveInMobileVideoURL;
    /**
     * vodImgURL, vodVideoURL and vodLinkURL are separate from the live fields, and parse takes
     * nothing from them for the main stream entry.
     */
    private String vodImgURL;
    private String vodVideoURL;
    private String vodLinkURL;
    private int liveType;
    private int playerFrame;
    private String transactionTime;
    /**
     * syncTime, like pageIDs, pageGroupID, voteID, famousPageIDs and collect, is declared as
     * Object. Callers get back whatever object was stored and must check its type before casting.
     */
    private Object syncTime;
    private String modifyUser;
    /**
     * The three isVisible flags keep the is prefix in the field name, but their accessors are
     * isVisibleHotNews and setVisibleHotNews and the like. The bean property is therefore
     * visibleHotNews while the field is isVisibleHotNews. Code that maps by fields and code that
     * maps by accessors see different names.
     */
    private boolean isVisibleHotNews;
    private boolean isVisibleHeader;
    private boolean isVisibleVote;
    private Object pageIDs;
    private Object pageGroupID;
    private Object voteID;
    private Object famousPageIDs;
    /**
     * isFixPrg and prgIsFixPrg are independent flags, and setting one never changes the other. As
     * with the isVisible flags, the setter drops the prefix and is named setFixPrg.
     */
    private boolean isFixPrg;
    private String collectTabName;
    private int collectSort;
    private boolean prgIsFixPrg;
    /**
     * prgTitle, prgShowTime, prgSort and prgImage are stored apart from title, startTime and
     * captionURL, and nothing here keeps the two groups in step.
     */
    private String prgTitle;
    private String prgShowTime;
    private int prgSort;
    private String prgImage;
    /**
     * isFixPrgWeek is a String, not a boolean, so its getter is getIsFixPrgWeek and the value can
     * be null.
     */
    private String isFixPrgWeek;
    private Object collect;
    private String fansURL;
    private String externalURL;
    private String youtubeID;

    public int getSlvid() {
        return slvid;
    }

    public void setSlvid(int slvid) {
        this.slvid = slvid;
    }

    public String getCaptionURL() {
        return captionURL;
    }

    public void setCaptionURL(String captionURL) {
        this.captionURL = captionURL;
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
    }

    public String getBackgroundURL() {
        return backgroundURL;
    }

    public void setBackgroundURL(String backgroundURL) {
        this.backgroundURL = backgroundURL;
    }

    public String getOnTime() {
        return onTime;
    }

    public void setOnTime(String onTime) {
        this.onTime = onTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * LiveContentDetail.parse calls this with the reformatted value. The setter does no
     * validation, so any string, or null, is stored as is.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOffTime() {
        return offTime;
    }

    public void setOffTime(String offTime) {
        this.offTime = offTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoText() {
        return videoText;
    }

    public void setVideoText(String videoText) {
        this.videoText = videoText;
    }

    public String getFbImgURL() {
        return fbImgURL;
    }

    public void setFbImgURL(String fbImgURL) {
        this.fbImgURL = fbImgURL;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public boolean isIsvod() {
        return isvod;
    }

    public void setIsvod(boolean isvod) {
        this.isvod = isvod;
    }

    public String getProLoadAD1URL() {
        return proLoadAD1URL;
    }

    public void setProLoadAD1URL(String proLoadAD1URL) {
        this.proLoadAD1URL = proLoadAD1URL;
    }

    public String getProLoadAD2URL() {
        return proLoadAD2URL;
    }

    public void setProLoadAD2URL(String proLoadAD2URL) {
        this.proLoadAD2URL = proLoadAD2URL;
    }

    public String getLiveBeforeImgURL() {
        return liveBeforeImgURL;
    }

    public void setLiveBeforeImgURL(String liveBeforeImgURL) {
        this.liveBeforeImgURL = liveBeforeImgURL;
    }

    public String getLiveInImgURL() {
        return liveInImgURL;
    }

    public void setLiveInImgURL(String liveInImgURL) {
        this.liveInImgURL = liveInImgURL;
    }

    public String getLiveInPCVideoURL() {
        return liveInPCVideoURL;
    }

    public void setLiveInPCVideoURL(String liveInPCVideoURL) {
        this.liveInPCVideoURL = liveInPCVideoURL;
    }

    public String getLiveInMobileVideoURL() {
        return liveInMobileVideoURL;
    }

    public void setLiveInMobileVideoURL(String liveInMobileVideoURL) {
        this.liveInMobileVideoURL = liveInMobileVideoURL;
    }

    public String getVodImgURL() {
        return vodImgURL;
    }

    public void setVodImgURL(String vodImgURL) {
        this.vodImgURL = vodImgURL;
    }

    public String getVodVideoURL() {
        return vodVideoURL;
    }

    public void setVodVideoURL(String vodVideoURL) {
        this.vodVideoURL = vodVideoURL;
    }

    public String getVodLinkURL() {
        return vodLinkURL;
    }

    public void setVodLinkURL(String vodLinkURL) {
        this.vodLinkURL = vodLinkURL;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getPlayerFrame() {
        return playerFrame;
    }

    public void setPlayerFrame(int playerFrame) {
        this.playerFrame = playerFrame;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public Object getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Object syncTime) {
        this.syncTime = syncTime;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public boolean isVisibleHotNews() {
        return isVisibleHotNews;
    }

    /**
     * Stores into isVisibleHotNews. The parameter name differs from the field, so the assignment
     * needs no this prefix.
     */
    public void setVisibleHotNews(boolean visibleHotNews) {
        isVisibleHotNews = visibleHotNews;
    }

    public boolean isVisibleHeader() {
        return isVisibleHeader;
    }

    public void setVisibleHeader(boolean visibleHeader) {
        isVisibleHeader = visibleHeader;
    }

    public boolean isVisibleVote() {
        return isVisibleVote;
    }

    public void setVisibleVote(boolean visibleVote) {
        isVisibleVote = visibleVote;
    }

    public Object getPageIDs() {
        return pageIDs;
    }

    public void setPageIDs(Object pageIDs) {
        this.pageIDs = pageIDs;
    }

    public Object getPageGroupID() {
        return pageGroupID;
    }

    public void setPageGroupID(Object pageGroupID) {
        this.pageGroupID = pageGroupID;
    }

    public Object getVoteID() {
        return voteID;
    }

    public void setVoteID(Object voteID) {
        this.voteID = voteID;
    }

    public Object getFamousPageIDs() {
        return famousPageIDs;
    }

    public void setFamousPageIDs(Object famousPageIDs) {
        this.famousPageIDs = famousPageIDs;
    }

    public boolean isFixPrg() {
        return isFixPrg;
    }

    public void setFixPrg(boolean fixPrg) {
        isFixPrg = fixPrg;
    }

    public String getCollectTabName() {
        return collectTabName;
    }

    public void setCollectTabName(String collectTabName) {
        this.collectTabName = collectTabName;
    }

    public int getCollectSort() {
        return collectSort;
    }

    public void setCollectSort(int collectSort) {
        this.collectSort = collectSort;
    }

    public boolean isPrgIsFixPrg() {
        return prgIsFixPrg;
    }

    public void setPrgIsFixPrg(boolean prgIsFixPrg) {
        this.prgIsFixPrg = prgIsFixPrg;
    }

    public String getPrgTitle() {
        return prgTitle;
    }

    public void setPrgTitle(String prgTitle) {
        this.prgTitle = prgTitle;
    }

    public String getPrgShowTime() {
        return prgShowTime;
    }

    public void setPrgShowTime(String prgShowTime) {
        this.prgShowTime = prgShowTime;
    }

    public int getPrgSort() {
        return prgSort;
    }

    public void setPrgSort(int prgSort) {
        this.prgSort = prgSort;
    }

    public String getPrgImage() {
        return prgImage;
    }

    public void setPrgImage(String prgImage) {
        this.prgImage = prgImage;
    }

    public String getIsFixPrgWeek() {
        return isFixPrgWeek;
    }

    public void setIsFixPrgWeek(String isFixPrgWeek) {
        this.isFixPrgWeek = isFixPrgWeek;
    }

    public Object getCollect() {
        return collect;
    }

    public void setCollect(Object collect) {
        this.collect = collect;
    }

    public String getFansURL() {
        return fansURL;
    }

    public void setFansURL(String fansURL) {
        this.fansURL = fansURL;
    }

    public String getExternalURL() {
        return externalURL;
    }

    public void setExternalURL(String externalURL) {
        this.externalURL = externalURL;
    }

    public String getYoutubeID() {
        return youtubeID;
    }

    public void setYoutubeID(String youtubeID) {
        this.youtubeID = youtubeID;
    }
}
