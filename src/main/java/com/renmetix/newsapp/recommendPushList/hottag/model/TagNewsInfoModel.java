/*
 * Adds no fields or methods to TopicNewsModel and only marks the type Serializable.
 */
package com.renmetix.newsapp.recommendPushList.hottag.model;

import com.renmetix.newsapp.recommendPushList.model.TopicNewsModel;

import java.io.Serializable;

public class TagNewsInfoModel extends TopicNewsModel implements Serializable {

}
