/*
 * Describes one event parsed from a server response and turned into display-ready form. parse
 * reads the GetObject object through DataParser and copies the top-level result and msg onto it.
 * It then wraps every gift in a type-7 BaseFormatTypeModel inside giftList, with a type-6 header
 * row in front, and rewrites the start and end times from UTC to local time. The getters and
 * setters are plain field access, and parse uses them to adjust the freshly parsed instance in
 * place.
 */
package com.renmetix.newsapp.event.Model;

import com.renmetix.newsapp.been.event.EventGiftInfo;
import com.renmetix.newsapp.been.event.EventContentReplayModel;
import com.renmetix.newsapp.base.BaseFormatTypeModel;
import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.Utils.DateUtil;
import com.renmetix.newsapp.api.BaseMemberResponse;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class EventModel extends BaseMemberResponse implements Serializable {

    private int id;
    private int gameType;
    private String gameNa;
    /**
     * After parse this holds the local-time string produced by DateUtil, not the raw UTC value.
     */
    private String stDateTime;
    private String edDateTime;
    private int qType;
    private int frequenceType;
    private int maxTimes;
    private String gameImage;
    private String gameDes;
    private String gameTitle;
    private String anserPageTitle;
    private boolean needAddr;
    private String question;
    private boolean awarded;

    private int waitSeconds;
    private DfpData dfp;
    /**
     * Reply entries of the same type whose answer EditTextWatcher updates as text is typed.
     */
    private ArrayList<EventContentReplayModel> contact = new ArrayList<>();
    /**
     * Declared without initializers, so unlike contact and gifts these four are null until set.
     */
    private EventData youtubeData;
    private EventData cdnData;
    private EventData imageData;
    private EventData newPageData;
    /**
     * Raw gifts as parsed; parse derives giftList from them.
     */
    private ArrayList<EventGiftInfo> gifts = new ArrayList<>();
    /**
     * Display rows built by parse: an optional type-6 header followed by one type-7 row per gift.
     */
    private ArrayList<BaseFormatTypeModel> giftList = new ArrayList<>();
    private EventNoteData noteData;
    /**
     * These defaults apply to any instance made with new EventModel(), including the one parse
     * returns for an empty GetObject: probability 0, dailyMaxCoins 1 and coinValue empty.
     */
    private int probability = 0;
    private int dailyMaxCoins = 1;
    private String coinValue = "";
    private String coinImage;

    @Override
    public EventModel parse(String response) {
        // An exception before this is assigned makes parse return null. An exception after it
        // returns the partly processed model.
        EventModel eventListModel = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.optJSONObject("GetObject");
            // An empty GetObject returns a default model whose result and msg are not copied from
            // the response. A missing GetObject leaves data null, so length() throws and parse
            // returns null.
            if (data.length() < 1) return new EventModel();

            eventListModel = new DataParser<EventModel>().parsing(data.toString(), EventModel.class);
            eventListModel.setResult(jsonObject.optBoolean("result"));
            eventListModel.setMsg(jsonObject.optString("msg"));

            // add gift items
            for (EventGiftInfo item : eventListModel.getGifts()) {
                BaseFormatTypeModel gift = new BaseFormatTypeModel();
                gift.setType(7);
                gift.setItem(item);
                eventListModel.getGiftList().add(gift);
            }

            // header item before the gifts
            if (eventListModel.getGiftList().size() != 0) {
                BaseFormatTypeModel typeModel = new BaseFormatTypeModel();
                typeModel.setType(6);
                // Inserting at index 0 shifts the gift rows down, which keeps the header first.
                eventListModel.getGiftList().add(0, typeModel);
            }

            // 將時間改為當地時間
            String localStTime = DateUtil.getInstance().getUtcToLocalTimeString(eventListModel.getStDateTime());
            String localEdTime = DateUtil.getInstance().getUtcToLocalTimeString(eventListModel.getEdDateTime());
            eventListModel.setStDateTime(localStTime);
            eventListModel.setEdDateTime(localEdTime);
        } catch (Exception e) {
            // Only logs; the method still returns whatever eventListModel holds at that point.
            e.printStackTrace();
        }
        return eventListModel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public String getGameNa() {
        return gameNa;
    }

    public void setGameNa(String gameNa) {
        this.gameNa = gameNa;
    }

    public String getStDateTime() {
        return stDateTime;
    }

    /**
     * parse calls this with the converted local-time string.
     */
    public void setStDateTime(String stDateTime) {
        this.stDateTime = stDateTime;
    }

    public String getEdDateTime() {
        return edDateTime;
    }

    public void setEdDateTime(String edDateTime) {
        this.edDateTime = edDateTime;
    }

    public int getqType() {
        return qType;
    }

    public void setqType(int qType) {
        this.qType = qType;
    }

    public int getFrequenceType() {
        return frequenceType;
    }

    public void setFrequenceType(int frequenceType) {
        this.frequenceType = frequenceType;
    }

    public int getMaxTimes() {
        return maxTimes;
    }

    public void setMaxTimes(int maxTimes) {
        this.maxTimes = maxTimes;
    }

    public String getGameImage() {
        return gameImage;
    }

    public void setGameImage(String gameImage) {
        this.gameImage = gameImage;
    }

    public String getGameDes() {
        return gameDes;
    }

    public void setGameDes(String gameDes) {
        this.gameDes = gameDes;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getAnserPageTitle() {
        return anserPageTitle;
    }

    public void setAnserPageTitle(String anserPageTitle) {
        this.anserPageTitle = anserPageTitle;
    }

    public boolean isNeedAddr() {
        return needAddr;
    }

    public void setNeedAddr(boolean needAddr) {
        this.needAddr = needAddr;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public boolean isAwarded() {
        return awarded;
    }

    public void setAwarded(boolean awarded) {
        this.awarded = awarded;
    }

    public int getWaitSeconds() {
        return waitSeconds;
    }

    public void setWaitSeconds(int waitSeconds) {
        this.waitSeconds = waitSeconds;
    }

    public DfpData getDfp() {
        return dfp;
    }

    public void setDfp(DfpData dfp) {
        this.dfp = dfp;
    }

    public ArrayList<EventContentReplayModel> getContact() {
        return contact;
    }

    public void setContact(ArrayList<EventContentReplayModel> contact) {
        this.contact = contact;
    }

    public EventData getYoutubeData() {
        return youtubeData;
    }

    public void setYoutubeData(EventData youtubeData) {
        this.youtubeData = youtubeData;
    }

    public EventData getCdnData() {
        return cdnData;
    }

    public void setCdnData(EventData cdnData) {
        this.cdnData = cdnData;
    }

    public EventData getImageData() {
        return imageData;
    }

    public void setImageData(EventData imageData) {
        this.imageData = imageData;
    }

    public EventData getNewPageData() {
        return newPageData;
    }

    public void setNewPageData(EventData newPageData) {
        this.newPageData = newPageData;
    }

    public ArrayList<EventGiftInfo> getGifts() {
        return gifts;
    }

    public void setGifts(ArrayList<EventGiftInfo> gifts) {
        this.gifts = gifts;
    }

    /**
     * Returns the live list, so callers that add or remove rows change this model.
     */
    public ArrayList<BaseFormatTypeModel> getGiftList() {
        return giftList;
    }

    public void setGiftList(ArrayList<BaseFormatTypeModel> giftList) {
        this.giftList = giftList;
    }

    public EventNoteData getNoteData() {
        return noteData;
    }

    public void setNoteData(EventNoteData noteData) {
        this.noteData = noteData;
    }

    public int getProbability() {
        return probability;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    public int getDailyMaxCoins() {
        return dailyMaxCoins;
    }

    public void setDailyMaxCoins(int dailyMaxCoins) {
        this.dailyMaxCoins = dailyMaxCoins;
    }

    public String getCoinValue() {
        return coinValue;
    }

    public void setCoinValue(String coinValue) {
        this.coinValue = coinValue;
    }

    public String getCoinImage() {
        return coinImage;
    }

    public void setCoinImage(String coinImage) {
        this.coinImage = coinImage;
    }
}
