/*
 * Computes the text sizes used by the news list and news detail screens from the user's font-size
 * setting. init stores the Application context and opens the "Setting" preferences store. Every
 * getter then loads four dimension resources as pixels, reads the current setting, picks one of
 * the four and divides it by the screen density from PhoneSizeUtil. All getters share one
 * selection rule: 0 is small, 2 is big, 3 is large, and any other value is the default. The static
 * fields are shared by every getter, so init has to run before the first call.
 */
package com.renmetix.newsapp.Utils;

import android.app.Application;
import android.content.Context;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.utils.PhoneSizeUtil;

/**
 * 字體大小計算器
 */
public class FontSizeUtil {

    /**
     * Read on every getter call for resources and PhoneSizeUtil; it is null until init runs, so a
     * getter called earlier throws NullPointerException.
     */
    private static Context sContext;

    /**
     * Opened once in init, but getFontSize is read again on every getter call, so a changed
     * setting applies from the next call.
     */
    private static SharedPreferenceUtil sSharedPreferenceUtil;

    /**
     * 目前字型大小設定種類
     */
    private static int fontSizeType;

    /**
     * Holding the Application rather than an Activity keeps these static fields from referencing
     * any screen.
     */
    public static void init(Application application) {
        sContext = application;
        sSharedPreferenceUtil = SharedPreferenceUtil.newInstance(application, "Setting");
    }

    /**
     * 取得新聞列表的標題文字大小
     */
    public static float getNewsListTitleSize() {
        // All four candidates are loaded before the choice. getDimensionPixelSize already rounds
        // each one to whole pixels, so the division below need not give a whole number.
        float defaultSize = sContext.getResources().getDimensionPixelSize(R.dimen._20dp);
        float smallSize = sContext.getResources().getDimensionPixelSize(R.dimen._18dp);
        float bigSize = sContext.getResources().getDimensionPixelSize(R.dimen._22dp);
        float largeSize = sContext.getResources().getDimensionPixelSize(R.dimen._24dp);

        // Overwrites the shared static field. A value of 1, or any value outside 0, 2 and 3, skips
        // every case and keeps the default size.
        fontSizeType = sSharedPreferenceUtil.getFontSize();

        switch (fontSizeType) {
            case 0:
                defaultSize = smallSize;
                break;
            case 2:
                defaultSize = bigSize;
                break;
            case 3:
                defaultSize = largeSize;
                break;
        }

        // Converts the chosen pixels back by dividing by density. Example: a resource resolving to
        // 55 px at a density of 2.625 gives 55 / 2.625 = 20.95, not a whole dp value, because of
        // the pixel rounding above.
        return defaultSize / PhoneSizeUtil.getInstance(sContext).getDisplayMetrics().density;
    }

    /**
     * 取得新聞列表的副標題文字大小
     */
    public static float getNewsListSubTitleSize() {
        // Same steps as the list title with the subtitle's own candidates. It reads the same four
        // resources as getNewsDetailSubTitleSize, so both return equal values for one setting and
        // screen.
        float defaultSize = sContext.getResources().getDimensionPixelSize(R.dimen._14dp);
        float smallSize = sContext.getResources().getDimensionPixelSize(R.dimen._12dp);
        float bigSize = sContext.getResources().getDimensionPixelSize(R.dimen._16dp);
        float largeSize = sContext.getResources().getDimensionPixelSize(R.dimen._18dp);

        // Read again here rather than reusing the fontSizeType left by an earlier getter.
        fontSizeType = sSharedPreferenceUtil.getFontSize();

        switch (fontSizeType) {
            case 0:
                defaultSize = smallSize;
                break;
            case 2:
                defaultSize = bigSize;
                break;
            case 3:
                defaultSize = largeSize;
                break;
        }

        return defaultSize / PhoneSizeUtil.getInstance(sContext).getDisplayMetrics().density;
    }

    /**
     * 取得新聞列表標頭標題文字大小
     */
    public static float getNewsListHeaderTitleSize() {
        // Header title candidates; the setting, selection and density steps are as in the list
        // title.
        float defaultSize = sContext.getResources().getDimensionPixelSize(R.dimen._18dp);
        float smallSize = sContext.getResources().getDimensionPixelSize(R.dimen._16dp);
        float bigSize = sContext.getResources().getDimensionPixelSize(R.dimen._20dp);
        float largeSize = sContext.getResources().getDimensionPixelSize(R.dimen._22dp);

        fontSizeType = sSharedPreferenceUtil.getFontSize();

        switch (fontSizeType) {
            case 0:
                defaultSize = smallSize;
                break;
            case 2:
                defaultSize = bigSize;
                break;
            case 3:
                defaultSize = largeSize;
                break;
        }

        return defaultSize / PhoneSizeUtil.getInstance(sContext).getDisplayMetrics().density;
    }

