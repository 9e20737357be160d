/*
 * The app-wide component, built once per process by the component holder. It creates the real
 * classes the app runs on: the Room database lumen.db, the settings store, one OkHttpClient, the
 * Xtream client, the sync tracker, the source repository, the sync manager and the sync scheduler,
 * each once on its first use, and the factories of the two workers. LumenApp reads the providers
 * straight from the fields; every provider hands out the same instance on each get, except the
 * worker factories, which are made anew.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import javax.inject.Provider;

import app.fenrivan.core.data.sync.RefreshAllWorker;
import app.fenrivan.core.data.sync.SyncWorker;
import app.fenrivan.core.database.LumenDatabase;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;

public final class AppComponentImpl implements AppInjector {
    public final Context context;
    public final Provider<LumenDatabase> databaseProvider;
    public final Provider<SettingsStore> settingsStoreProvider;
    /**
     * The one OkHttpClient of the app, shared by the Xtream client, the sync manager and the image
     * loader.
     */
    public final Provider<OkHttpClient> dataSourceFactoryProvider;
    public final Provider<RemoteApi> remoteApiProvider;
    public final Provider<Tracker> trackerProvider;
    public final Provider<SourceRepository> sourceRepositoryProvider;
    public final Provider<LumenSyncManager> syncManagerProvider;
    public final Provider<SyncScheduler> syncSchedulerProvider;
    public final Provider<WorkerFactory> refreshAllWorkerProvider;
    public final Provider<WorkerFactory> syncWorkerProvider;

    public AppComponentImpl(Context context) {
        this.context = context;
        this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<LumenDatabase>(this, 0));
        this.settingsStoreProvider = DoubleCheck.provider(new SwitchingProvider<SettingsStore>(this, 1));
        this.dataSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 2));
        this.remoteApiProvider = DoubleCheck.provider(new SwitchingProvider<RemoteApi>(this, 3));
        this.trackerProvider = DoubleCheck.provider(new SwitchingProvider<Tracker>(this, 4));
        this.sourceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SourceRepository>(this, 5));
        this.syncManagerProvider = DoubleCheck.provider(new SwitchingProvider<LumenSyncManager>(this, 6));
        this.syncSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<SyncScheduler>(this, 7));
        this.refreshAllWorkerProvider = new SwitchingProvider<WorkerFactory>(this, 8);
        this.syncWorkerProvider = new SwitchingProvider<WorkerFactory>(this, 9);
    }

    /**
     * Creates the instance for one provider, chosen by id; the scoped providers above wrap it so
     * that it runs once.
     */
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        public final AppComponentImpl component;
        public final int id;

        public SwitchingProvider(AppComponentImpl component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            final AppComponentImpl component = this.component;
            switch (this.id) {
                case 0:
                    return (T) Room.databaseBuilder(component.context, LumenDatabase.class, "lumen.db").build();
                case 1:
                    return (T) new SettingsStore(component.context);
                case 2:
                    return (T) new OkHttpClient();
                case 3:
                    return (T) new RemoteApi(component.dataSourceFactoryProvider.get(), component.settingsStoreProvider.get());
                case 4:
                    return (T) new Tracker(WorkManager.getInstance(component.context));
                case 5:
                    return (T) new SourceRepository(component.context, component.databaseProvider.get(), component.settingsStoreProvider.get(), component.remoteApiProvider.get(), component.trackerProvider.get());
                case 6:
                    return (T) new LumenSyncManager(component.databaseProvider.get(), component.dataSourceFactoryProvider.get(), component.remoteApiProvider.get(), component.settingsStoreProvider.get());
                case 7:
                    return (T) new SyncScheduler(WorkManager.getInstance(component.context));
                case 8:
                    return (T) new WorkerFactory() {
                        @Override
                        public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
                            return new RefreshAllWorker(appContext, workerParameters, component.databaseProvider.get(), component.settingsStoreProvider.get(), component.syncManagerProvider.get());
                        }
                    };
                default:
                    return (T) new WorkerFactory() {
                        @Override
                        public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
                            return new SyncWorker(appContext, workerParameters, component.syncManagerProvider.get());
                        }
                    };
            }
        }
    }
}
