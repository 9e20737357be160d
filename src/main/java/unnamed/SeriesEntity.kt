/*
 * One row of the series table: a series of a source, with the server's series id, cover and
 * backdrop, category, plot, genre, rating, year and last change, its place in the source's order
 * and the time of the sync that last wrote it.
 */
package unnamed

data class SeriesEntity(
    val id: String,
    val sourceId: Long,
    val remoteId: String,
    val name: String,
    val cover: String?,
    val backdrop: String?,
    val categoryKey: String?,
    val plot: String?,
    val genre: String?,
    val rating: Double?,
    val year: Int?,
    val lastModified: Long?,
    val position: Int,
    val generation: Long,
)
