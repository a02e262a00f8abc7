/*
 * Parses the event list response and keeps only events that have already started. The whole
 * response string goes to DataParser, and the entries land in the list field named GetObject. Each
 * entry's start time is then read as UTC, entries starting after the current moment are dropped,
 * and start and end times are rewritten as local-time strings.
 */
package com.renmetix.newsapp.event.Model;

import com.renmetix.newsapp.been.event.EventListInfoModel;
import com.renmetix.newsapp.Utils.DataParser;
import com.renmetix.newsapp.Utils.DateUtil;
import com.renmetix.newsapp.api.BaseMemberResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

public class EventListModel extends BaseMemberResponse {

    private ArrayList<EventListInfoModel> GetObject = new ArrayList<>();

    @Override
    public EventListModel parse(String response) {
        // Stays null when DataParser throws. If DataParser returns null, getData throws, which is
        // also swallowed, so null is returned.
        EventListModel mMemberInstance = null;
        try {
            mMemberInstance = new DataParser<EventListModel>().parsing(response,
                    EventListModel.class);
            // 移除尚未開始的活動
            Iterator iterator = mMemberInstance.getData().iterator();
            while (iterator.hasNext()) {
                EventListInfoModel eventListInfoModel = (EventListInfoModel) iterator.next();
                // A missing or malformed start time throws inside this block. That entry is then
                // kept with its times unconverted, and the loop moves on to the next one.
                try {
                String gameStartTime = eventListInfoModel.getStDateTime();
                // Times are read with exactly this pattern in UTC. For example, a start one hour
                // after now makes nowDate.before(startDate) true, and the iterator removes the
                // entry.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date startDate = dateFormat.parse(gameStartTime);
                Date nowDate = new Date();
                boolean isStartGame = nowDate.before(startDate);
                if (isStartGame) iterator.remove();

                // 將時間改為當地時間
                String localStTime = DateUtil.getInstance().getUtcToLocalTimeString(eventListInfoModel.getStDateTime());
                String localEdTime = DateUtil.getInstance().getUtcToLocalTimeString(eventListInfoModel.getEdDateTime());
                eventListInfoModel.setStDateTime(localStTime);
                eventListInfoModel.setEdDateTime(localEdTime);
                } catch (Exception ignore) {
                }
            }
        } catch (Exception ignore) {
        }
        return mMemberInstance;
    }

    public ArrayList<EventListInfoModel> getData() {
        return GetObject;
    }

    public void setData(ArrayList<EventListInfoModel> data) {
        GetObject = data;
    }
}
