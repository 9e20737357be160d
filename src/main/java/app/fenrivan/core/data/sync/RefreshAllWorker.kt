/*
 * Checks every stored source against stream and EPG intervals read once from settings, hands each
 * due source to the sync manager, and asks for a retry if any hand-off threw.
 */
package app.fenrivan.core.data.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.fenrivan.core.database.LumenDatabase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import unnamed.FREE_PLAYLIST_URL
import unnamed.LumenSyncManager
import unnamed.SettingsStore

private val PRESET_FREE_URL = FREE_PLAYLIST_URL

/** Periodic worker that refreshes every source whose stream list or EPG is due
 *  according to the configured intervals. The free preset playlist is refreshed
 *  at least every 6 hours; each source decides independently whether to refresh. */
class RefreshAllWorker(
    ctx: Context,
    params: WorkerParameters,
    private val db: LumenDatabase,
    private val settings: SettingsStore,
    private val syncManager: LumenSyncManager,
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        val st = settings.settings.first()
        val now = System.currentTimeMillis()
        var anyFailed = false
        for (s in db.sourceDao.getAll()) {
            // The preset URL takes the smaller of 6 and the configured stream interval, so 12 h
            // configured gives 6 h and 4 h stays 4 h.
            val cap = if (s.url == PRESET_FREE_URL) minOf(6, st.playlistRefreshHours) else st.playlistRefreshHours
            // A null timestamp counts as 0, so a never-synced source is always due.
            val streamDue = now - (s.lastSyncedAt ?: 0L) >= cap * 3_600_000L
            val epgDue = now - (s.lastEpgSyncedAt ?: 0L) >= st.epgRefreshHours * 3_600_000L
            if (!streamDue && !epgDue) continue
            // The second argument is true when only the EPG is due; cancellation is rethrown,
            // while other errors are noted and the loop goes on.
            try { syncManager.tryRunExclusive(s.id, !streamDue) } catch (e: CancellationException) { throw e } catch (e: Exception) { anyFailed = true }
        }
        return if (anyFailed) Result.retry() else Result.success()
    }
}
