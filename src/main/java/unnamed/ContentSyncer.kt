/*
 * Wraps a RoomDatabase with suspend helpers that look up, toggle and remove stored content,
 * each running one operation block through performSuspending. syncContent depends on
 * storeContent's result to choose between removing and inserting, so the lookup must complete
 * before the write. It is the DAO of the favorites and watch_history tables: the other helpers
 * list, restore and clear favorites, and read, upsert and clear watch-history rows.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.flow.Flow

class ContentSyncer(
    val database: RoomDatabase
) {

    val onChanged: Callback = Callback(this, 11.toByte())
    val syncFlow: EntityUpsertAdapter<Any> = EntityUpsertAdapter(
        Callback(this, 12.toByte()),
        UpdateCallback(this, 6.toByte()),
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
                performSuspending(n.database, false, true, DatabaseBlock(n, type, s, 1.toByte()))
            } else {
                performSuspending(n.database, false, true, ChannelFilter(n, FavoriteRecord(type, s, q, r), 21.toByte()))
            }
            return !stored
        }
    }

    suspend fun storeContent(type: ContentType, s: String): Any? {
        // Runs with the two flags reversed relative to the write calls, and passes the block's
        // result back untyped.
        return performSuspending(database, true, false, DatabaseBlock(this, type, s, 2.toByte()))
    }

    suspend fun isBookmarked(type: ContentType, itemId: String): Boolean =
        performSuspending(database, true, false, DatabaseBlock(this, type, itemId, 2.toByte())) as Boolean

    suspend fun removeEntry(cc: ChannelRecord) {
        performSuspending(database, false, true, ChannelFilter(this, cc, 23.toByte()))
    }

    fun observeByType(type: ContentType): Flow<List<FavoriteRecord>> =
        createFlow(database, false, arrayOf("favorites"), ChannelFilter(this, type, 33.toByte())) as Flow<List<FavoriteRecord>>

    suspend fun insertFavorites(favorites: List<FavoriteRecord>) {
        performSuspending(database, false, true, ChannelFilter(this, favorites, 22.toByte()))
    }

    suspend fun clearFavorites() {
        performSuspending(database, false, true, ChannelFilter(this, null, 25.toByte()))
    }

    // Inserts the watch-history row, or updates the stored one with the same type and item id.
    suspend fun upsertHistory(entry: ChannelRecord) {
        performSuspending(database, false, true, ChannelFilter(this, entry, 24.toByte()))
    }

    // Marks the item as watched to the end: its stored position becomes its duration.
    suspend fun markWatched(type: ContentType, itemId: String) {
        performSuspending(database, false, true, DatabaseBlock(this, type, itemId, 40.toByte()))
    }

    // Writes the live channel's watch-history row stamped with the time of the play.
    suspend fun recordPlay(record: SourceSelectorRecord) {
        performSuspending(database, false, true, ChannelFilter(this, ChannelRecord(ContentType.LIVE, record.itemId, record.sourceId, 0L, 0L, record.lastPlayedAt, null), 24.toByte()))
    }

    // Removes the item's watch-history row if it has one, or stores one that marks it watched;
    // returns whether it is watched now.
    suspend fun toggleWatched(type: ContentType, itemId: String, sourceId: Long, now: Long): Boolean {
        val row = lookup(type, itemId)
        if (row != null) removeEntry(row) else upsertHistory(ChannelRecord(type, itemId, sourceId, 0L, 0L, now, null))
        return row == null
    }

    suspend fun lookup(type: ContentType, itemId: String): ChannelRecord? =
        performSuspending(database, true, false, DatabaseBlock(this, type, itemId, 25.toByte())) as ChannelRecord?

    fun observeWatchHistory(type: ContentType, itemId: String): Flow<ChannelRecord?> =
        createFlow(database, false, arrayOf("watch_history"), DatabaseBlock(this, type, itemId, 25.toByte())) as Flow<ChannelRecord?>

    // The movies and episodes of a source stopped part-way, the latest first.
    fun observeInProgress(sourceId: Long, limit: Int): Flow<List<ChannelRecord>> =
        createFlow(database, false, arrayOf("watch_history"), DatabaseBlock(this, sourceId, limit, 62.toByte())) as Flow<List<ChannelRecord>>

    // Every watch-history row, for the backup.
    suspend fun getHistory(): List<ChannelRecord> =
        performSuspending(database, true, false) { runStatement(it, "SELECT * FROM watch_history", emptyList(), ::readHistory) }

    suspend fun clearHistory() {
        performSuspending(database, false, true, ChannelFilter(this, null, 26.toByte()))
    }
}
