/*
 * Receives a Glance app widget action and unpacks the target intent from the extras. It dispatches
 * that intent as a broadcast, a service start or an activity launch according to the action type,
 * then finishes without showing anything. Saved fragment state is stripped both when saving and
 * when restoring, and any failure during dispatch is logged rather than propagated.
 */
package com.renmetix.newsapp.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import unnamed.IntentLaunchHelper;

public final class SafeTrampolineActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Removed before super.onCreate so the platform restores no fragment state into this
            // activity.
            savedInstanceState.remove("android:fragments");
        }

        super.onCreate(savedInstanceState);

        try {
            // API 33 and later use the typed getParcelableExtra overload; older releases use the
            // untyped one.
            Intent intent = Build.VERSION.SDK_INT >= 33
                    ? getIntent() != null
                            ? (Intent) getIntent().getParcelableExtra("androidx.glance.appwidget.action.EXTRA_ACTION_INTENT", Intent.class)
                            : null
                    : getIntent() != null
                            ? (Intent) getIntent().getParcelableExtra("androidx.glance.appwidget.action.EXTRA_ACTION_INTENT")
                            : null;

            if (intent == null) {
                Log.w("SafeTrampolineActivity", "Trampoline invoked without target intent, finishing safely");
            } else {
                // Forwards the checked state of a compound-button widget control to the target
                // only when the caller supplied it.
                if (getIntent().hasExtra("android.widget.extra.CHECKED")) {
                    intent.putExtra(
                            "android.widget.extra.CHECKED",
                            getIntent().getBooleanExtra("android.widget.extra.CHECKED", false)
                    );
                }

                String actionType = getIntent()
                        .getStringExtra("androidx.glance.appwidget.action.EXTRA_ACTION_TYPE");
                Bundle activityOptions = getIntent()
                        .getBundleExtra("androidx.glance.appwidget.action.EXTRA_ACTIVITY_OPTIONS");

                if ("BROADCAST".equals(actionType) || "CALLBACK".equals(actionType)) {
                    sendBroadcast(intent);
                } else if ("FOREGROUND_SERVICE".equals(actionType)) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                } else if ("SERVICE".equals(actionType)) {
                    startService(intent);
                } else if (!IntentLaunchHelper.tryLaunch(this, intent)) {
                    startActivity(intent, activityOptions);
                }
            }
        } catch (Throwable throwable) {
            try {
                String message = "Failed to launch trampoline action: " + throwable.getMessage();
                Log.w("SafeTrampolineActivity", message, throwable);
            } catch (Throwable logFailure) {
                finish();
                throw logFailure;
            }
        }

        // Reached on success, on a missing target and after a logged failure, so the activity
        // never stays open.
        finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.remove("android:fragments");
    }
}
