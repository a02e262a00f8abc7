/*
 * Activity that reads a string-to-string map from its launch intent and hands it to the
 * BrokeInfoContent Compose screen, with a BrokeInfoViewModel set up through a ViewModelLazy.
 * onCreate first runs base creation and marks the component holder created, then reads the "data"
 * extra as a HashMap. It keeps only entries whose key and value are both strings and uses an empty
 * map when nothing usable is found. The component holder is created once, lazily, by
 * getComponentManager, which generatedComponent, onCreate and onDestroy all share. onDestroy marks
 * the holder destroyed after the base teardown.
 */
package com.renmetix.newsapp.broke;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityComponentHolder;
import unnamed.BaseActivity;
import unnamed.BrokeInfoContent;
import unnamed.BrokeInfoViewModel;
import unnamed.BundleUtils;
import unnamed.ComposableLambdaImpl;
import unnamed.ComposeContent;
import unnamed.EdgeToEdge;
import unnamed.EmptyMap;
import unnamed.GeneratedComponentManager;
import unnamed.InjectionContextListener;
import unnamed.KotlinClasses;
import unnamed.MapUtils;
import unnamed.Pair;
import unnamed.ViewModelFactories;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;
import unnamed.ViewModelProviderFactory;

public final class BrokeInfoActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a holder fully built
     * by another thread.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Built in the constructor from BrokeInfoViewModel's class and three producers tied to this
     * activity.
     */
    public final ViewModelLazy viewModel;

    public BrokeInfoActivity() {
        addOnContextAvailableListener(new InjectionContextListener(this, (byte) 4));
        ViewModelProducer factoryProducer = new ViewModelProducer(this, (byte) 0);
        viewModel = new ViewModelLazy(KotlinClasses.getOrCreateKotlinClass(BrokeInfoViewModel.class),
                new ViewModelProducer(this, (byte) 1), factoryProducer, new ViewModelProducer(this, (byte) 2));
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
        // Stays null when there are no extras, no map or no entry set; it is swapped for an empty
        // map below, so the screen never receives null.
        Map payload = null;
        EdgeToEdge.enable(this, null, 3);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            HashMap<?, ?> rawPayload = (HashMap<?, ?>) BundleUtils.getSerializable(extras, "data", HashMap.class);
            if (rawPayload != null) {
                Set<?> entrySet = rawPayload.entrySet();
                if (entrySet != null) {
                    // 只保留 key 和 value 都是 String 的条目
                    List<Pair> entries = new ArrayList<>();
                    for (Object e : entrySet) {
                        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e;
                        entry.getClass();
                        Object k = entry.getKey();
                        Object v = entry.getValue();
                        Pair newEntry = null;
                        // Entries of any other type are dropped silently: from {"title": "x",
                        // "count": 3}, only title survives because 3 is not a String.
                        if (k instanceof String && v instanceof String) {
                            newEntry = new Pair(k, v);
                        }
                        if (newEntry != null) {
                            entries.add(newEntry);
                        }
                    }
                    Map result = MapUtils.toMap(entries);
                    payload = result;
                }
            }
        }

        Map notificationPayload;
        // EmptyMap stands in for a missing payload so the content always gets a non-null map.
        if (payload == null) {
            notificationPayload = EmptyMap.INSTANCE;
        } else {
            notificationPayload = payload;
        }

        BrokeInfoContent content = new BrokeInfoContent(this, notificationPayload, (byte) 0);
        ComposeContent.setContent(this, new ComposableLambdaImpl(-1097520116, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getComponentManager().onDestroyed();
    }
}
