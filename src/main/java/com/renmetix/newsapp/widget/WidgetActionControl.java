/*
 * Routes widget broadcast actions to the NewsWidget provider. doAction reads the widget id from
 * the extras and tests the action against each constant in turn with separate ifs, not else-ifs.
 * Each matching branch first calls setCurrentNewsWidgetData(id) to select that widget before
 * acting. The branches refresh data, page back or forward, open a tapped news item, open the
 * settings screen, or reload on an alarm.
 */
package com.renmetix.newsapp.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.widget.Model.WidgetConfigModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WidgetActionControl {


    private Context mContext;
    private NewsWidget mNewsWidgetProvider;

    /**
     * Builds a new controller on every call; nothing is cached between broadcasts.
     */
    public static WidgetActionControl getInstance(Context context, NewsWidget newsWidgetProvider) {
        return new WidgetActionControl(context, newsWidgetProvider);
    }

    private WidgetActionControl(Context context, NewsWidget newsWidgetProvider) {
        mContext = context;
        mNewsWidgetProvider = newsWidgetProvider;
    }

    /**
     * Returns early on null extras. action must be non-null, since equals and indexOf are called
     * on it.
     */
    public void doAction(String action, Bundle extras) {
        if (extras == null) {
            DebugLog.d("WidgetActionControl", "extras==null");
            return;
        }
        // Bundle.getInt yields 0 when "id" is absent.
        int id = extras.getInt("id");
        DebugLog.d("WidgetActionControl", "id:" + id);

        if (action.equals(NewsWidget.ACTION_NEWS_REFRESH)) {
            DebugLog.d("WidgetActionControl", "ACTION_NEWS_REFRESH");
            // Reloads the data, then reschedules the periodic alarm.
            mNewsWidgetProvider.setCurrentNewsWidgetData(id);
            mNewsWidgetProvider.startLoadingData();
            mNewsWidgetProvider.setUpdateAlarm();
        }

        if (action.equals(NewsWidget.ACTION_NEWS_PRIOR)) {
            DebugLog.d("WidgetActionControl", "ACTION_NEWS_PRIOR");
            mNewsWidgetProvider.setCurrentNewsWidgetData(id);
            WidgetConfigModel newsWidgetDO = mNewsWidgetProvider.getNewsWidgetDO(id);
            DebugLog.d("WidgetActionControl", "ACTION_NEWS_PRIOR mNewsWidgetDO==null:" + (newsWidgetDO == null));
            // Steps back only above page 1, so paging never goes below 1; for example page 3
            // becomes 2. The model is saved before refreshPage redraws the widget.
            if (newsWidgetDO.getCurrentPage() > 1) {
                newsWidgetDO.setCurrentPage(newsWidgetDO.getCurrentPage() - 1);
                mNewsWidgetProvider.setModifyNewsWidgetData(newsWidgetDO);
                int gotoPage = newsWidgetDO.getCurrentPage();
                mNewsWidgetProvider.refreshPage();
                DebugLog.i("WidgetActionControl", "Widget PRIOR to page:" + gotoPage);
            }
        }

        if (action.equals(NewsWidget.ACTION_NEWS_NEXT)) {
            DebugLog.d("WidgetActionControl", "ACTION_NEWS_NEXT");
            mNewsWidgetProvider.setCurrentNewsWidgetData(id);
            WidgetConfigModel newsWidgetDO = mNewsWidgetProvider.getNewsWidgetDO(id);
            DebugLog.d("WidgetActionControl", "ACTION_NEWS_NEXT mNewsWidgetDO==null:" + (newsWidgetDO == null));
            // Steps forward only below pageSize; for example, with pageSize 4, page 4 stays put
            // and page 2 becomes 3.
            if (newsWidgetDO.getCurrentPage() < newsWidgetDO.getPageSize()) {
                newsWidgetDO.setCurrentPage(newsWidgetDO.getCurrentPage() + 1);
                mNewsWidgetProvider.setModifyNewsWidgetData(newsWidgetDO);
                int gotoPage = newsWidgetDO.getCurrentPage();
                mNewsWidgetProvider.refreshPage();
                DebugLog.i("WidgetActionControl", "Widget NEXT to page:" + gotoPage);
            }
        }

        // Touch actions carry an index after a '|'. indexOf finds the constant anywhere, then the
        // first segment must equal it exactly. split takes a regex, so the pipe is escaped. For
        // example, the constant followed by "|2" gives newsIndex 2.
        if (action.indexOf(NewsWidget.ACTION_TOUCH_NEWS) > -1) {
            DebugLog.d("WidgetActionControl", "ACTION_TOUCH_NEWS");
            String[] pList = action.split("\\|");
            if (pList[0].equals(NewsWidget.ACTION_TOUCH_NEWS)) {
                mNewsWidgetProvider.setCurrentNewsWidgetData(id);
                int newsIndex = Integer.parseInt(pList[1]);
                mNewsWidgetProvider.touchNews(newsIndex);
            }
        }

        if (action.equals(NewsWidget.ACTION_WIDGET_SETTING)) {
            DebugLog.d("WidgetActionControl", "ACTION_WIDGET_SETTING");
            mNewsWidgetProvider.setCurrentNewsWidgetData(id);
            WidgetConfigModel newsWidgetDO = mNewsWidgetProvider.getNewsWidgetDO(id);
            int widgetMenuType = newsWidgetDO.getWidgetMenuType();
            int widgetUpdateTimeMillis = newsWidgetDO.getWidgetUpdateTimeMillis();
            // The settings screen gets this widget's current menu type and update interval, plus
            // true under "updateEditSetting".
            Intent intent = new Intent(mContext, NewsConfigurationActivity.class);
            // NEW_TASK is required to start an activity from a non-Activity context; NO_HISTORY
            // keeps the settings screen out of the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            intent.putExtra("menuType", widgetMenuType);
            intent.putExtra("updateAlarmTime", widgetUpdateTimeMillis);
            intent.putExtra("updateEditSetting", true);
            mContext.startActivity(intent);
        }

        if (action.equals(NewsWidget.ACTION_ALARM_UPDATE)) {
            DebugLog.d("WidgetActionControl", "ACTION_ALARM_UPDATE");
            mNewsWidgetProvider.setCurrentNewsWidgetData(id);
            // The formatted time is only logged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd (EEE) HH:mm:ss");
            Date nowDateTime = new Date();
            DebugLog.d("WidgetActionControl", "nowTime:" + sdf.format(nowDateTime));
            DebugLog.d("WidgetActionControl", "ACTION_ALARM_UPDATE id:" + id);
            // Same reload-and-reschedule sequence as the refresh action.
            mNewsWidgetProvider.startLoadingData();
            mNewsWidgetProvider.setUpdateAlarm();
        }

        DebugLog.i("WidgetActionControl", "=====================");
    }

}
