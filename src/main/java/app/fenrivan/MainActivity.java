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

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityComponents;
import unnamed.ActivityEntryPoint;
import unnamed.ActivityLambda;
import unnamed.BarStyle;
import unnamed.BaseComponentActivity;
import unnamed.BitPacking;
import unnamed.ClassRef;
import unnamed.ComponentOwner;
import unnamed.ComposeContentLambda;
import unnamed.ComposeHostView;
import unnamed.ContentLayout;
import unnamed.ContextListeners;
import unnamed.CoroutineErrors;
import unnamed.DarkModeDetector;
import unnamed.EdgeToEdgeApi26;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeApplier;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeImpls;
import unnamed.EdgeToEdgeListenerView;
import unnamed.InjectOnContextListener;
import unnamed.InjectingViewModelFactory;
import unnamed.LazyViewModel;
import unnamed.LifecycleOwners;
import unnamed.MainContent;
import unnamed.MainViewModel;
import unnamed.NodeCodec;
import unnamed.NodeCodec31;
import unnamed.ReminderEvents;
import unnamed.RetainedComponents;
import unnamed.RetainedFactory;
import unnamed.RetainedViewModel;
import unnamed.SavedStateHolder;
import unnamed.SavedStateOwners;
import unnamed.UiHelpers;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactoryHelper;
import unnamed.ViewModelKey;
import unnamed.ViewModelKeySet;
import unnamed.ViewModelLambda;
import unnamed.ViewModelProviderImpl;
import unnamed.WorkDelayCalc;
import unnamed.lu;
import unnamed.o95;
import unnamed.r95;

public final class MainActivity extends BaseComponentActivity implements ComponentOwner {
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
    public final LazyViewModel viewModelFactoryBuilder;

