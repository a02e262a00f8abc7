/*
 * Routes navigation through the Application context stored by init. checkIntent reads a launching
 * intent and passes its data to startUrl. startUrl asks UrlUtil for the category, open mode and
 * id, then calls startIntent, intentToChrome or the WebView screen. The class-based startIntent
 * runs its body on the main thread and drops calls made within 200 ms of the last accepted one.
 * When no member token exists it swaps gated screens for the login screen and keeps the return
 * target in TempData.loginBackPage. init must run before any method that uses sContext.
 */
package com.renmetix.newsapp.Utils;

import android.Manifest;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.TempData;
import com.renmetix.newsapp.api.ApiUrl;
import com.renmetix.newsapp.broke.BrokeActivity;
import com.renmetix.newsapp.event.activity.AnswerReplyActivity;
import com.renmetix.newsapp.event.activity.EventActivity;
import com.renmetix.newsapp.member.activity.InvokeLoginActivity;
import com.renmetix.newsapp.home.HomeActivity;
import com.renmetix.newsapp.photo_series.content.PhotoContentActivity;
import com.renmetix.newsapp.programme.content.ProgrammeContentActivity;
import com.renmetix.newsapp.webview.WebViewActivity;
import com.renmetix.newsapp.topic.content.TopicContentListActivity;

import java.util.ArrayList;
import java.util.List;

public class IntentUtil {
    private static final String TAG = "IntentUtil";

    private static final String DOMAIN = "www.newsapp.example";

    /**
     * In startUrl these keys are matched with contains() against the lowercased category, tested
     * in the order news, live, project, photo, event. A category containing several keys takes the
     * first branch that matches.
     */
    public static final String KEY_NEWS_URL = "news";
    public static final String KEY_LIVE_URL = "live";
    public static final String KEY_PHOTO_URL = "photos";
    public static final String KEY_PROJECT_URL = "klist";
    public static final String KEY_PROJECT_1_URL = "project";
    public static final String KEY_EVENT_URL = "api/game/campaign/";

    /**
     * The mobile-path keys are tested in the same branches as the short keys, so either form of a
     * link reaches the same screen.
     */
    public static final String KEY_LIVE_MOBILE_URL = "newsapp.example/m/newslive.aspx";
    public static final String KEY_NEWS_MOBILE_URL = "newsapp.example/m/news.aspx";
    public static final String KEY_PROJECT_MOBILE_URL = "newsapp.example/m/klist.aspx";
    public static final String KEY_PROJECT_1_MOBILE_URL = "newsapp.example/m/project.aspx";
    public static final String KEY_PHOTO_MOBILE_URL = "newsapp.example/m/photos.aspx";

    /**
     * Checked only when UrlUtil finds no id in the URL.
     */
    public static final String Ai_Recommend_URL = "appaipushlistpage";

    // OLD screens not in the build (README): routed by name, as utils.IntentUtil does; the article,
    // live, topic and photo routes go to the NEW screens with the same extras
    private static final String MEMBER_INFORMATION_ACTIVITY = "com.renmetix.newsapp.member.activity.MemberInformationActivity";
    /**
     * Started by name through the private startIntent(String, Bundle), so no class reference is
     * needed. When no activity has this name, the start throws ActivityNotFoundException, which
     * startUrl catches. MEMBER_INFORMATION_ACTIVITY is likewise compared by name in the login
     * check.
     */
    private static final String AI_RECOMMEND_LIST_ACTIVITY = "com.renmetix.newsapp.recommendPushList.AiRecommendListActivity";

    /**
     * Application context set by init. Because it is not an Activity, each start from it needs
     * FLAG_ACTIVITY_NEW_TASK. The (Class, Bundle, int) and four-argument forms use FLAG as given;
     * the other overloads add NEW_TASK.
     */
    private static Context sContext;

