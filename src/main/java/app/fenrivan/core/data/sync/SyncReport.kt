/*
 * Publishes a sync's progress as the running SyncWorker's progress data: the stage name under
 * "stage" and the processed count under "count", which the import screen reads back.
 */
package app.fenrivan.core.data.sync

import androidx.work.workDataOf
import app.fenrivan.core.model.SyncProgress

internal suspend fun SyncWorker.report(progress: SyncProgress) =
    setProgress(workDataOf("stage" to progress.stage.name, "count" to progress.processed))
