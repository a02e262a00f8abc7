/*
 * Integer codes 1 to 6, plus a String constant named TYPE.
 */
package com.renmetix.newsapp.Enum;

public interface EnterType {

    String TYPE = "EnterType";

    int TYPE_NEWSDETAIL = 1;
    int TYPE_WEB_INAPP = 2;
    int TYPE_WEB = 3;
    int TYPE_EVENT = 4;
    int TYPE_LIVE = 5;
    int TYPE_PROJECT = 6;
}
