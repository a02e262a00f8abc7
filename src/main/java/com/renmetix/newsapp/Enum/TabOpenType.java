package com.renmetix.newsapp.Enum;

//開啟類型 1 為app內開啟 2 為對外瀏覽器開啟
public interface TabOpenType {

    /**
     * One-based, unlike OpenMode, where in-app opening is 0.
     */
    int OPEN_IN_APP = 1;
    int OPEN_OUTSIDE = 2;
}
