/*
 * Hosts the programme content screen. onCreate reads two intent extras into a ProgrammeArgs and
 * hands it, with the activity, to ProgrammeContent, which becomes the Compose content. live_id
 * falls back to 0 when absent. detail_id becomes null when absent, so a missing detail is kept
 * apart from an explicit 0: an intent carrying only live_id=5 yields ProgrammeArgs(5, null).
 * Component manager handling matches the other screens: it is created on demand, notified after
 * the base onCreate, and notified after the base onDestroy.
 */
package com.renmetix.newsapp.programme.content;

import android.os.Bundle;

import unnamed.ActivityComponents;
import unnamed.BaseComponentActivity;
import unnamed.ComponentHolder;
import unnamed.ComposableBlock;
import unnamed.ComposeActivities;
import unnamed.ContextAvailableCallback;
import unnamed.ProgrammeArgs;
import unnamed.ProgrammeContent;
import unnamed.SystemBarHelper;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

public final class ProgrammeContentActivity extends BaseComponentActivity implements ComponentHolder {
    public volatile ActivityComponents componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ProgrammeContentActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, (byte) 12));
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
        // Because the field is volatile and is checked again under the lock, two threads calling
        // at once still share a single ActivityComponents.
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
        // Here edge-to-edge is requested before onCreateComponents, so it happens before the base
        // onCreate and before the component manager's creation callback.
        SystemBarHelper.enableEdgeToEdge(
                this,
                null,
        3
        );

        onCreateComponents(savedInstanceState);

        // region--解析傳進來Activity的Intent參數並轉換為 ProgrammeArgs 物件 [start]
        ProgrammeArgs programmeArgs = new ProgrammeArgs(
                getIntent().getIntExtra("live_id", 0),
                getIntent().hasExtra("detail_id") ?
                        Integer.valueOf(getIntent().getIntExtra("detail_id", 0)) : null
        );
        // endregion--解析傳進來Activity的Intent參數並轉換為 ProgrammeArgs 物件 [end]

        ProgrammeContent content = new ProgrammeContent(this, programmeArgs, (byte) 0);
        // The content is set only after the intent has been parsed, so ProgrammeContent receives
        // the final arguments.
        ComposeActivities.setContent(this, new ComposableBlock(-1423689886, true, content));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().onActivityDestroyed();
    }
}
