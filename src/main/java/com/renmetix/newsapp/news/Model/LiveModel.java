package com.renmetix.newsapp.news.Model;

/**
 * A live block of the news list (videoLive, mainLive). Nothing reads its content, so it declares
 * no fields.
 */
public class LiveModel {
}
