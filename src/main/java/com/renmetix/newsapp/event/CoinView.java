/*
 * View callbacks for a coin request: success delivers the parsed PutCoinResponseModel, and failure
 * passes no arguments.
 */
package com.renmetix.newsapp.event;

import com.renmetix.newsapp.BaseListFragmentView.BaseErrorView;
import com.renmetix.newsapp.event.Model.PutCoinResponseModel;

public interface CoinView extends BaseErrorView {

    void onCoinGet(PutCoinResponseModel params);

    void onCoinGetError();
}
