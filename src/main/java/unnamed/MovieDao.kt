/*
 * Reads and writes the movies table for LumenDatabase: the batch insert and pruning of a sync, a
 * movie by id, the poster a details fetch brings, name searches and the count of a source.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

class MovieDao(val database: RoomDatabase) {

    val writer: Callback = Callback(this, 3.toByte())

    suspend fun insertAll(movies: List<MovieEntity>) {
        performSuspending(database, false, true, ChannelFilter(this, movies, 9.toByte()))
    }

    suspend fun deleteStale(sourceId: Long, cutoff: Long) {
        performSuspending(database, false, true, DatabaseBlock(this, sourceId, cutoff, 15.toByte()))
    }

    suspend fun lookup(id: String): MovieEntity? =
        performSuspending(database, true, false, ChannelFilter(this, id, 10.toByte())) as MovieEntity?

    /** Stores a new poster for the movie. */
    suspend fun upsert(id: String, poster: String) {
        performSuspending(database, false, true, DatabaseBlock(this, id, poster, 17.toByte()))
    }

    suspend fun search(sourceId: Long, pattern: String, excludedKeys: List<String>, limit: Int): List<MovieEntity> =
        performSuspending(database, true, false, DatabaseBlock(this, sourceId, pattern, excludedKeys, limit, 16.toByte())) as List<MovieEntity>

    fun observeCount(sourceId: Long): Flow<Int> =
        createFlow(database, false, arrayOf("movies"), ChannelFilter(this, sourceId, 11.toByte())) as Flow<Int>

    /** The newest movies of a source, by the time the source added them. */
    fun observeRecent(sourceId: Long, limit: Int): Flow<List<MovieEntity>> =
        createFlow(database, false, arrayOf("movies"), DatabaseBlock(this, sourceId, limit, 60.toByte())) as Flow<List<MovieEntity>>
}
