/*
 * Drives the app's launch: it fetches the basic configuration from the server, caches it in
 * TempData and then sends follow-up requests for most-read news and coin event settings and runs a
 * version check. Depending on the server version and behavior code, it asks the view to prompt for
 * or force an update, or it shows the welcome image with a per-second countdown, then an optional
 * seasonal image, and then reports launch done. All requests go through the shared ApiConnectUtil
 * queue and answer asynchronously. mBasicSettingModel is state shared between steps: it is written
 * by the config callbacks, and the version check and photo steps read it.
 */
package com.renmetix.newsapp.launch;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.renmetix.newsapp.GATrack;
import com.renmetix.newsapp.R;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.Utils.DateUtil;
import com.renmetix.newsapp.Utils.DebugLog;
import com.renmetix.newsapp.Utils.HandlerUtil;
import com.renmetix.newsapp.Utils.SharedPreferenceUtil;
import com.renmetix.newsapp.api.ApiConnectUtil;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.api.BaseStringRequest;
import com.renmetix.newsapp.event.Model.EventModel;
import com.renmetix.newsapp.firebaseMessage.FireBaseMessage;
import com.renmetix.newsapp.homePage.Model.BasicConfigModel;
import com.renmetix.newsapp.been.basicSetting.CoinGameModel;
import com.renmetix.newsapp.homePage.Model.MostReadNewsModel;
import com.renmetix.newsapp.homePage.Model.RecommendModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class StartUpPresenterCompl implements StartUpPresenter {

  private static final String TAG = "StartUpPresenterCompl";

  private StartUpView mStartUpView;
  private SharedPreferenceUtil mSharedPreferenceUtil;
  private BasicConfigModel mBasicSettingModel;
  private Context mContext;
  /**
   * Seconds left on the welcome countdown. The ticker shows it and decrements it until it reaches
   * -1. loadDefaultPhoto also uses its starting value to time the season photo.
   */
  private int countDown=0;
  /**
   * Stays -1 for network failures. It becomes -999 once a response fails to parse, and nothing
   * resets it, so later failures report -999 too.
   */
  int errorCode = -1;
  /**
   * Counts failed attempts of getBaseSettingModel. It is reset only when the fifth failure is
   * reported.
   */
  int count = 0;
  private ApiConnectUtil mApiConnectUtil;

  private StartUpPresenterCompl(StartUpView startUpView, Context context) {
    mStartUpView = startUpView;
    mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(context,
        "LaunchDataInfo");
    mContext = new WeakReference<>(context).get();
    mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
  }

  /**
   * Leaves mStartUpView null, so this instance suits only calls that never touch the view:
   * getBasicSetting, getMostReadNews and getRecommendPush.
   */
  private StartUpPresenterCompl(Context context) {
    mSharedPreferenceUtil = SharedPreferenceUtil.newInstance(context,
        "LaunchDataInfo");
    mContext = new WeakReference<>(context).get();
    mApiConnectUtil = ApiConnectUtil.getInstance(mContext);
  }

  public static StartUpPresenterCompl newInstance(StartUpView startUpView, Context context) {
    // Passing the application context keeps the presenter from holding an Activity.
    return new StartUpPresenterCompl(startUpView, context.getApplicationContext());
  }

  public static StartUpPresenterCompl newInstance(Context context) {
    return new StartUpPresenterCompl(context.getApplicationContext());
  }

  @Override
  public void getBaseSettingModel() {
    DebugLog.d(TAG, "getBaseSettingModel doRequest");

    BaseStringRequest request = new BaseStringRequest(ApiUrl.getBaseSettingUrl(),
        response -> {
          DebugLog.d(TAG, "getBaseSettingModel onResponse");
          // A payload that does not parse reports -999 to the view at once, with no retry.
          mBasicSettingModel = new BasicConfigModel().parse(response);
          if (mBasicSettingModel == null) {
            DebugLog.e(TAG, "BaseSetting parse error:\t" + response);
            errorCode = -999;
            mStartUpView.showGetBaseSettingError(errorCode);
            return;
          }
          TempData.getInstance().setBasicConfigModel(mContext, mBasicSettingModel);
          // checkVersion starts the visible launch flow. The news and coin requests finish in the
          // background.
          getMostReadNews();
          checkVersion();
          getCoinSetting(mBasicSettingModel);
        },
        (VolleyError error) -> {
          // Retries every 1500 ms. Failures 1 to 4 each schedule another attempt, and the fifth
          // reports errorCode and resets count, so the view sees one error after five failed
          // attempts.
          count++;
          DebugLog.e(TAG, "getBaseSettingModel onErrorResponse\t" + error);
          if(count>=5){
            count = 0;
            mStartUpView.showGetBaseSettingError(errorCode);
          }else{
            HandlerUtil.startDelay(() -> {
              getBaseSettingModel();
            }, 1500);
          }
        });

    mApiConnectUtil.addToRequestQueue(request);
  }

  @Override
  public void getBasicSetting() {
    DebugLog.d(TAG, "getBasicSetting doRequest");
    BaseStringRequest request = new BaseStringRequest(ApiUrl.getBaseSettingUrl(),
        response -> {
          DebugLog.d(TAG, "getBasicSetting onResponse");
          mBasicSettingModel = new BasicConfigModel().parse(response);
          if (mBasicSettingModel == null) {
            DebugLog.e(TAG, "BaseSetting parse error:\t"+ response);
            return;
          }
          mSharedPreferenceUtil
              .saveModel(mBasicSettingModel.getClass().getSimpleName(), mBasicSettingModel);
          TempData.getInstance().setBasicConfigModel(mContext, mBasicSettingModel);
          getCoinSetting(mBasicSettingModel);
        },
        error -> {
          DebugLog.e(TAG, "getBasicSetting onErrorResponse\t" + error);
        });
    mApiConnectUtil.addToRequestQueue(request);
  }

  private void getCoinSetting(BasicConfigModel basicConfigModel) {
    // With no games, an empty EventModel is stored and no requests are sent. Both callers pass
    // mBasicSettingModel itself, so the check and the loop read the same list.
    if(mBasicSettingModel.getGame() == null || mBasicSettingModel.getGame().size() == 0){
        TempData.getInstance().setCoinEventModel(mContext, new EventModel());
        return;
    }
    List<CoinGameModel> modelList = basicConfigModel.getGame();
    // One request is sent per game with a non-empty URL. Each success overwrites the same TempData
    // slot, so with several games the last response to arrive wins.
    for(CoinGameModel model : modelList){
      String url = model.getUrl();
      if(!TextUtils.isEmpty(url)){
        getCoinConfig(url);
      }
    }
  }

  @Override
  public void getMostReadNews() {
    BaseStringRequest request = new BaseStringRequest(ApiUrl.getMostReadNews(),
        response -> {
          MostReadNewsModel model = new MostReadNewsModel().parse(response);
          if(model == null){
            return;
          }
          mSharedPreferenceUtil.saveModel(model.getClass().getSimpleName(), model);
          TempData.getInstance().setsMostReadNewsModel(mContext, model);
        },
        error -> {
          DebugLog.e(TAG, "getMostReadNews onErrorResponse\t" + error);
        });

    mApiConnectUtil.addToRequestQueue(request);
  }

  @Override
  public void getRecommendPush() {
    // The visitor ID from GATrack is filled into the URL format.
    String url = String.format(ApiUrl.getRecommendUrl(),
        GATrack.getInstance(mContext).getPiwikVisitorId());
    BaseStringRequest request = new BaseStringRequest(url,
        response -> {
          DebugLog.d(TAG, "getRecommendPush success");

          RecommendModel model = new RecommendModel().parse(response);
          // Acts only when result is true and action is 1. It unsubscribes from the stored topic,
          // subscribes to the new one only if AI notifications are enabled, and stores the new
          // topic either way, so a later call can unsubscribe from it.
          if (model != null && model.isResult() && model.getAction() == 1) {
            DebugLog.d(TAG, "User Recommend Topic : " + model.getTopic());
            SharedPreferenceUtil util = SharedPreferenceUtil.newInstance(mContext);
            String oldGroup = util.getUserRecommendGroup();
            if (!TextUtils.isEmpty(oldGroup)) {
              FireBaseMessage.unSubscriptionTopic(oldGroup);
            }
            boolean isAiTopicNews = SharedPreferenceUtil.newInstance(mContext,
                "Setting").getIsAiNotificationEnable();
            if (isAiTopicNews) {
              FireBaseMessage.subscriptionTopic(model.getTopic());
            }
            util.setUserRecommendGroup(model.getTopic());
            new FireBaseMessage().setChannel(mContext);
          }
        },
        error -> {
          DebugLog.e(TAG, "getRecommendPush error " + error);
        });
    mApiConnectUtil.addToRequestQueue(request);
  }

  private void checkVersion() {
    DebugLog.d(TAG, "checkVersion");

    // Versions are compared part by part, numerically. checkBehavior runs only when the server
    // version is after "6.6.1"; otherwise the launch images start.
    if (compareVersion("6.6.1", mBasicSettingModel.getBasicSetting().getVersion().getAndroid()) < 0) {
      checkBehavior();
    } else {
      loadDefaultPhoto();
    }
  }

  /**
   * Returns a negative, zero or positive value like compareTo. Missing parts count as "0", so
   * "6.6" equals "6.6.0". Parts of 1 to 18 digits compare as numbers: "6.10" vs "6.6.1" gives 6 =
   * 6, then 10 > 6. Any other part falls back to string order.
   */
  private static int compareVersion(String a, String b) {
    String[] pa = a.split("\\.");
    String[] pb = b.split("\\.");
    for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
      String x = i < pa.length ? pa[i] : "0";
      String y = i < pb.length ? pb[i] : "0";
      int c;
      if (x.matches("\\d{1,18}") && y.matches("\\d{1,18}")) {
        c = Long.compare(Long.parseLong(x), Long.parseLong(y));
      } else {
        c = x.compareTo(y);
      }
      if (c != 0) {
        return c;
      }
    }
    return 0;
  }

  private void checkBehavior() {
    DebugLog.d(TAG, mBasicSettingModel.getBasicSetting().getVersion().getAndroidBehavior());
    String tip1 = "偵測有新版本 \nVer." + mBasicSettingModel.getBasicSetting().getVersion().getAndroid() + " \n請更新以繼續瀏覽"
        + mContext.getString(R.string.app_name) + "!";
    String tip2 =
        "偵測有新版本 \nVer." + mBasicSettingModel.getBasicSetting().getVersion().getAndroid() + " \n是否前往更新"
            + mContext.getString(R.string.app_name) + "?";
    int action = -1;
    // Server codes map to actions: only "2" (action 3) prompts and only "3" (action 4) forces an
    // update. "0", "1", "4" and unknown codes end up in loadDefaultPhoto.
    switch (mBasicSettingModel.getBasicSetting().getVersion().getAndroidBehavior()) {
      case "0":
        action = 0;
        break;
      case "1":
        action = 2;
        break;
      case "2":
        action = 3;
        break;
      case "3":
        action = 4;
        break;
      case "4":
        action = 5;
        break;
    }

    // Actions 3 and 4 prompt for the update. Actions 0, 2, 5 and unmapped values continue to the
    // launch images.
    switch (action) {
      case 0:
      case 5:
        loadDefaultPhoto();
        break;
      case 3:
        mStartUpView.promptUpdate("版本更新", tip2);
        break;
      case 4:
        mStartUpView.forceUpdate("版本更新", tip1);
        break;
      default:
        loadDefaultPhoto();
    }
  }

  /**
   * Needs mBasicSettingModel already parsed, since every step here reads it.
   */
  private void loadDefaultPhoto() {
    DebugLog.d(TAG, "loadDefault");

    //有season,會將default覆蓋
    DebugLog.d(TAG, "default圖檔存在");
    // Set Photo
    mStartUpView.setLaunchView(mBasicSettingModel.getWellcome_Android().getImgUrl());
    //Set Count Down Sec
    countDown = mBasicSettingModel.getWellcome_Android().getCloseCountDown();
    // A countdown of 0 is treated as unset and becomes 3 seconds. The ticker then shows 3, 2, 1,
    // 0, and the season photo follows after 3000 ms.
    if(countDown == 0){
      countDown = 3;
    }
    // The first tick is only posted here, so the delay computed next still uses the full
    // countdown, not a decremented one.
    startCountDown();
    // Show the season photo once the countdown has elapsed
    new Handler().postDelayed(() -> loadSeasonPhoto(),countDown*1000);
  }

  @Override
  public void startCount() {
    loadDefaultPhoto();
  }

  private void startCountDown() {
    // Shows the current value, decrements it and reposts itself every second. It stops once
    // countDown reaches -1.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if(countDown != -1){
          mStartUpView.setCountDownText(String.valueOf(countDown));
          countDown--;
          HandlerUtil.startDelay(this, 1000);
        }
      }
    },0);
  }

  private void loadSeasonPhoto() {
    DebugLog.d(TAG, "loadSeason");

    // Inside the season window, the season image is shown and launchDone follows after
    // getLaunchMillisTime milliseconds. Otherwise launch completes at once.
    if (DateUtil.getInstance()
        .isInThisTime(mBasicSettingModel.getBasicSetting().getLaunchPhoto().getSeasonStart(),
            mBasicSettingModel.getBasicSetting().getLaunchPhoto().getSeasonEnd())) {
      // Set Season Photo
      DebugLog.d(TAG, "Season圖檔存在");
      mStartUpView.setLaunchView(mBasicSettingModel.getBasicSetting().getLaunchPhoto().getSeasonFile());
      // Launch done
      new Handler().postDelayed(() -> {
        mStartUpView.launchDone();
        DebugLog.d(TAG, "Launch Done");
      }, mBasicSettingModel.getBasicSetting().getLaunchPhoto().getLaunchMillisTime());
    } else {
      mStartUpView.launchDone();
    }
  }

  private void getCoinConfig(String url){
    BaseStringRequest request = new BaseStringRequest(url,
        response -> {
          DebugLog.d(TAG , "getCoinConfig success : "+response);
          EventModel model = new EventModel().parse(response);
          // On a parse failure the error is logged and the previously stored coin event model is
          // left in place.
          if(model == null){
            DebugLog.e(TAG, "Parse Error");
            return;
          }
          TempData.getInstance().setCoinEventModel(mContext, model);
        },
        error -> {
          DebugLog.e(TAG, error);
        });
    mApiConnectUtil.addToRequestQueue(request);
  }
}
