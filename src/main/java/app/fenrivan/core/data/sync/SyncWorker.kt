/*
 * Runs one sync for the source id in the input data, EPG-only if requested, and maps each failure
 * kind to a WorkManager result that carries an error code in its output data.
 */
package app.fenrivan.core.data.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import kotlinx.coroutines.CancellationException
import unnamed.AccountExpiredException
import unnamed.AuthException
import unnamed.LumenSyncManager
import java.io.IOException

/** Background sync for a single source (EPG-only or full). */
class SyncWorker(
    ctx: Context,
    params: WorkerParameters,
    private val syncManager: LumenSyncManager,
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        val sourceId = inputData.getLong("source", -1)
        // A missing id reads as -1 and fails at once, without a retry.
        if (sourceId < 0) return Result.failure()
        val epgOnly = inputData.getBoolean("epg_only", false)
        return try {
            syncManager.runExclusive(sourceId, epgOnly) { report(it) }
            Result.success()
        } catch (e: AuthException) {
            Result.failure(workDataOf("error" to "AUTH"))
        } catch (e: AccountExpiredException) {
            Result.failure(workDataOf("error" to "EXPIRED"))
        } catch (e: IOException) {
            // runAttemptCount starts at 0, so network errors retry twice, and the third attempt
            // fails with NETWORK.
            if (runAttemptCount < 2) Result.retry() else Result.failure(workDataOf("error" to "NETWORK"))
        } catch (e: CancellationException) {
            // This is rethrown before the generic catch so that cancellation is never reported as
            // FORMAT.
            throw e
        } catch (e: Exception) {
            Result.failure(workDataOf("error" to "FORMAT", "message" to e.message))
        }
    }
}
