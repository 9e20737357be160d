/*
 * Builds the app-wide dependency graph, the image loader and the startup work for the process. The
 * component in componentHolder is the single source for everything injected here. initDependencies
 * reads worker providers and four singletons out of that component and stores them in public
 * fields. onCreate then uses syncScheduler and launches a startup coroutine. createImageLoader is
 * called separately, through ImageLoaderProvider, whenever a loader is needed. onCreate must run
 * initDependencies first, because syncScheduler stays null until injection has happened.
 */
package app.fenrivan;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

import unnamed.AppComponentImpl;
import unnamed.AppInjector;
import unnamed.CallFactorySupplier;
import unnamed.ClassRef;
import unnamed.CollectorKt;
import unnamed.CompactMap;
import unnamed.ComponentFactoryLambda;
import unnamed.ComponentHolder;
import unnamed.ComponentOwner;
import unnamed.CoroutineScopeContext;
import unnamed.DataSourceFactory;
import unnamed.DecoderEntry;
import unnamed.EntryChecks;
import unnamed.ExtrasBuilder;
import unnamed.ExtrasKey;
import unnamed.FadeTransitionFactory;
import unnamed.FetcherEntry;
import unnamed.ImageComponents;
import unnamed.ImageDecoderFactory;
import unnamed.ImageExtras;
import unnamed.ImageLoaderBuilder;
import unnamed.ImageLoaderImpl;
import unnamed.ImageLoaderLambda;
import unnamed.ImageLoaderProvider;
import unnamed.ImageUri;
import unnamed.InjectedWorkerFactory;
import unnamed.InstanceProvider;
import unnamed.LazyValue;
import unnamed.MemoryCacheLambda;
import unnamed.NetworkFetcherFactory;
import unnamed.ProcessScope;
import unnamed.SettingsStore;
import unnamed.SourceRepository;
import unnamed.StartupCoroutine;
import unnamed.SyncScheduler;
import unnamed.TransitionExtras;
import unnamed.UiHelpers;
import unnamed.ViewModelFactoryHelper;
import unnamed.br0;
import unnamed.uv0;

/**
 * Application entry point. Stellt die Hilt-Komponente bereit, baut den Bild-Loader
 * und plant beim Start die Synchronisierung.
 */
public final class LumenApp extends Application implements ImageLoaderProvider, ComponentOwner {
    /**
     * Both getComponent and initDependencies obtain the component only through
     * componentHolder.get(), so every consumer in the process shares this one holder.
     */
    public final ComponentHolder componentHolder = new ComponentHolder(new ComponentFactoryLambda(this, (byte) 29));

    @Override
    public final Object getComponent() {
        return componentHolder.get();
    }

    /** Baut den app-weiten Bild-Loader mit Netzwerk-Fetcher, Decoder und Caches. */
    @Override
    public final ImageLoaderImpl createImageLoader(Context context) {
        // Fills five component lists, attaches lazy caches and one extras entry to the builder,
        // then builds. Only the fourth list (a fetcher) and the fifth (a decoder) receive entries,
        // and the other three are passed on empty.
        ImageLoaderBuilder builder = new ImageLoaderBuilder(context);
        ArrayList injectorList = new ArrayList<>();
        ArrayList composeInjectorList = new ArrayList<>();
        ArrayList navEntryInjectorList = new ArrayList<>();
        ArrayList vmInjectorList = new ArrayList<>();
        ArrayList workerInjectorList = new ArrayList<>();
        // The lambda is bound to this application and becomes the call-factory supplier for the
        // network fetcher below.
        ImageLoaderLambda callFactory = new ImageLoaderLambda(this, (byte) 0);
        NetworkFetcherFactory fetcherFactory = new NetworkFetcherFactory(new CallFactorySupplier(callFactory, (byte) 13));
        ClassRef uriClass = ViewModelFactoryHelper.kotlinClass(ImageUri.class);
        // Keying the fetcher entry by the ImageUri class means the loader routes requests whose
        // data is an ImageUri to this network fetcher.
        vmInjectorList.add(new FetcherEntry(fetcherFactory, uriClass, (byte) 21));
        ImageDecoderFactory decoderFactory = new ImageDecoderFactory();
        workerInjectorList.add(new DecoderEntry(decoderFactory, (byte) 0));
        // The lists are copied into unmodifiable lists, so anything added to the local ArrayLists
        // after this line does not reach the loader.
        builder.components = new ImageComponents(
                UiHelpers.unmodifiableListCopy(injectorList),
                UiHelpers.unmodifiableListCopy(composeInjectorList),
                UiHelpers.unmodifiableListCopy(navEntryInjectorList),
                UiHelpers.unmodifiableListCopy(vmInjectorList),
                UiHelpers.unmodifiableListCopy(workerInjectorList)
        );
        MemoryCacheLambda memoryCache = new MemoryCacheLambda(context, (byte) 0);
        // Both caches are handed over as LazyValue wrappers around lambdas rather than as built
        // caches, so the builder receives the recipe for each cache, not the cache itself.
        builder.memoryCacheLazy = new LazyValue(memoryCache);
        ImageLoaderLambda diskCache = new ImageLoaderLambda(this, (byte) 1);
        builder.diskCacheLazy = new LazyValue(diskCache);
        ExtrasKey imageKey = ImageExtras.KEY;
        ExtrasKey transitionKey = TransitionExtras.KEY;
        FadeTransitionFactory lruCache = new FadeTransitionFactory(200);
        ExtrasBuilder extras = (ExtrasBuilder) builder.extras;
        ExtrasKey extrasKey = TransitionExtras.KEY;
        // The fade factory is stored under TransitionExtras.KEY in the builder's extras map, and
        // put replaces any earlier value for that key.
        extras.entries.put(extrasKey, lruCache);
        return builder.build();
    }

