/*
 * Schedules the syncs of changed sources. markChanged notes a source whose content must be read
 * again; flush hands every noted source to WorkManager as one SyncWorker run under the unique name
 * sync-<id>, replacing a run of that source that has not finished, and forgets the notes. A source
 * marked catalogOnly has only its catalogue read again; any other (a new source, a stale one) is
 * read whole, its guide after its catalogue, which the worker asks for with epg_only. A later mark
 * of the same source before the flush replaces the earlier one.
 */
package unnamed

import androidx.work.WorkManager

class Tracker(private val workManager: WorkManager) {

    private val pending = LinkedHashMap<Long, Boolean>()

    @Synchronized
    fun markChanged(sourceId: Long, catalogOnly: Boolean) {
        pending[sourceId] = catalogOnly
    }

    fun flush() {
        val marked = synchronized(this) { pending.toList().also { pending.clear() } }
        for ((sourceId, catalogOnly) in marked) {
            SyncScheduler(workManager).scheduleSync(sourceId, !catalogOnly)
        }
    }
}
