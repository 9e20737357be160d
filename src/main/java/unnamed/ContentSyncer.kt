/*
 * Wraps a ContentDatabase with suspend helpers that look up, toggle and remove stored content,
 * each running one operation block through Database.performSuspending. syncContent depends on
 * storeContent's result to choose between removing and inserting, so the lookup must complete
 * before the write.
 */
package unnamed

import app.fenrivan.core.model.ContentType

class ContentSyncer(
    val database: ContentDatabase
) {

    val onChanged: Callback = Callback(this, 11.toByte())
    val syncFlow: SyncFlow = SyncFlow(
        Callback(this, 12.toByte()),
        Callback2(this, 6.toByte()),
        1.toByte()
    )

    companion object {
        // Removes the content if it is already stored, stores it otherwise; returns whether it is stored now
        @JvmStatic
        suspend fun syncContent(
            n: ContentSyncer,
            type: ContentType,
            s: String,
            q: Long,
            r: Long
        ): Boolean {
            // The lookup block's result is cast to Boolean, so it must produce one. A
            // FavoriteRecord built from type, s, q and r is written only when the lookup returned
            // false.
            val stored = n.storeContent(type, s) as Boolean
            if (stored) {
                Database.performSuspending(n.database, false, true, DatabaseBlock(n, type, s, 1.toByte()))
            } else {
                Database.performSuspending(n.database, false, true, ChannelFilter(n, FavoriteRecord(type, s, q, r), 21.toByte()))
            }
            return !stored
        }
    }

    suspend fun storeContent(type: ContentType, s: String): Any? {
        // Runs with the two flags reversed relative to the write calls, and passes the block's
        // result back untyped.
        return Database.performSuspending(database, true, false, DatabaseBlock(this, type, s, 2.toByte()))
    }

    suspend fun removeEntry(cc: ChannelRecord) {
        Database.performSuspending(database, false, true, ChannelFilter(this, cc, 23.toByte()))
    }
}
