package com.renmetix.newsapp.recommendPushList.model;

/**
 * A topic id and name; id is an int, so a missing id reads as 0.
 */
public class TopicNameModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