    /**
     * 取得新聞列表標頭副標題文字大小
     */
    public static float getNewsListHeaderSubTitleSize() {
        // Header subtitle candidates, loaded in the same default, small, big, large order.
        float defaultSize = sContext.getResources().getDimensionPixelSize(R.dimen._16dp);
        float smallSize = sContext.getResources().getDimensionPixelSize(R.dimen._14dp);
        float bigSize = sContext.getResources().getDimensionPixelSize(R.dimen._18dp);
        float largeSize = sContext.getResources().getDimensionPixelSize(R.dimen._20dp);

        fontSizeType = sSharedPreferenceUtil.getFontSize();

        switch (fontSizeType) {
            case 0:
                defaultSize = smallSize;
                break;
            case 2:
                defaultSize = bigSize;
                break;
            case 3:
                defaultSize = largeSize;
                break;
        }

        return defaultSize / PhoneSizeUtil.getInstance(sContext).getDisplayMetrics().density;
    }

    /**
     * 取得新聞詳頁標題文字大小(大標題)
     */
    public static float getNewsDetailTitleSize() {
        // Detail title candidates. The first one loaded is the default and is returned for any
        // setting outside 0, 2 and 3.
        float defaultSize = sContext.getResources().getDimensionPixelSize(R.dimen._28dp);
        float smallSize = sContext.getResources().getDimensionPixelSize(R.dimen._26dp);
        float bigSize = sContext.getResources().getDimensionPixelSize(R.dimen._30dp);
        float largeSize = sContext.getResources().getDimensionPixelSize(R.dimen._32dp);

        fontSizeType = sSharedPreferenceUtil.getFontSize();

        switch (fontSizeType) {
            case 0:
                defaultSize = smallSize;
                break;
            case 2:
                defaultSize = bigSize;
                break;
            case 3:
                defaultSize = largeSize;
                break;
        }

        return defaultSize / PhoneSizeUtil.getInstance(sContext).getDisplayMetrics().density;
    }

    /**
     * 取得新聞詳頁副標題文字大小
     */
    public static float getNewsDetailSubTitleSize() {
        float defaultSize = sContext.getResources().getDimensionPixelSize(R.dimen._14dp);
        float smallSize = sContext.getResources().getDimensionPixelSize(R.dimen._12dp);
        float bigSize = sContext.getResources().getDimensionPixelSize(R.dimen._16dp);
        float largeSize = sContext.getResources().getDimensionPixelSize(R.dimen._18dp);

        fontSizeType = sSharedPreferenceUtil.getFontSize();

        switch (fontSizeType) {
            case 0:
                defaultSize = smallSize;
                break;
            case 2:
                defaultSize = bigSize;
                break;
            case 3:
                defaultSize = largeSize;
                break;
        }

        return defaultSize / PhoneSizeUtil.getInstance(sContext).getDisplayMetrics().density;
    }

    /**
     * 取得新聞詳頁內容文字大小
     */
    public static float getNewsDetailContentSize() {
        // Detail body text candidates. Only the chosen one is divided by density; the other three
        // are discarded.
        float defaultSize = sContext.getResources().getDimensionPixelSize(R.dimen._22dp);
        float smallSize = sContext.getResources().getDimensionPixelSize(R.dimen._20dp);
        float bigSize = sContext.getResources().getDimensionPixelSize(R.dimen._24dp);
        float largeSize = sContext.getResources().getDimensionPixelSize(R.dimen._26dp);

        fontSizeType = sSharedPreferenceUtil.getFontSize();

        switch (fontSizeType) {
            case 0:
                defaultSize = smallSize;
                break;
            case 2:
                defaultSize = bigSize;
                break;
            case 3:
                defaultSize = largeSize;
                break;
        }

        return defaultSize / PhoneSizeUtil.getInstance(sContext).getDisplayMetrics().density;
    }

    /**
     * 取得新聞詳頁描述說明大小
     */
    public static float getNewsDetailDescribeSize() {
        // Detail description candidates, chosen by the same selection rule.
        float defaultSize = sContext.getResources().getDimensionPixelSize(R.dimen._21dp);
        float smallSize = sContext.getResources().getDimensionPixelSize(R.dimen._19dp);
        float bigSize = sContext.getResources().getDimensionPixelSize(R.dimen._23dp);
        float largeSize = sContext.getResources().getDimensionPixelSize(R.dimen._25dp);

        fontSizeType = sSharedPreferenceUtil.getFontSize();

        switch (fontSizeType) {
            case 0:
                defaultSize = smallSize;
                break;
            case 2:
                defaultSize = bigSize;
                break;
            case 3:
                defaultSize = largeSize;
                break;
        }

        return defaultSize / PhoneSizeUtil.getInstance(sContext).getDisplayMetrics().density;
    }

    /**
     * 取得新聞詳頁標頭文字大小
     */
    public static float getNewsDetailHeaderSize() {
        // Reads the same four resources as getNewsListTitleSize, so the detail header and the list
        // title match for one setting and screen.
        float defaultSize = sContext.getResources().getDimensionPixelSize(R.dimen._20dp);
        float smallSize = sContext.getResources().getDimensionPixelSize(R.dimen._18dp);
        float bigSize = sContext.getResources().getDimensionPixelSize(R.dimen._22dp);
        float largeSize = sContext.getResources().getDimensionPixelSize(R.dimen._24dp);

        fontSizeType = sSharedPreferenceUtil.getFontSize();

        switch (fontSizeType) {
            case 0:
                defaultSize = smallSize;
                break;
            case 2:
                defaultSize = bigSize;
                break;
            case 3:
                defaultSize = largeSize;
                break;
        }

        return defaultSize / PhoneSizeUtil.getInstance(sContext).getDisplayMetrics().density;
    }
}
