/*
 * Hosts the single Compose UI of the app and connects it to dependency injection. Injection is
 * triggered by a context listener registered in the constructor. Component lookups go through a
 * lazily created, double-checked ActivityComponents. onCreate installs a start handler, restores
 * retained view-model extras through initViewModels, and applies edge-to-edge window styling. It
 * then forwards any reminder channel from the launch intent and sets the Compose content.
 * onDestroy and onNewIntent keep the retained extras and the reminder extra consistent across
 * recreation and re-delivery.
 */
package app.fenrivan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.util.Util;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import java.util.Map;
import java.util.Objects;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityComponents;
import unnamed.ActivityEntryPoint;
import unnamed.ActivityLambda;
import unnamed.ContentLayout;
import unnamed.CoroutineErrors;
import unnamed.InjectOnContextListener;
import unnamed.MainContent;
import unnamed.MainViewModel;
import unnamed.ReminderEvents;
import unnamed.RetainedComponents;
import unnamed.RetainedFactory;
import unnamed.RetainedViewModel;
import unnamed.SavedStateHolder;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelFactoryHelper;
import unnamed.ViewModelLambda;

public final class MainActivity extends ComponentActivity implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    /**
     * volatile makes the instance built inside the synchronized block visible to threads that read
     * it without taking componentLock.
     */
    public volatile ActivityComponents componentManager;
    public boolean injected = false;
    /**
     * Holds the producers for MainViewModel, wired up in the constructor.
     */
    public final ViewModelLazy viewModelFactoryBuilder;

    public MainActivity() {
        // The listener injects this activity once a context is ready, whether that happens
        // immediately or later.
        InjectOnContextListener contextListener = new InjectOnContextListener(this);
        // Inject right away when the context is already available
        addOnContextAvailableListener(contextListener);
        ViewModelLambda factoryProducer = new ViewModelLambda(this, (byte) 0);
        KClass viewModelClass = ViewModelFactoryHelper.kotlinClass(MainViewModel.class);
        ViewModelLambda storeProducer = new ViewModelLambda(this, (byte) 1);
        ViewModelLambda extrasProducer = new ViewModelLambda(this, (byte) 2);
        // The class, store, factory and extras producers are all ViewModelLambda instances bound
        // to this activity, told apart by their byte argument (0, 1, 2).
        ViewModelLazy lazyViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        viewModelFactoryBuilder = lazyViewModel;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped, not replaced: HiltViewModelFactory receives the
        // injectable view-model keys and a component builder from the activity entry point.
        // Objects.requireNonNull throws if the default factory is null.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponentImpl entryPoint = (ActivityComponentImpl) EntryPoints.get(this, ActivityEntryPoint.class);
        Map context = entryPoint.viewModelKeys();
        ViewModelComponentBuilder hiltFactory = new ViewModelComponentBuilder(entryPoint.appComponent, entryPoint.retainedComponent, (byte) 20);
        return new HiltViewModelFactory(context, Objects.requireNonNull(defaultFactory), hiltFactory);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Every back-key event is consumed, down and up alike, but the dispatcher's
        // onBackPressed runs only on a non-canceled up. One press therefore triggers exactly one back navigation, and a
        // canceled press triggers none.
        if (event.getKeyCode() == 4) { // 4 is KEYCODE_BACK
            if (event.getAction() == 1 && !event.isCanceled()) { // 1 is ACTION_UP
                getOnBackPressedDispatcher().onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public final ActivityComponents getComponentManager() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponents(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initViewModels(Bundle bundle) {
        // The superclass onCreate must run before the retained view model is read, because the
        // view-model store belongs to the started activity.
        super.onCreate(bundle);
        ActivityComponents componentManager = getComponentManager();
        RetainedComponents retained = componentManager.retained;
        ComponentActivity owner = retained.activity;
        ComponentActivity activity = retained.mainActivity;
        RetainedFactory factory = new RetainedFactory(activity, (byte) 0);
        ViewModelStore store = owner.getViewModelStore();
        CreationExtras extras = owner.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass viewModelClass = ViewModelFactoryHelper.kotlinClass(RetainedViewModel.class);
        String className = viewModelClass.getQualifiedName();
        if (className != null) {
            // The key repeats the ViewModelProvider default-key format, prefix plus qualified
            // class name, so the same RetainedViewModel instance is returned after the activity is
            // recreated.
            SavedStateHolder holder = ((RetainedViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), viewModelClass)).savedStateHolder;
            componentManager.savedStateHolder = holder;
            // Extras are filled only when empty; onDestroy clears them, so each new activity
            // instance installs its own default extras here.
            if (holder.extras == null) {
                CreationExtras topViewModelFactory = componentManager.activity.getDefaultViewModelCreationExtras();
                if (holder.componentActivity) {
                    holder.extras = topViewModelFactory;
                    return;
                }
                // A holder that is not marked componentActivity ends in an IllegalStateException
                // instead of receiving extras.
                CoroutineErrors.illegalState("setExtras should only be called for an Activity that extends ComponentActivity");
            }
            return;
        }
        // Reached only when the class has no qualified name, as with local or anonymous classes.
        CoroutineErrors.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The SDK level picks both the splash implementation here and the edge-to-edge
        // implementation below, inside the library. The splash is installed before
        // initViewModels calls super.onCreate, and its keep condition is attached only afterwards.
        SplashScreen edgeToEdgeCompat = SplashScreen.installSplashScreen(this);
        initViewModels(bundle);
        edgeToEdgeCompat.setKeepOnScreenCondition(new ActivityLambda(this, (byte) 20));
        SystemBarStyle lazyContext = SystemBarStyle.auto(0, 0);
        SystemBarStyle lazyThis = SystemBarStyle.auto(0, 0);
        // The implementation chosen for the SDK is cached in a static field, so later activities
        // reuse it without checking the SDK level again; it styles both bars and the window.
        EdgeToEdge.enable(this, lazyContext, lazyThis);
        boolean hasOnboarding = Util.isTv(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The reminder channel is published to ReminderEvents and then removed from the
            // intent. A later read of getIntent, for example after recreation, then does not
            // deliver the same channel again.
            String channelId = intent.getStringExtra("app.fenrivan.reminder.channel");
            if (channelId != null) {
                ReminderEvents.pendingChannel.setValue(channelId);
                intent.removeExtra("app.fenrivan.reminder.channel");
            }
        }
        MainContent mainContent = new MainContent(this, hasOnboarding);
        // The content lambda wraps MainContent, which receives the value returned by Util.isTv.
        Function2 content3 = new ComposableLambdaImpl(160833526, true, mainContent);
        ViewGroup.LayoutParams layoutParams = ContentLayout.DEFAULT_PARAMS;
        View existingView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView hostView;
        // An existing ComposeView in the content frame is reused and only given new content,
        // which avoids stacking a second host view.
        if (existingView instanceof ComposeView) {
            hostView = (ComposeView) existingView;
        } else {
            hostView = null;
        }
        if (hostView != null) {
            hostView.setParentCompositionContext(null);
            hostView.setContent(content3);
        } else {
            hostView = new ComposeView(this);
            hostView.setParentCompositionContext(null);
            hostView.setContent(content3);
            View content4 = getWindow().getDecorView();
            // A new host needs lifecycle, view-model-store and saved-state owners on the decor
            // view tree. Each tag is set only when none is found, so owners already present are
            // left in place.
            if (ViewTreeLifecycleOwner.get(content4) == null) {
                content4.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(content4) == null) {
                content4.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(content4) == null) {
                content4.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(hostView, ContentLayout.DEFAULT_PARAMS);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder saved = getComponentManager().savedStateHolder;
        if (saved != null) {
            // Clearing the extras stops the retained holder from keeping this destroyed activity's
            // extras, and it lets initViewModels install fresh ones in the next instance.
            saved.extras = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same handling as in onCreate, for intents delivered to an already running instance.
        String channelId = intent.getStringExtra("app.fenrivan.reminder.channel");
        if (channelId != null) {
            ReminderEvents.pendingChannel.setValue(channelId);
            intent.removeExtra("app.fenrivan.reminder.channel");
        }
    }
}
