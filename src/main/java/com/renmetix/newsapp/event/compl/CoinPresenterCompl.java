/*
 * Sends a coin request for the current member and records which news items coins have already been
 * collected for. putCoins posts the given parameters as a JSON body through a member-token request
 * and reports one of three outcomes to the CoinView: the parsed result, a parse failure or a
 * network error. saveAlreadyCoinGetNews keeps a list of news ids in the "member" shared
 * preferences. Both methods use the context captured at construction.
 */
package com.renmetix.newsapp.event.compl;

import android.content.Context;

import com.android.volley.VolleyError;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.MemberTokenHeaderRequest;
import com.renmetix.newsapp.event.CoinPresenter;
import com.renmetix.newsapp.event.CoinView;
import com.renmetix.newsapp.event.Model.PutCoinResponseModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CoinPresenterCompl implements CoinPresenter {

  private Context mContext;
  private CoinView mCoinView;


  public static CoinPresenterCompl newInstance(Context mContext, CoinView mCoinView) {
    return new CoinPresenterCompl(mContext, mCoinView);
  }

  private CoinPresenterCompl(Context context, CoinView coinView) {
    WeakReference<Context> mContextWeak = new WeakReference<>(context);
    mContext = mContextWeak.get();
    this.mCoinView = coinView;
  }

  @Override
  public void putCoins(HashMap<String, String> params){

    new MemberTokenHeaderRequest(
      ApiUrl.getPutCoinUrl(),
      mContext,
      new JSONObject(params),
      response -> {
        DebugLog.d("CoinPresenterCompl", "putCoins success : " + response);
        // When parsing returns null, the view gets an error message read from resources and
        // onCoinGet is not called.
        PutCoinResponseModel putCoinResponseModel = new PutCoinResponseModel().parse(response.toString());
        if (putCoinResponseModel == null) {
          mCoinView.setErrorMessage(mContext.getResources().getString(R.string.warn_parse_status));
          return;
        }

        mCoinView.onCoinGet(putCoinResponseModel);
      },
      (VolleyError error) -> {
        mCoinView.onCoinGetError();
        DebugLog.e("CoinPresenterCompl",error);
      });
  }

  @Override
  public void saveAlreadyCoinGetNews(int newsId){
    ArrayList<String> alreadyNewsIDs;
    // With no context, nothing is read or written.
    if (mContext != null){
      SharedPreferenceUtil mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(mContext, "member");
      if (mSharedPreferenceUtil.getAlreadyNewsCoinGet() != null){
        alreadyNewsIDs = mSharedPreferenceUtil.getAlreadyNewsCoinGet();
      }else {
        alreadyNewsIDs = new ArrayList<String>();
      }
      // Skip news ids that are already recorded
      for (String id : alreadyNewsIDs){
        if (id.equals(String.valueOf(newsId))){
          return;
        }
      }
      alreadyNewsIDs.add(String.valueOf(newsId));
      mSharedPreferenceUtil.setAlreadyNewsCoinGet(alreadyNewsIDs);
    }
  }
}
