/*
 * Builds the app-wide dependency graph, the image loader and the startup work for the process. The
 * component in componentHolder is the single source for everything injected here. initDependencies
 * reads worker providers and four singletons out of that component and stores them in public
 * fields. onCreate then uses syncScheduler and launches a startup coroutine. newImageLoader is
 * called separately, through SingletonImageLoader.Factory, whenever a loader is needed. onCreate
 * must run initDependencies first, because syncScheduler stays null until injection has happened.
 * WorkManager takes its configuration, with the injected worker factory, from this application
 * when it is first used.
 */
package app.fenrivan;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

import java.util.Map;

import javax.inject.Provider;

import coil3.ComponentRegistry;
import coil3.Extras;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.Uri;
import coil3.decode.StaticImageDecoder;
import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import coil3.request.ImageRequests_androidKt;
import coil3.transition.CrossfadeTransition;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import okhttp3.OkHttpClient;
import unnamed.AppComponentImpl;
import unnamed.AppInjector;
import unnamed.CollectorKt;
import unnamed.CompactMap;
import unnamed.ComponentFactoryLambda;
import unnamed.ImageLoaderLambda;
import unnamed.InjectedWorkerFactory;
import unnamed.MemoryCacheLambda;
import unnamed.SettingsStore;
import unnamed.SourceRepository;
import unnamed.StartupCoroutine;
import unnamed.SyncScheduler;
import unnamed.UiHelpers;
import unnamed.ViewModelFactoryHelper;

/**
 * Application entry point. Stellt die Hilt-Komponente bereit, baut den Bild-Loader
 * und plant beim Start die Synchronisierung.
 */
public final class LumenApp extends Application implements SingletonImageLoader.Factory, GeneratedComponentManager, Configuration.Provider {
    /**
     * Both generatedComponent and initDependencies obtain the component only through
     * componentHolder.generatedComponent(), so every consumer in the process shares this one holder.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentFactoryLambda(this, (byte) 29));

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    /** Baut den app-weiten Bild-Loader mit Netzwerk-Fetcher, Decoder und Caches. */
    @Override
    public final ImageLoader newImageLoader(Context context) {
        // Fills the component registry, attaches lazy caches and one extras entry to the builder,
        // then builds. Only a fetcher and a decoder are registered.
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        ComponentRegistry.Builder components = new ComponentRegistry.Builder();
        // The lambda is bound to this application and becomes the call-factory supplier for the
        // network fetcher below.
        ImageLoaderLambda callFactory = new ImageLoaderLambda(this, (byte) 0);
        NetworkFetcher.Factory fetcherFactory = OkHttpNetworkFetcher.factory(callFactory);
        KClass uriClass = ViewModelFactoryHelper.kotlinClass(Uri.class);
        // Keying the fetcher entry by the Uri class means the loader routes requests whose
        // data is a Uri to this network fetcher.
        components.add(fetcherFactory, uriClass);
        StaticImageDecoder.Factory decoderFactory = new StaticImageDecoder.Factory();
        components.add(decoderFactory);
        // The registry copies the entries into unmodifiable lists, so anything added to the
        // registry builder after this line does not reach the loader.
        builder.components(components.build());
        MemoryCacheLambda memoryCache = new MemoryCacheLambda(context, (byte) 0);
        // Both caches are handed over as lambdas rather than as built caches, so the builder
        // receives the recipe for each cache, not the cache itself.
        builder.memoryCache(memoryCache);
        ImageLoaderLambda diskCache = new ImageLoaderLambda(this, (byte) 1);
        builder.diskCache(diskCache);
        CrossfadeTransition.Factory lruCache = new CrossfadeTransition.Factory(200);
        Extras.Builder extras = builder.getExtras();
        Extras.Key extrasKey = ImageRequests_androidKt.getTransitionFactory(Extras.Key.Companion);
        // The crossfade factory is stored under the transition-factory key in the builder's
        // extras, and set replaces any earlier value for that key.
        extras.set(extrasKey, lruCache);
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
            AppComponentImpl component = (AppComponentImpl) (AppInjector) componentHolder.generatedComponent();
            Provider refreshAllWorker = (Provider) (workerEntries[1] = component.refreshAllWorkerProvider);
            workerEntries[2] = "app.fenrivan.core.data.sync.SyncWorker";
            Provider syncWorker = (Provider) (workerEntries[3] = component.syncWorkerProvider);
            Preconditions.checkNotNull(refreshAllWorker, "app.fenrivan.core.data.sync.RefreshAllWorker");
            Preconditions.checkNotNull(syncWorker, "app.fenrivan.core.data.sync.SyncWorker");
            // The first argument 2 is the entry count, so CompactMap reads the four slots as two
            // key/value pairs.
            Map workers = CompactMap.create(2, workerEntries, null);
            workerConfig = new InjectedWorkerFactory(workers);
            // Each remaining field is resolved once from its provider here, and onCreate depends
            // on syncScheduler being non-null after this point.
            httpClient = (OkHttpClient) component.dataSourceFactoryProvider.get();
            syncScheduler = (SyncScheduler) component.syncSchedulerProvider.get();
            sourceRepository = (SourceRepository) component.sourceRepositoryProvider.get();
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
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        CoroutineContext context = Dispatchers.getIO();
        // Startaufgabe im prozessweiten Scope starten
        StartupCoroutine launchBlock = new StartupCoroutine((byte) 8, null, this);
        // The startup block runs in the process-wide scope rather than a lifecycle scope, so it is
        // not tied to any activity.
        CollectorKt.launchDefault(GlobalScope.INSTANCE, context, null, launchBlock, 2);
    }

    /** WorkManager creates the workers through the injected worker factory. */
    @Override
    public final Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerConfig).build();
    }

    public InjectedWorkerFactory workerConfig;
    public boolean initialized = false;
    public OkHttpClient httpClient;
    public SyncScheduler syncScheduler;
    public SourceRepository sourceRepository;
    public SettingsStore preferencesRepository;
}
