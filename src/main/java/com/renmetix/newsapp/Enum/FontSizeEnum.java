/*
 * Four integer font size levels, ordered 0 for small through 3 for large.
 */
package com.renmetix.newsapp.Enum;

/**
 * Font Size Define
 */

public interface FontSizeEnum {

    int SIZE_SMALL = 0;
    int SIZE_NORMAL = 1;
    int SIZE_MIDDLE = 2;
    int SIZE_LARGE = 3;
}
