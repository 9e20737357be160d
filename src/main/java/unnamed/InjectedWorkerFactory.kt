/*
 * The worker factory WorkManager is configured with: it looks the worker's class name up in the
 * map of worker providers and lets the factory found there create the worker with the graph's
 * classes. A name that is not in the map yields null, so WorkManager falls back to its default.
 */
package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

class InjectedWorkerFactory(private val workers: Map<String, Provider<WorkerFactory>>) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = workers[workerClassName]?.get()?.createWorker(appContext, workerClassName, workerParameters)
}
