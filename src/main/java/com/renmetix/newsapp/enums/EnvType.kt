/*
 * Holds endpoint strings as debug and release pairs, read through path; each debug entry differs
 * from its release partner by host or by an extra dev path segment. Entries starting with https
 * are complete URLs, while the recommend and hot-tag entries are paths with no host.
 */
package com.renmetix.newsapp.enums

enum class EnvType (val path:String) {
    WEBAPI_DEBUG("https://webapi.newsdev.example/api/"),
    WEBAPI_RELEASE("https://webapi.news.example/api/"),
    
    SETN_MEMBER_DEBUG("https://webtest8.newsdev.example/"),
    SETN_MEMBER_RELEASE("https://memberapi.news.example/"),
    KEYCLOAK_MEMBER_DEBUG("https://webtest7.newsdev.example/"),
    KEYCLOAK_MEMBER_RELEASE("https://member.news.example/"),


    // 推播推薦
    RECOMMEND_DEBUG("recommend/news/clusterpush/get_topic/v1/dev/AND/%s"),
    RECOMMEND_RELEASE("recommend/news/clusterpush/get_topic/v1/AND/%s"),


    // 熱門關鍵字
    HOT_TAG_DEBUG("recommend/news/track_tags/v1/dev/get_hot_tags"),
    HOT_TAG_RELEASE("recommend/news/track_tags/v1/get_hot_tags"),

    //熱門關鍵字-文章
    HOT_TAG_NEWS_DEBUG("recommend/news/track_tags/v1/dev/get_tags_news"),
    HOT_TAG_NEWS_RELEASE("recommend/news/track_tags/v1/get_tags_news"),


    //重大新聞-文章
    TOPIC_DEBUG("https://recommend.news.example/recommend/news/sub_topic/v1/dev/get_topic_name"),
    TOPIC_RELEASE("https://recommend.news.example/recommend/news/sub_topic/v1/get_topic_name"),

    TOPIC_NEWS_DEBUG("https://recommend.news.example/recommend/news/sub_topic/v1/dev/get_topic_news"),
    TOPIC_NEWS_RELEASE("https://recommend.news.example/recommend/news/sub_topic/v1/get_topic_news"),

    NEAR_BY_NEWS_DEBUG("https://recommend.news.example/recommend/news/nearby/v1/dev/get_local_news_by_city"),
    NEAR_BY_NEWS_RELEASE("https://recommend.news.example/recommend/news/nearby/v1/get_local_news_by_city"),

    LOCAL_MOST_READ_NEWS_DEBUG("https://recommend.news.example/recommend/news/nearby/v1/dev/get_user_seen_news_by_town"),
    LOCAL_MOST_READ_NEWS_RELEASE("https://recommend.news.example/recommend/news/nearby/v1/get_user_seen_news_by_town"),
}
