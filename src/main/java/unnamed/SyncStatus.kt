/*
 * Where the sync of the active source stands, as the home screen shows it: the stage the sync
 * reports and the number of items read so far. A stage before DONE means the sync is running.
 */
package unnamed

import app.fenrivan.core.model.SyncStage

data class SyncStatus(@JvmField val stage: SyncStage? = null, @JvmField val items: Int = 0) {
    @JvmField val active: Boolean = stage != null && stage < SyncStage.DONE
}
