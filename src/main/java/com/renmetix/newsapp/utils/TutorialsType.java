/*
 * Lists the type keys that the TutorialsUtil constructor accepts, each selecting one set of
 * tutorial images; any other key leaves the tutorial with no pages.
 */
package com.renmetix.newsapp.Utils;

public interface TutorialsType {
    public static final String TUTORIALS_START_UP = "startUp";
    public static final String TUTORIALS_AI_LAB_HOT_TAG = "ai_lab_hot_tag_tutorials";
    public static final String TUTORIALS_AI_LAB = "ai_lab";
    public static final String TUTORIALS_AI_LAB_AI_RECOMMEND = "ai_lab_ai_recommend_tutorials";
    public static final String TUTORIALS_AI_LAB_TOPIC_SUBSCRIBE = "ai_lab_topic_sibscribe_tutorials";
}
