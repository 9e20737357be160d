/*
 * Reads and writes the sources table for LumenDatabase. Each method runs one statement through
 * performSuspending, reads without a transaction and writes inside one; observeSources re-runs its
 * query whenever the table changes.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

class SourceDao(val database: RoomDatabase) {

    val writer: Callback = Callback(this, 0.toByte())
    val updater: UpdateCallback = UpdateCallback(this, 0.toByte())

    fun observeSources(): Flow<List<SourceEntity>> =
        createFlow(database, false, arrayOf("sources"), ChannelFilter(this, null, 1.toByte())) as Flow<List<SourceEntity>>

    suspend fun getAll(): List<SourceEntity> =
        performSuspending(database, true, false, ChannelFilter(this, null, 1.toByte())) as List<SourceEntity>

    suspend fun getById(id: Long): SourceEntity? =
        performSuspending(database, true, false, ChannelFilter(this, id, 0.toByte())) as SourceEntity?

    /** Returns the new row id; a source with id 0 is given the next free one. */
    suspend fun insert(source: SourceEntity): Long =
        performSuspending(database, false, true, ChannelFilter(this, source, 2.toByte())) as Long

    suspend fun update(source: SourceEntity) {
        performSuspending(database, false, true, ChannelFilter(this, source, 3.toByte()))
    }

    suspend fun updateEpgUrl(id: Long, epgUrl: String) {
        performSuspending(database, false, true, DatabaseBlock(this, id, epgUrl, 3.toByte()))
    }

    suspend fun updateLastSynced(time: Long, id: Long) {
        performSuspending(database, false, true, DatabaseBlock(this, time, id, 4.toByte()))
    }

    /** Stamps the guide and additional-playlist pass, kept as lastEpgSyncedAt. */
    suspend fun updateAdditionalSynced(time: Long, id: Long) {
        performSuspending(database, false, true, DatabaseBlock(this, time, id, 5.toByte()))
    }

    suspend fun deleteById(id: Long) {
        performSuspending(database, false, true, ChannelFilter(this, id, 4.toByte()))
    }
}
