/*
 * Serializable data for one topic page: its title, news items, share URL and group name.
 */
package com.renmetix.newsapp.been.topic

import java.io.Serializable

data class TopicContentListModel (
    val projectTitle: String,
    val newsList: List<TopicContentModel>,
    val shareURL: String,
    val pageGroupName: String
) :Serializable
