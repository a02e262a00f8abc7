/*
 * Value holder for a server time: a UTC time string and an integer timestamp, which default to ""
 * and 0 until set.
 */
package com.renmetix.newsapp.newsDetail.Model;

public class SystemTimeModel {
    private String utcTime = "";
    private int timestamp = 0;

    public String getUtcTime() {
        return utcTime;
    }

    public void setUtcTime(String utcTime) {
        this.utcTime = utcTime;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
