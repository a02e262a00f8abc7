package com.renmetix.newsapp.recommendPushList.model;

import java.io.Serializable;

/**
 * A topic id and name; id is an int, so a missing id reads as 0. Serializable: the topic picker
 * gets its rows as a serialized argument.
 */
public class TopicNameModel implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
