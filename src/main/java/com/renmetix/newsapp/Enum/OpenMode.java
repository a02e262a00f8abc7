/*
 * Three integer codes, 0 to 2, for how content is opened.
 */
package com.renmetix.newsapp.Enum;

/**
 * enum Open Mode
 */

public interface OpenMode {

    int OPEN_IN_APP = 0;
    int OPEN_BROWSER = 1;
    int OPEN_WEBVIEW_IN_APP = 2;
}
