/*
 * Shows a topic's content list in Compose and starts loading it from a topic id passed in the
 * launching intent. onCreate enables edge-to-edge, runs the base creation with the component
 * manager and records whether the layout is compact. It then installs a back-press callback, sets
 * the content and launches a lifecycle-scoped collector before posting a load request to the view
 * model. showParseError turns an error into a user message, which it either toasts or stores in
 * observable state for the Compose content. The status bar color is reapplied on every start.
 */
package com.renmetix.newsapp.topic.content;

import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.compose.runtime.e;

import com.renmetix.newsapp.R;

import unnamed.ActivityComponentManager;
import unnamed.BackPressLambda;
import unnamed.BackPressedCallbacks;
import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.ComposableContent;
import unnamed.ComposeActivities;
import unnamed.CoroutineLaunchers;
import unnamed.EdgeToEdgeSupport;
import unnamed.InjectionListener;
import unnamed.KotlinClasses;
import unnamed.LayoutModes;
import unnamed.LifecycleScopes;
import unnamed.ObservableState;
import unnamed.SnapshotState;
import unnamed.StatusCodeException;
import unnamed.StatusMessages;
import unnamed.SystemBarColors;
import unnamed.TextChecks;
import unnamed.TopicCollectLambda;
import unnamed.TopicContentLambda;
import unnamed.TopicContentViewModel;
import unnamed.TopicRequest;
import unnamed.TopicViewModelLambda;
import unnamed.ViewModelFactories;
import unnamed.ViewModelLazyDelegate;
import unnamed.ViewModelProviderFactory;

public final class TopicContentListActivity extends BaseActivity implements ComponentHolder {
    public static final int $stable;
    public volatile ActivityComponentManager componentManager;
    public boolean isCompactMode;
    public boolean isPendingRefresh;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Observable holder that starts as null and receives the error text when showParseError is
     * called without toasting.
     */
    public final ObservableState statusMessage;
    public final ViewModelLazyDelegate viewModelDelegate;

    static {
        $stable = 0;
    }

    public TopicContentListActivity() {
        addOnContextAvailableListener(new InjectionListener(this, (byte) 15));
        this.statusMessage = e.h(null);
        TopicViewModelLambda factoryProducer = new TopicViewModelLambda(this, (byte) 0);
        // Holds the view-model lookup; onCreate reads it through getValue only when a topic id is
        // present.
        this.viewModelDelegate = new ViewModelLazyDelegate(KotlinClasses.of(TopicContentViewModel.class),
                new TopicViewModelLambda(this, (byte) 1), factoryProducer, new TopicViewModelLambda(this, (byte) 2));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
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
        super.onCreate(bundle);
        componentManager().onCreated();
    }

    public final void showParseError(final boolean shouldToast, final Throwable error) {
        // A StatusCodeException contributes its numeric code, and any other error contributes its
        // message. A null message becomes the text "null", which fails the numeric check and falls
        // back to the generic warning.
        final String raw = error instanceof StatusCodeException
                ? String.valueOf(((StatusCodeException) error).code)
                : String.valueOf(error.getMessage());

        final String message;
        // For example, code 404 becomes "404", passes the check and is mapped to a status message,
        // while a message such as "timeout" takes the else branch.
        if (TextChecks.isNumeric(raw)) {
            if (StatusMessages.instance == null) {
                StatusMessages.instance = new StatusMessages((byte) 8);
            }
            message = StatusMessages.getMessage(this, Integer.parseInt(raw));
        } else {
            message = this.getString(R.string.warn_parse_status);
        }

        if (!shouldToast) {
            ((SnapshotState) this.statusMessage).setValue(message);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, message, 0).show();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        EdgeToEdgeSupport.enableEdgeToEdge(this, null, 3);
        createAndAttach(savedInstanceState);
        // Computed on each creation, so it is re-evaluated when the activity is recreated.
        this.isCompactMode = LayoutModes.isCompactMode(this);
        BackPressedCallbacks.addCallback(this.getOnBackPressedDispatcher(), this, new BackPressLambda(this, (byte) 7));
        ComposeActivities.setContent(
                this,
                new ComposableContent(1949298777, true, new TopicContentLambda(this, (byte) 0))
        );
        CoroutineLaunchers.launch(LifecycleScopes.scopeOf(this), null, null, new TopicCollectLambda(this, null, (byte) 1), 3);

        final Bundle extras = this.getIntent().getExtras();
        // Null only when the intent has no extras at all; extras without "topic_id" yield 0, so a
        // request for id 0 is still posted.
        final Integer topicId = extras != null ? extras.getInt("topic_id", 0) : null;

        // 触发 ViewModel 加载数据
        if (topicId != null) {
            final TopicContentViewModel viewModel = (TopicContentViewModel) this.viewModelDelegate.getValue();
            final int id = topicId.intValue();
            // The counter is bumped before the request is built, so each request carries a new id,
            // and two loads of the same topic produce distinct TopicRequest values.
            final long requestId = viewModel.requestCounter += 1L;
            viewModel.requestFlow.updateState(null, new TopicRequest(id, requestId));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().onDestroyed();
    }

    @Override
    public final void onStart() {
        super.onStart();
        final int defaultColor = R.color.status_bar_bg;
        // The shared color helper is created on first use and reused by later starts.
        if (SystemBarColors.instance == null) {
            SystemBarColors.instance = new SystemBarColors((byte) 20);
        }
        final Window window = this.getWindow();
        SystemBarColors.setStatusBarColor(window, defaultColor);
    }
}
