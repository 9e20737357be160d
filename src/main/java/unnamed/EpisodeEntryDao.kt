/*
 * Reads and writes the episodes table for LumenDatabase: the episodes a series fetch stores, the
 * episodes of a series in season and number order, and one episode by id.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class EpisodeEntryDao(val database: RoomDatabase) {

    val writer: Callback = Callback(this, 5.toByte())

    suspend fun storeEpisodes(episodes: List<EpisodeEntity>) {
        performSuspending(database, false, true, ChannelFilter(this, episodes, 15.toByte()))
    }

    suspend fun episodesOf(seriesId: String): List<EpisodeEntity> =
        performSuspending(database, true, false, ChannelFilter(this, seriesId, 17.toByte())) as List<EpisodeEntity>

    suspend fun episodeLookup(id: String): EpisodeEntity? =
        performSuspending(database, true, false, ChannelFilter(this, id, 16.toByte())) as EpisodeEntity?
}
