/*
 * Integer codes for the three ad sources, with nested per-source list-ad and big-ad display type
 * codes.
 */
package com.renmetix.newsapp.Enum;

/**
 * Ad Mode

 */

public interface ADModeType {

    int DFP    = 1;
    int Native = 2;
    int Flurry = 3;

    interface ADListType {

        /**
         * Codes 500 to 502 are list variants and 503 to 505 are big variants.
         */
        int TYPE_DFP_LIST_AD          = 500;
        int TYPE_DFP_BIG_AD           = 503;

        int TYPE_NATIVE_LIST_AD       = 501;
        int TYPE_NATIVE_BIG_AD        = 504;

        int TYPE_FLURRY_LIST_AD       = 502;
        int TYPE_FLURRY_BIG_AD        = 505;

    }
}
