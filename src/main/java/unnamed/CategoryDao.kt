/*
 * Reads and writes the categories table for LumenDatabase: the batch insert of a sync, the pruning
 * of categories an earlier sync wrote, and the live, movie and series categories of a source with
 * the number of items in each, re-read whenever the categories or those items change, and the
 * movies and series of a source that the catalogs sort into their categories.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.fenrivan.core.model.Category
import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.flow.Flow

class CategoryDao(val database: RoomDatabase) {

    val writer: Callback = Callback(this, 1.toByte())

    suspend fun insertAll(categories: List<CategoryEntity>) {
        performSuspending(database, false, true, ChannelFilter(this, categories, 30.toByte()))
    }

    suspend fun deleteStale(sourceId: Long, type: ContentType, cutoff: Long) {
        performSuspending(database, false, true, DatabaseBlock(this, sourceId, type, cutoff, null, 20.toByte()))
    }

    fun observeChannelCategories(sourceId: Long): Flow<List<Category>> =
        createFlow(database, false, arrayOf("categories", "channels"), DatabaseBlock(this, sourceId, ContentType.LIVE, 21.toByte())) as Flow<List<Category>>

    fun observeMovieCategories(sourceId: Long): Flow<List<Category>> =
        createFlow(database, false, arrayOf("categories", "movies"), DatabaseBlock(this, sourceId, ContentType.MOVIE, 21.toByte())) as Flow<List<Category>>

    fun observeSeriesCategories(sourceId: Long): Flow<List<Category>> =
        createFlow(database, false, arrayOf("categories", "series"), DatabaseBlock(this, sourceId, ContentType.SERIES, 21.toByte())) as Flow<List<Category>>

    /** Every movie of a source, in the source's order; the catalog keeps those of the categories it shows. */
    fun observeMoviesWithCategories(sourceId: Long): Flow<List<MovieEntity>> =
        createFlow(database, false, arrayOf("movies"), DatabaseBlock(this, sourceId, null, 63.toByte())) as Flow<List<MovieEntity>>

    fun observeSeriesWithCategories(sourceId: Long): Flow<List<SeriesEntity>> =
        createFlow(database, false, arrayOf("series"), DatabaseBlock(this, sourceId, null, 64.toByte())) as Flow<List<SeriesEntity>>
}
