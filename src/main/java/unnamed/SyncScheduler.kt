/*
 * Enqueues the periodic refresh: one RefreshAllWorker run every hour under the unique name
 * refresh-all, kept as it is when it is already enqueued, so every start of the app leaves exactly
 * one. Each run reads the stream and guide intervals from the settings and syncs only the due
 * sources, so a changed interval takes effect at the next hourly run. scheduleSync runs one
 * SyncWorker for a source under the unique name sync-<id>, replacing a run that has not finished.
 */
package unnamed

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.fenrivan.core.data.sync.RefreshAllWorker
import app.fenrivan.core.data.sync.SyncWorker
import java.util.concurrent.TimeUnit

class SyncScheduler(val workManager: WorkManager) {

    fun schedule() {
        val request = PeriodicWorkRequest.Builder(RefreshAllWorker::class.java, 1, TimeUnit.HOURS).build()
        workManager.enqueueUniquePeriodicWork("refresh-all", ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun scheduleSync(sourceId: Long, epgOnly: Boolean) {
        val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
            .setInputData(workDataOf("source" to sourceId, "epg_only" to epgOnly))
            .build()
        workManager.enqueueUniqueWork("sync-$sourceId", ExistingWorkPolicy.REPLACE, request)
    }
}
