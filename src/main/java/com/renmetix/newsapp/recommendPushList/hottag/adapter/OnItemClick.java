/*
 * Callback that receives the adapter position of a clicked item.
 */
package com.renmetix.newsapp.recommendPushList.hottag.adapter;

public interface OnItemClick {
    void onItemClick(int position);
}
