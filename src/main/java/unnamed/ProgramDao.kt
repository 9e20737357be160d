/*
 * Reads and writes the programs table (the guide) for LumenDatabase: the batch insert of a guide
 * sync, the pruning of programmes that sync did not rewrite or that ended before the kept window,
 * the current and next programme of one guide channel, the programmes of several channels in a
 * time range, and the count of a source.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

class ProgramDao(val database: RoomDatabase) {

    val writer: Callback = Callback(this, 6.toByte())

    suspend fun insertAll(programmes: List<ProgrammeEntity>) {
        performSuspending(database, false, true, ChannelFilter(this, programmes, 18.toByte()))
    }

    suspend fun deleteStale(sourceId: Long, cutoff: Long) {
        performSuspending(database, false, true, DatabaseBlock(this, sourceId, cutoff, 22.toByte()))
    }

    suspend fun deleteEndedBefore(time: Long) {
        performSuspending(database, false, true, ChannelFilter(this, time, 19.toByte()))
    }

    /** The first two programmes of the channel that have not ended at [now], by start. */
    suspend fun query(sourceId: Long, epgChannelId: String, now: Long): List<ProgrammeEntity> =
        performSuspending(database, true, false, DatabaseBlock(this, sourceId, epgChannelId, now, null, 23.toByte())) as List<ProgrammeEntity>

    /** Programmes of the channels that overlap [from, to), by start. */
    suspend fun getInRange(sourceId: Long, epgChannelIds: List<String>, from: Long, to: Long): List<ProgrammeEntity> =
        performSuspending(database, true, false, DatabaseBlock(this, sourceId, epgChannelIds, from, to, 24.toByte())) as List<ProgrammeEntity>

    fun observeCount(sourceId: Long): Flow<Int> =
        createFlow(database, false, arrayOf("programs"), ChannelFilter(this, sourceId, 20.toByte())) as Flow<Int>
}
