/*
 * Reads and writes the channels table for LumenDatabase: the batch insert and pruning of a sync,
 * the guide ids and the logos the guide fills in, a channel by id, the channels of one category,
 * of a key list, outside a key list, the favorites inside or outside a key list, the recently
 * played ones, name searches, counts and raw queries, a raw query's channels page by page and its
 * folder counts. The observe methods re-run their query whenever a table it reads changes.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.paging.DataSource
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.coroutines.createFlow
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.flow.Flow

class ChannelDao(val database: RoomDatabase) {

    val writer: Callback = Callback(this, 2.toByte())

    suspend fun insertAll(channels: List<ChannelEntity>) {
        performSuspending(database, false, true, ChannelFilter(this, channels, 5.toByte()))
    }

    suspend fun deleteStale(sourceId: Long, cutoff: Long) {
        performSuspending(database, false, true, DatabaseBlock(this, sourceId, cutoff, 6.toByte()))
    }

    suspend fun getEpgIds(sourceId: Long): List<String> =
        performSuspending(database, true, false, ChannelFilter(this, sourceId, 7.toByte())) as List<String>

    /** Sets the logo of every channel of the source with this guide id. */
    suspend fun updateLogo(sourceId: Long, epgChannelId: String, logo: String) {
        performSuspending(database, false, true, DatabaseBlock(this, sourceId, epgChannelId, logo, null, 7.toByte()))
    }

    suspend fun getById(id: String): ChannelEntity? =
        performSuspending(database, true, false, ChannelFilter(this, id, 6.toByte())) as ChannelEntity?

    suspend fun getByQuery(query: SupportSQLiteQuery): List<ChannelEntity> =
        performSuspending(database, true, false, ChannelFilter(this, RoomSQLiteQuery.copyFrom(query).toRoomRawQuery(), 31.toByte())) as List<ChannelEntity>

    /**
     * The channels a raw query selects, read a page at a time with LIMIT and OFFSET; the pages are
     * read again when the channels or hidden_channels table changes.
     */
    fun pagingSource(query: SupportSQLiteQuery): PagingSource<Int, ChannelEntity> =
        object : DataSource.Factory<Int, ChannelEntity>() {
            override fun create(): DataSource<Int, ChannelEntity> =
                object : LimitOffsetDataSource<ChannelEntity>(database, query, false, true, "channels", "hidden_channels") {
                    override fun convertRows(statement: SQLiteStatement): List<ChannelEntity> = readChannels(statement)
                }
        }.asPagingSourceFactory()()

    /** Folder and channel count rows of a raw query, re-read when the channels or hidden ids change. */
    fun observeFolderCounts(query: SupportSQLiteQuery): Flow<List<FolderCount>> =
        createFlow(database, false, arrayOf("channels", "hidden_channels"), ChannelFilter(this, RoomSQLiteQuery.copyFrom(query).toRoomRawQuery(), 40.toByte())) as Flow<List<FolderCount>>

    suspend fun getByCategory(sourceId: Long, categoryKey: String): List<ChannelEntity> =
        performSuspending(database, true, false, DatabaseBlock(this, sourceId, categoryKey, 8.toByte())) as List<ChannelEntity>

    suspend fun getByCategories(sourceId: Long, categoryKeys: List<String>): List<ChannelEntity> =
        performSuspending(database, true, false, DatabaseBlock(this, sourceId, categoryKeys, 9.toByte())) as List<ChannelEntity>

    suspend fun getExcludingCategories(sourceId: Long, categoryKeys: List<String>): List<ChannelEntity> =
        performSuspending(database, true, false, DatabaseBlock(this, sourceId, categoryKeys, 10.toByte())) as List<ChannelEntity>

    suspend fun getFavorites(sourceId: Long, categoryKeys: List<String>, inKeys: Boolean): List<ChannelEntity> =
        performSuspending(database, true, false, DatabaseBlock(this, sourceId, categoryKeys, inKeys, null, 11.toByte())) as List<ChannelEntity>

    fun observeByCategory(sourceId: Long, categoryKey: String): Flow<List<ChannelEntity>> =
        createFlow(database, false, arrayOf("channels"), DatabaseBlock(this, sourceId, categoryKey, 8.toByte())) as Flow<List<ChannelEntity>>

    fun observeByCategories(sourceId: Long, categoryKeys: List<String>): Flow<List<ChannelEntity>> =
        createFlow(database, false, arrayOf("channels"), DatabaseBlock(this, sourceId, categoryKeys, 9.toByte())) as Flow<List<ChannelEntity>>

    fun observeExcludingCategories(sourceId: Long, categoryKeys: List<String>): Flow<List<ChannelEntity>> =
        createFlow(database, false, arrayOf("channels"), DatabaseBlock(this, sourceId, categoryKeys, 10.toByte())) as Flow<List<ChannelEntity>>

    fun observeFavorites(sourceId: Long, categoryKeys: List<String>, inKeys: Boolean): Flow<List<ChannelEntity>> =
        createFlow(database, false, arrayOf("channels", "favorites"), DatabaseBlock(this, sourceId, categoryKeys, inKeys, null, 11.toByte())) as Flow<List<ChannelEntity>>

    fun observeRecent(sourceId: Long, limit: Int): Flow<List<ChannelEntity>> =
        createFlow(database, false, arrayOf("channels", "watch_history"), DatabaseBlock(this, sourceId, limit, 12.toByte())) as Flow<List<ChannelEntity>>

    fun observeCount(sourceId: Long): Flow<Int> =
        createFlow(database, false, arrayOf("channels"), ChannelFilter(this, sourceId, 8.toByte())) as Flow<Int>

    /** Channels whose name contains the pattern, outside the excluded categories. */
    suspend fun search(sourceId: Long, pattern: String, excludedKeys: List<String>, limit: Int): List<ChannelEntity> =
        performSuspending(database, true, false, DatabaseBlock(this, sourceId, pattern, excludedKeys, limit, 13.toByte())) as List<ChannelEntity>

    suspend fun searchInCategories(sourceId: Long, pattern: String, categoryKeys: List<String>, limit: Int): List<ChannelEntity> =
        performSuspending(database, true, false, DatabaseBlock(this, sourceId, pattern, categoryKeys, limit, 14.toByte())) as List<ChannelEntity>
}