    /** Einmalige Field-Injection der Application aus der Hilt-Komponente. */
    public final void initDependencies() {
        // The flag makes the provider lookups run at most once, even if this method is called
        // again.
        if (!initialized) {
            initialized = true;
            // The array alternates key and value: [name, provider, name, provider], giving two
            // worker entries.
            Object[] workerEntries = new Object[4];
            workerEntries[0] = "app.fenrivan.core.data.sync.RefreshAllWorker";
            AppComponentImpl component = (AppComponentImpl) (AppInjector) componentHolder.get();
            InstanceProvider refreshAllWorker = (InstanceProvider) (workerEntries[1] = component.refreshAllWorkerProvider);
            workerEntries[2] = "app.fenrivan.core.data.sync.SyncWorker";
            InstanceProvider syncWorker = (InstanceProvider) (workerEntries[3] = component.syncWorkerProvider);
            EntryChecks.checkEntry("app.fenrivan.core.data.sync.RefreshAllWorker", refreshAllWorker);
            EntryChecks.checkEntry("app.fenrivan.core.data.sync.SyncWorker", syncWorker);
            // The first argument 2 is the entry count, so CompactMap reads the four slots as two
            // key/value pairs.
            CompactMap workers = CompactMap.create(2, workerEntries, null);
            workerConfig = new InjectedWorkerFactory(workers);
            // Each remaining field is resolved once from its provider here, and onCreate depends
            // on syncScheduler being non-null after this point.
            appTaskExecutor = (DataSourceFactory) component.dataSourceFactoryProvider.get();
            syncScheduler = (SyncScheduler) component.syncSchedulerProvider.get();
            settingsStore = (SourceRepository) component.sourceRepositoryProvider.get();
            preferencesRepository = (SettingsStore) component.settingsStoreProvider.get();
        }
        // super.onCreate runs after the guarded block, so it also runs on a repeated call when
        // injection is skipped.
        super.onCreate();
    }

    @Override
    public final void onCreate() {
        // Injection has to happen first, or syncScheduler would still be null in the check below.
        initDependencies();
        SyncScheduler scheduler = this.syncScheduler;
        if (scheduler == null) {
            // throwUninitialized is expected to throw; the following throw null ends the path for
            // the compiler and would raise a NullPointerException if it were ever reached.
            UiHelpers.throwUninitialized("syncScheduler");
            throw null;
        }
        scheduler.schedule();
        br0 dispatcher = uv0.a;
        CoroutineScopeContext context = CoroutineScopeContext.INSTANCE;
        // Startaufgabe im prozessweiten Scope starten
        StartupCoroutine launchBlock = new StartupCoroutine((byte) 8, null, this);
        // The startup block runs in the process-wide scope rather than a lifecycle scope, so it is
        // not tied to any activity.
        CollectorKt.launchDefault(ProcessScope.INSTANCE, context, null, launchBlock, 2);
    }

    public InjectedWorkerFactory workerConfig;
    public boolean initialized = false;
    public DataSourceFactory appTaskExecutor;
    public SyncScheduler syncScheduler;
    public SourceRepository settingsStore;
    public SettingsStore preferencesRepository;
}
