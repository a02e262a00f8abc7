/*
 * Declares no fields or methods of its own, so it carries only the ad list, sort and block title
 * it inherits from BaseDataList.
 */
package com.renmetix.newsapp.newsDetail.Model;

public class AdFooter extends BaseDataList {
    /**
     * 代表廣告footer
     */

}