    public MainActivity() {
        // The listener injects this activity once a context is ready, whether that happens
        // immediately or later.
        InjectOnContextListener contextListener = new InjectOnContextListener(this);
        ContextListeners helper = this.contextHelper;
        BaseComponentActivity availableContext = (BaseComponentActivity) helper.context;
        // Inject right away when the context is already available
        if (availableContext != null) {
            contextListener.onContextReady(availableContext);
        }
        ((CopyOnWriteArraySet) helper.listeners).add(contextListener);
        ViewModelLambda factoryProducer = new ViewModelLambda(this, (byte) 0);
        ClassRef viewModelClass = ViewModelFactoryHelper.kotlinClass(MainViewModel.class);
        ViewModelLambda storeProducer = new ViewModelLambda(this, (byte) 1);
        ViewModelLambda extrasProducer = new ViewModelLambda(this, (byte) 2);
        // The class, store, factory and extras producers are all ViewModelLambda instances bound
        // to this activity, told apart by their byte argument (0, 1, 2).
        LazyViewModel lazyViewModel = new LazyViewModel();
        lazyViewModel.viewModelClass = viewModelClass;
        lazyViewModel.storeProducer = storeProducer;
        lazyViewModel.factoryProducer = factoryProducer;
        lazyViewModel.extrasProducer = extrasProducer;
        viewModelFactoryBuilder = lazyViewModel;
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final o95 getViewModelFactory() {
        // The default factory is wrapped, not replaced: InjectingViewModelFactory receives the
        // injectable view-model keys and a component builder from the activity entry point.
        // Objects.requireNonNull throws if the default factory is null.
        o95 defaultFactory = (o95) viewModelFactory.getValue();
        ActivityComponentImpl entryPoint = (ActivityComponentImpl) (ActivityEntryPoint) UiHelpers.getComponent(this, ActivityEntryPoint.class);
        ViewModelKeySet context = entryPoint.viewModelKeys();
        ViewModelComponentBuilder hiltFactory = new ViewModelComponentBuilder(entryPoint.appComponent, entryPoint.retainedComponent, (byte) 20);
        return new InjectingViewModelFactory(context, Objects.requireNonNull(defaultFactory), hiltFactory);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Every back-key event is consumed, down and up alike, but onBack fires only on a
        // non-canceled up. One press therefore triggers exactly one back navigation, and a
        // canceled press triggers none.
        if (event.getKeyCode() == 4) { // 4 is KEYCODE_BACK
            if (event.getAction() == 1 && !event.isCanceled()) { // 1 is ACTION_UP
                getBackNavigation().getDispatcher().onBack();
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
        BaseComponentActivity owner = retained.activity;
        MainActivity activity = retained.mainActivity;
        RetainedFactory factory = new RetainedFactory(activity, (byte) 0);
        r95 store = owner.getStore();
        ViewModelKey extras = BitPacking.defaultExtras(owner);
        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
        ClassRef viewModelClass = ViewModelFactoryHelper.kotlinClass(RetainedViewModel.class);
        String className = viewModelClass.getQualifiedName();
        if (className != null) {
            // The key repeats the ViewModelProvider default-key format, prefix plus qualified
            // class name, so the same RetainedViewModel instance is returned after the activity is
            // recreated.
            SavedStateHolder holder = ((RetainedViewModel) provider.get(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className))).savedStateHolder;
            componentManager.savedStateHolder = holder;
            // Extras are filled only when empty; onDestroy clears them, so each new activity
            // instance installs its own default extras here.
            if (holder.extras == null) {
                ViewModelExtras topViewModelFactory = componentManager.activity.getDefaultExtras();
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
        // The SDK level picks both the start handler here and the edge-to-edge implementation
        // below.
        int sdk = Build.VERSION.SDK_INT;
        NodeCodec edgeToEdgeCompat;
        if (sdk >= 31) {
            edgeToEdgeCompat = new NodeCodec31(this);
        } else {
            edgeToEdgeCompat = new NodeCodec(this);
        }
        // The handler is installed before initViewModels calls super.onCreate, and its keep
        // condition is attached only afterwards.
        edgeToEdgeCompat.install();
        initViewModels(bundle);
        edgeToEdgeCompat.setKeepCondition(new ActivityLambda(this, (byte) 20));
        BarStyle lazyContext = new BarStyle(new DarkModeDetector((byte) 15));
        BarStyle lazyThis = new BarStyle(new DarkModeDetector((byte) 15));
        View decorView = getWindow().getDecorView();
        // The implementation chosen for the SDK is cached in a static field, so later activities
        // reuse it without checking the SDK level again. For example, on API 33 the checks fall
        // through to EdgeToEdgeApi30.
        EdgeToEdgeImpl platform = EdgeToEdgeImpls.current;
        if (platform == null) {
            if (sdk >= 35) {
                platform = new EdgeToEdgeApi35();
            } else if (sdk >= 30) {
                platform = new EdgeToEdgeApi30();
            } else if (sdk >= 29) {
                platform = new EdgeToEdgeApi29();
            } else if (sdk >= 28) {
                platform = new EdgeToEdgeApi28();
            } else if (sdk >= 26) {
                platform = new EdgeToEdgeApi26();
            } else {
                platform = new EdgeToEdgeBase();
            }
            EdgeToEdgeImpls.current = platform;
        }
        EdgeToEdgeApplier composeWrapper = new EdgeToEdgeApplier(platform, lazyContext, lazyThis, this, decorView);
        ViewGroup group = (ViewGroup) decorView;
        // Add the hidden listener view only once, identified by its tag
        int index = 0;
        // Scans the decor view's children; if any child is tagged with an EdgeToEdgeImpl, the loop
        // stops without adding anything. Otherwise a GONE, non-drawing listener view tagged with
        // the platform is appended, so repeated onCreate calls on the same decor view add no
        // second listener.
        while (true) {
            if (index >= group.getChildCount()) {
                Context context = group.getContext();
                View view = new EdgeToEdgeListenerView(composeWrapper, context);
                view.setTag(platform);
                view.setVisibility(8); // 8 is View.GONE
                view.setWillNotDraw(true);
                group.addView(view);
                break;
            }
            int next = index + 1;
            View childAt = group.getChildAt(index);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof EdgeToEdgeImpl) {
                break;
            }
            index = next;
        }
        // The applier runs first, and the platform styling is then applied to the window itself.
        composeWrapper.run();
        Window window = getWindow();
        platform.applyTo(window);
        boolean hasOnboarding = lu.s(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The reminder channel is published to ReminderEvents and then removed from the
            // intent. A later read of getIntent, for example after recreation, then does not
            // deliver the same channel again.
            String channelId = intent.getStringExtra("app.fenrivan.reminder.channel");
            if (channelId != null) {
                ReminderEvents.pendingChannel.l(null, channelId);
                intent.removeExtra("app.fenrivan.reminder.channel");
            }
        }
        MainContent mainContent = new MainContent(this, hasOnboarding);
        // The content lambda wraps MainContent, which receives the value returned by lu.s.
        ComposeContentLambda content3 = new ComposeContentLambda(160833526, true, mainContent);
        ViewGroup.LayoutParams layoutParams = ContentLayout.DEFAULT_PARAMS;
        View existingView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView hostView;
        // An existing ComposeHostView in the content frame is reused and only given new content,
        // which avoids stacking a second host view.
        if (existingView instanceof ComposeHostView) {
            hostView = (ComposeHostView) existingView;
        } else {
            hostView = null;
        }
        if (hostView != null) {
            hostView.setParentCompositionContext(null);
            hostView.setContent(content3);
        } else {
            hostView = new ComposeHostView(this);
            hostView.setParentCompositionContext(null);
            hostView.setContent(content3);
            View content4 = getWindow().getDecorView();
            // A new host needs lifecycle, view-model-store and saved-state owners on the decor
            // view tree. Each tag is set only when none is found, so owners already present are
            // left in place.
            if (LifecycleOwners.find(content4) == null) {
                content4.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (WorkDelayCalc.find(content4) == null) {
                content4.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwners.find(content4) == null) {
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
            ReminderEvents.pendingChannel.l(null, channelId);
            intent.removeExtra("app.fenrivan.reminder.channel");
        }
    }
}
