/*
 * Activity that prepares its injection component and shows the BrokeContent Compose screen edge to
 * edge. The constructor registers an injection listener that runs once a context is available.
 * onCreate runs base creation and marks the component holder created before enabling edge-to-edge
 * and setting content. onDestroy marks the holder destroyed after the base teardown. The holder is
 * created once, lazily, through getComponentManager, which generatedComponent and both lifecycle
 * callbacks share.
 */
package com.renmetix.newsapp.broke;

import android.os.Bundle;

import unnamed.ActivityComponentHolder;
import unnamed.BaseActivity;
import unnamed.BrokeContent;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeContent;
import unnamed.EdgeToEdge;
import unnamed.GeneratedComponentManager;
import unnamed.InjectionContextListener;
import unnamed.ViewModelFactories;
import unnamed.ViewModelProviderFactory;

public final class BrokeActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a holder fully built
     * by another thread.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BrokeActivity() {
        addOnContextAvailableListener(new InjectionContextListener(this, (byte) 3));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    // 双重检查锁，懒加载组件管理器
    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().onCreated();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectOnCreate(savedInstanceState);
        EdgeToEdge.enable(this, null, 3);

        ComposeContent.setContent(this, new ComposableLambdaImpl(1267831244, true, new BrokeContent(this, (byte) 0)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onDestroyed();
    }
}
