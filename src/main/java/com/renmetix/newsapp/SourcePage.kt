/*
 * Lists three source pages, each paired with its string value.
 */
package com.renmetix.newsapp

enum class SourcePage(val value: String) {

    NEWS("news"),
    NEWSDETAIL("newsDetail"),
    TOPIC("topic")

}
