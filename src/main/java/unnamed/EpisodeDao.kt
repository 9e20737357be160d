/*
 * Reads and writes the series table for LumenDatabase (LumenDatabase serves it as getSeriesDao):
 * the batch insert and pruning of a sync, a series by id, name searches and the count of a source.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

class EpisodeDao(val database: RoomDatabase) {

    val writer: Callback = Callback(this, 4.toByte())

    suspend fun insertAll(series: List<SeriesEntity>) {
        performSuspending(database, false, true, ChannelFilter(this, series, 12.toByte()))
    }

    suspend fun deleteStale(sourceId: Long, cutoff: Long) {
        performSuspending(database, false, true, DatabaseBlock(this, sourceId, cutoff, 18.toByte()))
    }

    suspend fun lookup(id: String): SeriesEntity? =
        performSuspending(database, true, false, ChannelFilter(this, id, 13.toByte())) as SeriesEntity?

    suspend fun search(sourceId: Long, pattern: String, excludedKeys: List<String>, limit: Int): List<SeriesEntity> =
        performSuspending(database, true, false, DatabaseBlock(this, sourceId, pattern, excludedKeys, limit, 19.toByte())) as List<SeriesEntity>

    fun observeCount(sourceId: Long): Flow<Int> =
        createFlow(database, false, arrayOf("series"), ChannelFilter(this, sourceId, 14.toByte())) as Flow<Int>

    /** The most recently changed series of a source. */
    fun observeRecent(sourceId: Long, limit: Int): Flow<List<SeriesEntity>> =
        createFlow(database, false, arrayOf("series"), DatabaseBlock(this, sourceId, limit, 61.toByte())) as Flow<List<SeriesEntity>>
}