    /**
     * Until this runs, isContentNull makes the two guarded startIntent paths do nothing.
     */
    public synchronized static void init(Application application) {
        sContext = application;
    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * loads IntentUtil. run posts to it when called off the main thread.
     */
    private static final Handler mHandler = new Handler();

    private IntentUtil() {
    }

    /**
     * Intent to activity
     *
     * @param clazz Activity class
     */
    public static void startIntent(Class clazz) {
        // NEW_TASK is required because the intent is started from the Application context.
        startIntent(clazz, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void startIntent(Class clazz, int FLAG) {
        // ORs NEW_TASK into the caller's flag, so the FLAG_ACTIVITY_CLEAR_TOP passed by logout
        // becomes CLEAR_TOP | NEW_TASK.
        startIntent(clazz, null, FLAG | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void startIntent(Class clazz, Bundle bundle, int FLAG) {
        startIntent(clazz, bundle, FLAG, null);
    }

    /**
     * Intent to activity
     *
     * @param clazz Activity class
     * @param args  Bundle args
     */
    public static void startIntent(Class clazz, Bundle args) {
        startIntent(clazz, args, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Intent to activity
     *
     * @param clazz Activity class
     * @param uri   Activity uri
     */
    public static void startIntent(Class clazz, Uri uri) {
        startIntent(clazz, null, Intent.FLAG_ACTIVITY_NEW_TASK, uri);
    }

    /**
     * Intent to activity
     *
     * @param clazz Activity class
     * @param uri   Activity uri
     * @param args  Bundle args
     */
    public static void startIntent(Class clazz, Uri uri, Bundle args) {
        startIntent(clazz, args, Intent.FLAG_ACTIVITY_NEW_TASK, uri);
    }

    /**
     * Intent to activity
     *
     * @param clazz Activity class
     * @param args  Bundle args
     * @param FLAG  Intent flag
     * @param uri   Activity uri
     */
    public static void startIntent(Class clazz, Bundle args, int FLAG, Uri uri) {
        // The whole body is deferred when called off the main thread. In that case the method may
        // return before the activity starts and before loginBackPage changes.
        run(() -> {
            // The double-click check runs first, so it updates lastClickTime even when sContext is
            // not yet set.
            if (!isFastDoubleClick() && !isContentNull()) {
                Intent intent = new Intent();
                intent.setFlags(FLAG);
                intent.setClass(sContext, clazz);
                // With no args, the bundle saved by an earlier redirect to login is reused.
                // Example: opening BrokeActivity with extras while logged out stores those extras;
                // a later startIntent(BrokeActivity.class) with null args gets them back.
                if (args != null) {
                    intent.putExtras(args);
                } else {
                    if (TempData.getInstance().loginBackPage.getBundle() != null) {
                        intent.putExtras(TempData.getInstance().loginBackPage.getBundle());
                    }
                }
                if (uri != null) {
                    intent.setData(uri);
                }

                //沒有登入時，爆料、個人資料、回答頁面改為開啟登入頁
                if (TempData.getInstance().getMemberToken(sContext) == null) {
                    // Compared by class name, so the by-name MEMBER_INFORMATION_ACTIVITY can sit
                    // in the same test as real class references.
                    if (clazz.getName().equals(BrokeActivity.class.getName()) ||
                            clazz.getName().equals(MEMBER_INFORMATION_ACTIVITY) ||
                            clazz.getName().equals(AnswerReplyActivity.class.getName())) {
                        //個人資料頁登入後回到會員中心，其他頁面登入後回到原頁面
                        if (!clazz.getName().equals(MEMBER_INFORMATION_ACTIVITY)){
                            TempData.getInstance().loginBackPage.setBackClass(clazz);
                            TempData.getInstance().loginBackPage.setBundle(args);
                        }
                        // Only the target changes; the flags, extras and data set above go to the
                        // login screen unchanged.
                        intent.setClass(sContext, InvokeLoginActivity.class);
                    } else {
                        // Opening any other screen while logged out resets the return target to
                        // HomeActivity with no saved bundle.
                        TempData.getInstance().loginBackPage.setBundle(null);
                        //如果沒有登入，登入後回到會員中心
                        TempData.getInstance().loginBackPage.setBackClass(HomeActivity.class);
                    }

                }

                sContext.startActivity(intent);

                /*
                清除登入返回資訊
                 */
                if (TempData.getInstance().loginBackPage.getBackClass().getName().equals(intent.getComponent().getClassName())) {
                    TempData.getInstance().loginBackPage.setBundle(null);
                    TempData.getInstance().loginBackPage.setBackClass(HomeActivity.class);
                }
            }
        });
    }

    /**
     * Runs inline on the main thread; from any other thread it posts to mHandler instead.
     */
    private static void run(Runnable runnable) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Intent to activity
     *
     * @param action action string
     * @param data   action data string
     */
    /** A screen of another version named by class (see MEMBER_INFORMATION_ACTIVITY). */
    private static void startIntent(String className, Bundle args) {
        // Unlike the class-based startIntent, this skips the double-click and context checks and
        // the login redirect. A failure to start propagates to the caller.
        Intent intent = new Intent().setClassName(sContext, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (args != null) {
            intent.putExtras(args);
        }
        sContext.startActivity(intent);
    }

    /**
     * Shares the 200 ms double-click window with the class-based startIntent. When the view intent
     * cannot be started, the same data is opened through intentToChrome with an empty title.
     */
    public static void startIntent(String action, String data) {
        if (!isFastDoubleClick()) {
            if (!isContentNull()) {
                try {
                    Intent intent = new Intent(action, Uri.parse(data));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sContext.startActivity(intent);
                } catch (Exception e) {
                    intentToChrome("", data);
                }
            }
        }
    }

    public static void share() {
        share("", "");
    }

    public static void share(String articleTitle, String shareURL) {
        DebugLog.d(TAG, "share start");
        DebugLog.d(TAG, "title : " + articleTitle);
        DebugLog.d(TAG, "url : " + shareURL);
        DebugLog.d(TAG, "share end");

        String title = articleTitle;
        String url = shareURL;
        String content;

        // An empty or null title becomes the app display name; likewise, an empty url becomes the
        // share link from ApiUrl.
        if (TextUtils.isEmpty(title)) {
            title = sContext.getString(R.string.app_name_display);
        }

        if (TextUtils.isEmpty(url)) {
            url = ApiUrl.getShareAppUrl();
        }

        // setting_share_link_content receives three arguments in this order: title, app name, url.
        content = String.format(sContext.getString(R.string.setting_share_link_content), title, sContext.getString(R.string.app_name), url);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, content);

        // The chooser, not the inner send intent, is what gets started, so NEW_TASK goes on the
        // chooser for the Application context.
        Intent shareIntent = Intent.createChooser(intent, sContext.getString(R.string.setting_share_link));
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(shareIntent);
    }


    /**
     * Intent to facebook app fan page
     */
    public static void IntentToFB() {
        DebugLog.d(TAG, "IntentToFB");
        try {
            // Throws PackageManager.NameNotFoundException when the Facebook app is absent, which
            // sends control to the catch and the web page.
            sContext.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            startIntent(Intent.ACTION_VIEW, "fb://page/100000000000001");
        } catch (Exception e) {
            DebugLog.d(TAG, e.toString());
            // Posted through HandlerUtil to the main looper after 200 ms, no shorter than the
            // double-click window, so a startIntent accepted just before does not block this one.
            HandlerUtil.startDelay(() -> {
                startIntent(Intent.ACTION_VIEW, ApiUrl.getFindUsFB());
            }, 200);
        }
    }

    /**
     * Intent to line page
     */
    public static void IntentToLine() {
        startIntent(Intent.ACTION_VIEW, ApiUrl.getFindUsLine());
    }

    /**
     * Intent to youtube channel page
     */
    public static void IntentToYoutube() {
        startIntent(Intent.ACTION_VIEW, ApiUrl.getFindUsYoutube());
    }

    /**
     * Check context init or not
     *
     * @return true if context is null
     */
    private static boolean isContentNull() {
        if (sContext == null) {
            DebugLog.e("AAAAAA", "You should use IntentUtil.init(application) in your Application");
            return true;
        }
        return false;
    }

    /**
     * Extras with OpenType "Browser" open the data URL externally. PushType "4u" or "member"
     * passes the extras to startUrl, so the AI-recommend screen gets a source tag. Other extras
     * and bare data go to plain startUrl. With no extras and no data, nothing happens.
     */
    public static void checkIntent(Intent intent) {
        DebugLog.d(TAG, "checkIntent");
        String data = intent.getDataString();
        DebugLog.d(TAG, "data :\t" + data);
        Bundle bn = intent.getExtras();

        if (bn != null) {
            if (bn.getString("OpenType", "").equals("Browser")) {
                intentToChrome(data);
            } else {
                String pushType = bn.getString("PushType", "");
                if (!TextUtils.isEmpty(pushType) && (pushType.equals("4u") || pushType.equals("member"))) {
                    startUrl(data, bn);
                } else {
                    startUrl(data);
                }
            }
        } else {
            if (data != null) {
                startUrl(data);
            }
        }
    }

    /**
     * Open mode 1 sends the original URL to the browser and mode 2 to WebViewActivity; any other
     * value routes by id and category. Each branch that parses the id needs it to be digits,
     * because Integer.parseInt throws NumberFormatException otherwise and nothing here catches it.
     */
    public static void startUrl(String URL, ArrayList<Integer> ids, String title, Bundle bn, String newsTitle) {
        DebugLog.d(TAG, "URL : " + URL);
        DebugLog.d(TAG, "newsID : " + ids);
        DebugLog.d(TAG, "webTitle : " + title);
        // TextUtils.isEmpty also covers null, so a null or empty URL does nothing.
        if (URL != null && !TextUtils.isEmpty(URL)) {
            String category = UrlUtil.getInstance().getCategory(URL).toLowerCase();
            DebugLog.d(TAG, "category : " + category);
            int mode = UrlUtil.getInstance().getOpenMode(URL);
            // The id and the event type are read from the URL returned by getOriginUrl, not from
            // URL.
            String originalURL = UrlUtil.getInstance().getOriginUrl(URL);
            String id = UrlUtil.getInstance().getUrlId(originalURL);

            // The default title reaches only the browser and WebView branches.
            if (TextUtils.isEmpty(title)) {
                title = sContext.getString(R.string.app_name);
            }

            DebugLog.d(TAG, "openMode : " + mode);
            DebugLog.d(TAG, "ID : " + id);

            if (mode == 1) {
                intentToChrome(title, originalURL);
            } else if (mode == 2) {
                Bundle bundle = WebViewActivity.Companion.getWebActivityBundle(title, originalURL);
                startIntent(WebViewActivity.class, bundle);
            } else {
                if (!TextUtils.isEmpty(id)) {
                    if (category.contains(KEY_NEWS_URL) || category.contains(KEY_NEWS_MOBILE_URL)) {
                        DebugLog.d(TAG, "NewsDetail");
                        Bundle b;
                        // Passing a fresh list rather than null means the detail bundle always
                        // holds a list.
                        if (ids == null || ids.size() == 0) {
                            b = com.renmetix.newsapp.newsdetail.NewsDetailActivity.Companion.getNewsDetailBundle(Integer.parseInt(id), new ArrayList<>());
                        } else {
                            b = com.renmetix.newsapp.newsdetail.NewsDetailActivity.Companion.getNewsDetailBundle(Integer.parseInt(id), ids);
                        }
                        b.putString("url", newsTitle);
                        startIntent(com.renmetix.newsapp.newsdetail.NewsDetailActivity.class, b);
                    } else if (category.contains(KEY_LIVE_URL) || category.contains(KEY_LIVE_MOBILE_URL)) {
                        DebugLog.d(TAG, "Live");
                        Bundle liveBundle = new Bundle();
                        liveBundle.putInt("live_id", Integer.parseInt(id));
                        startIntent(ProgrammeContentActivity.class, liveBundle);
                    } else if (category.contains(KEY_PROJECT_URL) || category.contains(KEY_PROJECT_1_URL) || category.contains(KEY_PROJECT_MOBILE_URL) || category.contains(KEY_PROJECT_1_MOBILE_URL)) {
                        DebugLog.d(TAG, "Project");
                        Bundle topicBundle = new Bundle();
                        topicBundle.putInt("topic_id", Integer.parseInt(id));
                        startIntent(TopicContentListActivity.class, topicBundle);
                    } else if (category.contains(KEY_PHOTO_URL) || category.contains(KEY_PHOTO_MOBILE_URL)) {
                        DebugLog.d(TAG, "Photo");
                        Bundle photoBundle = new Bundle();
                        // The photo id is stored with putSerializable, whereas live and topic ids
                        // use putInt, so the receiving screen has to read it accordingly.
                        photoBundle.putSerializable("photo_id", Integer.parseInt(id));
                        startIntent(PhotoContentActivity.class, photoBundle);
                    } else if (category.contains(KEY_EVENT_URL)) {
                        DebugLog.d(TAG, "Event");
                        int type = UrlUtil.getInstance().getGameType(originalURL);
                        DebugLog.d(TAG, "Event Type : " + type);
                        Bundle eventBundle = new Bundle();
                        eventBundle.putInt("event_type", type);
                        eventBundle.putInt("event_id", Integer.parseInt(id));
                        startIntent(EventActivity.class, eventBundle);
                    } else {
                        DebugLog.d(TAG, "Browser");
                        intentToChrome(title, originalURL);
                    }
                } else {
                    if (category.contains(Ai_Recommend_URL)) {
                        Bundle pushNewsBundle = null;
                        // bn is non-null only when a caller passes extras, as checkIntent does for
                        // PushType 4u or member. Only then is the source tag added; otherwise the
                        // list opens with no extras.
                        if (bn != null) {
                            pushNewsBundle = new Bundle();
                            pushNewsBundle.putString("where_come", "來源_通知");
                        }
                        try {
                            startIntent(AI_RECOMMEND_LIST_ACTIVITY, pushNewsBundle);
                        } catch (ActivityNotFoundException e) {
                            DebugLog.e(TAG, e);
                            intentToChrome(originalURL);
                        }
                    } else {
                        DebugLog.d(TAG, "WebView");
                        intentToChrome(originalURL);
                    }
                }
            }
        }
    }

    /**
     * These overloads fill in the defaults: an empty title (startUrl then uses app_name), no
     * extras, an empty id list and an empty newsTitle wherever an argument is not given.
     */
    public static void startUrl(String URL, ArrayList<Integer> ids, String newsTitle) {
        startUrl(URL, ids, "", null, newsTitle);
    }

    public static void startUrl(String URL, Bundle bn) {
        startUrl(URL, new ArrayList<>(), "", bn, "");
    }

    public static void startUrl(String URL) {
        startUrl(URL, new ArrayList<>(), "", null, "");
    }

    public static void startUrl(String URL, String title) {
        startUrl(URL, new ArrayList<>(), title, null, "");
    }

    public static void startUrl(String URL, ArrayList<Integer> rel) {
        startUrl(URL, rel, "", null, "");
    }

    /**
     * Member data is cleared before navigating, so startIntent sees no token. If clazz is one of
     * the gated screens, the login screen opens instead.
     */
    public static void logout(Class<?> clazz) {
        // Only local member data is cleared: this version's KeycloakViewModel has no logout(token)
        // and GATrack no startNewSession (utils.IntentUtil.logout sends the Keycloak logout).
        TempData.getInstance().clearMemberInfo(sContext);
        SharedPreferenceUtil.newInstance(sContext).setCoinIsOver(false);
        startIntent(clazz, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static void intentToChrome(String url) {
        intentToChrome("", url);
    }

    /**
     * Uses a Chrome custom tab when the Chrome package is installed. Otherwise, or when the launch
     * throws ActivityNotFoundException, it opens WebViewActivity with the same title and URL.
     */
    public static void intentToChrome(String webTitle, String url) {
        if (IntentUtil.isPackageExisted("com.android.chrome")) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.enableUrlBarHiding();
            builder.setShowTitle(true);
            builder.addDefaultShareMenuItem();
            builder.setToolbarColor(sContext.getResources().getColor(R.color.colorf6f6f6));

            CustomTabsIntent customTabsIntent = builder.build();

            // Flags are set on the built intent before launchUrl uses it. NEW_TASK is needed for
            // the Application context, and setPackage pins the tab to Chrome.
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            customTabsIntent.intent.setPackage("com.android.chrome");

            try {
                customTabsIntent.launchUrl(sContext, Uri.parse(url));
                customTabsIntent.intent.setData(Uri.parse(url));
                DebugLog.d(TAG, "custom tab");
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                DebugLog.e(TAG, e);

                Bundle bundle = WebViewActivity.Companion.getWebActivityBundle(webTitle, url);
                IntentUtil.startIntent(WebViewActivity.class, bundle);
            }

        } else {
            Bundle bundle = WebViewActivity.Companion.getWebActivityBundle(webTitle, url);
            IntentUtil.startIntent(WebViewActivity.class, bundle);
        }
    }

    /**
     * 檢查 App 是否存在
     *
     * @param packageName App 的 package name
     * @return true - 安裝過，false - 沒裝過
     */
    public static boolean isPackageExisted(String packageName) {
        // Scans the list from getInstalledApplications(0) in order and returns on the first exact
        // package-name match.
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = sContext.getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Time of the last accepted start, shared by both guarded startIntent paths; 0 means none yet.
     */
    private static long lastClickTime;

    /**
     * The first call ever always passes. Example: after a call accepted at 1000 ms, a call at 1150
     * is rejected (150 < 200) and leaves lastClickTime at 1000. A call at 1210 passes (210) and
     * sets it to 1210.
     */
    private static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (lastClickTime == 0) {
            lastClickTime = time;
            return false;
        }
        if (time - lastClickTime < 200) {
            DebugLog.i("IntentUtil", "Intent < 200ms");
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public static void goToSetting(Context context) {
        // Opens the system app-details settings for package com.renmetix.newsapp. NEW_TASK lets a
        // non-Activity context start it.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", "com.renmetix.newsapp", null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Uses the passed context, not sContext, so it works without init.
        context.startActivity(intent);
    }

    /**
     * Relaunches the app only when bundle is non-null and at least one of fine or coarse location
     * is not granted. Example: fine denied and coarse granted still relaunches. With both granted,
     * or with no saved state, nothing happens.
     */
    public static void inspectToRestartApp(Bundle bundle, Context context) {
        //有儲存狀態且缺少定位權限時，重新啟動 App
        if (bundle != null) {
            if (!(ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                Intent intent = context.getPackageManager()
                        .getLaunchIntentForPackage(context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }

        }

    }
}
