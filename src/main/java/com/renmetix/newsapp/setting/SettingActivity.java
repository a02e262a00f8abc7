/*
 * Hosts a settings screen as a Compose activity whose dependency component is built lazily and
 * tied to its lifecycle. The constructor registers an injection listener. onCreate runs the base
 * creation, notifies the component manager, enables edge-to-edge drawing and sets the Compose
 * content. onDestroy notifies the manager after the base teardown, and each start recolors the
 * status bar.
 */
package com.renmetix.newsapp.setting;

import android.os.Bundle;

import com.renmetix.newsapp.R;

import unnamed.ActivityComponentManager;
import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.ComposableContent;
import unnamed.ComposeActivities;
import unnamed.EdgeToEdgeSupport;
import unnamed.InjectionListener;
import unnamed.SettingContentLambda;
import unnamed.SystemBarColors;
import unnamed.ViewModelFactories;
import unnamed.ViewModelProviderFactory;

public final class SettingActivity extends BaseActivity implements ComponentHolder {
    public static final int $stable;
    /**
     * Volatile so that a thread reading a non-null value outside the lock also sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        $stable = 0;
    }

    public SettingActivity() {
        // Registered in the constructor so the injection hook is in place before onCreate makes a
        // context available.
        addOnContextAvailableListener(new InjectionListener(this, (byte) 14));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models requested by this activity go through the
        // activity-level factory helper.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void createAndAttach(Bundle bundle) {
        // The base creation must run before the manager is told the activity exists.
        super.onCreate(bundle);
        componentManager().onCreated();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        createAndAttach(savedInstanceState);
        EdgeToEdgeSupport.enableEdgeToEdge(this, null, 3);
        ComposeActivities.setContent(this, new ComposableContent(579668483, true, new SettingContentLambda(this, (byte) 0)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().onDestroyed();
    }

    @Override
    public final void onStart() {
        super.onStart();
        int colorId = R.color.member_tool_bar_bg;
        // The shared color helper is created on first use and reused by later starts.
        if (SystemBarColors.instance == null) {
            SystemBarColors.instance = new SystemBarColors((byte) 20);
        }
        SystemBarColors.setStatusBarColor(getWindow(), colorId);
    }
}
