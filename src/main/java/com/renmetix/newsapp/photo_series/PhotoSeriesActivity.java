/*
 * Hosts the photo series screen. onCreate first runs the base onCreate and the component manager's
 * creation callback, then enables edge-to-edge drawing, and finally sets a ComposableBlock
 * wrapping PhotoSeriesContent as the window content. The component manager is created once on
 * demand and shared by generatedComponent, onCreateComponents and onDestroy, which notifies it
 * only after the base teardown. The default ViewModel factory is the base factory wrapped by
 * ViewModelFactories.
 */
package com.renmetix.newsapp.photo_series;

import android.os.Bundle;

import com.renmetix.newsapp.R;

import unnamed.ActivityComponents;
import unnamed.BaseComponentActivity;
import unnamed.ComponentHolder;
import unnamed.ComposableBlock;
import unnamed.ComposeActivities;
import unnamed.ContextAvailableCallback;
import unnamed.PhotoSeriesContent;
import unnamed.StatusBarColors;
import unnamed.SystemBarHelper;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

public final class PhotoSeriesActivity extends BaseComponentActivity implements ComponentHolder {
    public volatile ActivityComponents componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public PhotoSeriesActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, (byte) 11));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().component();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    // 延遲建立元件管理器（雙重檢查鎖定）
    public final ActivityComponents componentManager() {
        // The field is volatile, so a fully built manager is visible to every thread. The second
        // null check inside the lock stops a thread that waited on the lock from creating a second
        // ActivityComponents.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponents(this);
                }
            }
        }
        return componentManager;
    }

    public final void onCreateComponents(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().onActivityCreated();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onCreateComponents(savedInstanceState);

        SystemBarHelper.enableEdgeToEdge(
            this,
            null,
            3
        );

        PhotoSeriesContent content = new PhotoSeriesContent(this, (byte) 0);
        ComposeActivities.setContent(
            this,
            new ComposableBlock(219509395, true, content)
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().onActivityDestroyed();
    }

    @Override
    public final void onStart() {
        super.onStart();

        // This runs on every onStart, so the status bar background colour is stored again each
        // time the screen becomes visible. The shared StatusBarColors instance is created first if
        // none exists yet.
        if (StatusBarColors.instance == null) StatusBarColors.instance = new StatusBarColors((byte) 20);
        StatusBarColors.storeStatusBarBackgroundColor(getWindow(), R.color.status_bar_bg);
    }
}
