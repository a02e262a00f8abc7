/*
 * Presenter contract for coin calls: one takes a string-keyed parameter map, the other an int id.
 */
package com.renmetix.newsapp.event;

import java.util.HashMap;

public interface CoinPresenter {

    void putCoins(HashMap<String, String> params);

    void saveAlreadyCoinGetNews(int id);
}
