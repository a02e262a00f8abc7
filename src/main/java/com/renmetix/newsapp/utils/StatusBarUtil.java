/*
 * Colors a window's status bar and picks dark or light status icons to match. setStatusBar finds
 * the Activity behind the window, swaps the requested color for R.color.black in dark mode or on
 * the news detail screen (except on the member center and AI recommend list screens), applies it
 * by API level, then calls setStatusIcon. Colors travel as resource ids, and the icon choice
 * compares that id with R.color.black.
 */
package com.renmetix.newsapp.Utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.renmetix.newsapp.R;
import com.renmetix.newsapp.member.activity.MemberCenterActivity;
import com.renmetix.newsapp.newsdetail.NewsDetailActivity;
import com.renmetix.newsapp.recommendPushList.AiRecommendListActivity;

public class StatusBarUtil {
    private static StatusBarUtil sStatusBarUtil;

    public static StatusBarUtil getInstance() {
        if (sStatusBarUtil == null) {
            sStatusBarUtil = new StatusBarUtil();
        }

        return sStatusBarUtil;
    }

    public void setStatusBar(Window window, int color) {
        Activity mainActivity = getActivity(window.getContext());
        // member center and AI recommend list keep the given color
        if (!(mainActivity instanceof MemberCenterActivity ||
                mainActivity instanceof AiRecommendListActivity)
                && (isDarkMode(mainActivity) || mainActivity instanceof NewsDetailActivity))
            color = R.color.black;
        // API 24 and up set the color at once; API 21 to 23 animate from the current color through
        // the window's statusBarColor property; below 21 no color is set.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(mainActivity, color));
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int start_color = window.getStatusBarColor();
            int end_color = ContextCompat.getColor(mainActivity, color);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ObjectAnimator.ofArgb(window, "statusBarColor", start_color, end_color).start();
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Replaces all system UI flags, clearing any earlier light-status flag, so setStatusIcon
        // starts from a known state.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusIcon(window, color);
    }

    private boolean isDarkMode(Activity activity) {
        int flags = activity.getResources().getConfiguration().uiMode;
        // The mask isolates the night bits of uiMode, so only an explicit night-yes counts as
        // dark.
        return (flags & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public void setStatusIcon(Window window, int color) {
        Activity mainActivity = getActivity(window.getContext());
        // Example: light mode with a white color id gives black icons; the same call in dark mode,
        // or with R.color.black, gives white icons.
        Boolean isDarkMode = isDarkMode(mainActivity);
        // black status icon
        if(!isDarkMode && color != R.color.black)
            setStatusIconBlack(window);
        // white status icon
        else
            setStatusIconWhite(window);
    }

    private void setStatusIconBlack(Window window) {
        // ORs the light-status flag onto the current flags, keeping LAYOUT_STABLE; the white path
        // writes 0, which drops that flag as well.
        setStatusIconColor(window, window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void setStatusIconWhite(Window window) {
        setStatusIconColor(window, 0);
    }

    private void setStatusIconColor(Window window, int color) {
        // Icon flags apply only from API 23; earlier versions keep their default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(color);
        }
    }
    /**
     * Follows base contexts through the ContextWrapper chain until an Activity turns up; null or a
     * non-wrapper context gives null.
     */
    private Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }
}
