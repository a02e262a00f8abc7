/*
 * Holds the same six tutorial keys as the setting package's enum, read through a field named
 * tutorialsType instead of type.
 */
package com.renmetix.newsapp.utils

enum class TutorialsType(val tutorialsType: String) {
    TUTORIALS_START_UP("startUp"),
    TUTORIALS_AI_LAB_AI_RECOMMEND("ai_lab_ai_recommend_tutorials"),
    TUTORIALS_AI_LAB_TOPIC_SUBSCRIBE("ai_lab_topic_sibscribe_tutorials"),
    TUTORIALS_AI_LAB_HOT_TAG("ai_lab_hot_tag_tutorials"),
    /**
     * Apart from startUp, ai_lab is the only key without a _tutorials suffix.
     */
    TUTORIALS_AI_LAB("ai_lab"),
    TUTORIALS_AI_NEARBY("ai_nearby_news_tutorials"),
}
