/*
 * What a backup holds, shown before it is restored: the number of sources, favorites and watch
 * history entries. The restore confirmation reads the fields directly.
 */
package unnamed

data class BackupCounts(
    @JvmField val sources: Int,
    @JvmField val favorites: Int,
    @JvmField val history: Int,
)
