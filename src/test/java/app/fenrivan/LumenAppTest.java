/*
 * Starts the real LumenApp as Android does, through the manifest, and checks what its onCreate
 * leaves: the graph's singletons in the app's fields, the periodic refresh enqueued with
 * WorkManager, and WorkManager's worker factory creating both workers by class name.
 */
package app.fenrivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import app.fenrivan.core.data.sync.RefreshAllWorker;
import app.fenrivan.core.data.sync.SyncWorker;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppComponentImpl;

/**
 * Robolectric reads the manifest and so creates LumenApp and runs its onCreate before each test;
 * the cast in the field below fails with ClassCastException if the manifest names another
 * application class.
 */
@RunWith(RobolectricTestRunner.class)
public class LumenAppTest {
    private final LumenApp app = (LumenApp) RuntimeEnvironment.getApplication();

    @Test
    public void startBuildsGraphAndSchedulesRefresh() throws Exception {
        // A second call must return the same component, so the graph is built once per app. Each
        // provider's get() must then return the very object the app holds in its field, which
        // holds only if each of these bindings is a singleton in the component.
        AppComponentImpl component = (AppComponentImpl) app.generatedComponent();
        assertSame(component, app.generatedComponent());
        assertSame(component.sourceRepositoryProvider.get(), app.sourceRepository);
        assertSame(component.syncSchedulerProvider.get(), app.syncScheduler);
        assertSame(component.dataSourceFactoryProvider.get(), app.httpClient);
        assertSame(component.settingsStoreProvider.get(), app.preferencesRepository);
        // Only one work entry may exist under the unique name "refresh-all". WorkManager tags
        // every request with its worker's class name, so the tag check shows that the entry runs
        // RefreshAllWorker.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("refresh-all").get();
        assertEquals(1, work.size());
        assertTrue(work.get(0).getTags().contains(RefreshAllWorker.class.getName()));
    }

    @Test
    public void workerFactoryCreatesWorkersByClassName() {
        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        // The parameters are built by hand: a random id, empty input, no tags, attempt 0 and a
        // direct executor. The trailing nulls leave the task executor, factory and updaters unset,
        // so the test expects both workers to be constructed without them.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, Dispatchers.getDefault(), null, null, null, null);
        assertTrue(factory.createWorker(app, SyncWorker.class.getName(), params) instanceof SyncWorker);
        assertTrue(factory.createWorker(app, RefreshAllWorker.class.getName(), params) instanceof RefreshAllWorker);
        // An unknown class name must give null rather than throw; WorkManager treats null from a
        // factory as the signal to fall back to its default reflective creation.
        assertNull(factory.createWorker(app, "app.fenrivan.core.data.sync.UnknownWorker", params));
    }
}
