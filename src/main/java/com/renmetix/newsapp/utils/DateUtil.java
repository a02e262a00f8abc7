/*
 * Date and time helpers reached through one lazily created shared instance. They cover time-window
 * checks, clock and event-time formatting, UTC string parsing, and a staleness check for cached
 * news lists. The formatters and isMemberTokenValid route their input through utc2Local, which
 * reads it as UTC and returns an instant that is later rendered in the device's default zone. Most
 * parse failures are printed and turned into false, null or an empty string instead of being
 * thrown.
 */
package com.renmetix.newsapp.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Threshold in minutes used by isNeedToUpdateNewsList.
     */
    private final static int NewsListUpdateTime = 30;

    private static DateUtil sDateUtil;

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static DateUtil getInstance() {
        if (sDateUtil == null) {
            sDateUtil = new DateUtil();
        }
        return sDateUtil;
    }

    /**
     * 判斷現在時間是否在兩時間區間
     */
    public boolean isInThisTime(String start, String end) {
        /** 將字串轉換成Date格式 **/
        try {
            SimpleDateFormat dfs_item = null;
            // The date order comes from start alone: if its first slash-separated field is not
            // four characters long, both strings are parsed day-first. For example, a start
            // beginning with a two-digit day picks dd/MM/yyyy for start and end alike.
            if (start.split("/")[0].length() != 4) {
                dfs_item = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.TAIWAN);
            } else {
                dfs_item = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
            }
            Date startDate = dfs_item.parse(start);
            Date endDate = dfs_item.parse(end);
            Date nowDate = new Date();

            // Both bounds are exclusive, so a current time exactly equal to start or end gives
            // false.
            return nowDate.after(startDate) && nowDate.before(endDate);

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Does the same exclusive window check on epoch-millisecond bounds; a null argument throws
     * when it is unboxed.
     */
    public boolean isInThisTime(Long begin, Long end) {
        Date startDate = new Date(begin);
        Date endDate = new Date(end);
        Date nowDate = new Date();

        return nowDate.after(startDate) && nowDate.before(endDate);
    }


    public String getDateStr() {
        SimpleDateFormat dfs = new SimpleDateFormat("HH:mm", Locale.TAIWAN);
        SimpleDateFormat dfs_pm = new SimpleDateFormat("a", Locale.TAIWAN);
        String times = dfs.format(new Date());

        Date date = null;
        try {
            // Reparsing the HH:mm text gives a Date on the epoch day with the same hour, which is
            // all the "a" pattern needs to pick the day-period marker.
            date = dfs.parse(times);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String PM = dfs_pm.format(date);

        return PM + " " + times;
    }

    public String getEventDate(int event_timestamp) {
        // Takes seconds since the epoch; casting to long before multiplying by 1000 keeps the int
        // from overflowing.
        Date d = new Date((long) event_timestamp * 1000);
        // The pattern uses the 24-hour clock.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN);
        return df.format(d);
    }

    public boolean isMemberTokenValid(String expireDate) {
        Date now = new Date();
        Date token_expired = utc2Local(expireDate);

        // Returns true once the current time is past the parsed expiry, that is, when the token
        // has expired.
        return now.after(token_expired);
    }

    /**
     * Tries the slash pattern first and then the ISO form with a literal Z, reading both as UTC;
     * returns null if neither matches.
     */
    public Date utc2Local(String utcTime) {
        SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date gpsUTCDate = null;
        try {
            gpsUTCDate = utcFormater.parse(utcTime);
        } catch (ParseException e) {
            try {
                SimpleDateFormat utcFormater2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                utcFormater2.setTimeZone(TimeZone.getTimeZone("UTC"));
                gpsUTCDate = utcFormater2.parse(utcTime);
            } catch (ParseException e2) {
                e2.printStackTrace();
                gpsUTCDate = null;
            }
            e.printStackTrace();
        }

        return gpsUTCDate;
    }

    public String getUtcToLocalTimeString(String time) {
        try {
            Date d = utc2Local(time);
            // No zone is set, so the output is in the device's default zone. A null from utc2Local
            // makes format throw, and the catch turns that into an empty string.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            return formatter.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getAiPushDate(String time) {
        try {
            Date d = utc2Local(time);
            // Uses dotted date separators and drops the seconds.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            return formatter.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getAwardDate(String time) {
        try {
            Date d = utc2Local(time);
            // Keeps only month and day, in local time.
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
            return formatter.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean isNeedToUpdateNewsList(String date) {
        // Compares against the current epoch milliseconds, so date must be an epoch-millisecond
        // string.
        return isNeedToUpdateNewsList(date, String.valueOf(System.currentTimeMillis()));
    }

    public boolean isNeedToUpdateNewsList(String date_1, String date_2) {
        // Long.valueOf throws NumberFormatException on non-numeric input, and nothing here catches
        // it.
        long date_int_1 = Long.valueOf(date_1);
        long date_int_2 = Long.valueOf(date_2);
        long diff;
        // Takes the absolute difference, so argument order does not matter.
        if (date_int_1 < date_int_2) {
            diff = date_int_2 - date_int_1;
        } else {
            diff = date_int_1 - date_int_2;
        }
        // Splits the difference into whole days, leftover hours and leftover minutes. For example,
        // 90,000,000 ms gives 1 day, 1 hour and 0 minutes.
        long diffDays = diff / (24 * 60 * 60 * 1000);
        long diffHours = diff / (60 * 60 * 1000) - diffDays * 24;
        long diffMinutes = diff / (60 * 1000) - diffDays * 24 * 60 - diffHours * 60;


        // Any whole day or hour counts as more than the threshold. For example, 45 minutes gives
        // days 0, hours 0, minutes 45 > 30, and 70 minutes gives hours 1, so both are true.
        return diffDays > 0 || diffHours > 0 || diffMinutes > NewsListUpdateTime;

    }

    public String getNowTimeString() {
        // Uses the same slash layout that isInThisTime's year-first branch and utc2Local parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);

        return sdf.format(new Date());
    }
}
