/*
 * One row of the movies table: a video-on-demand item of a source, with the server's stream id,
 * poster, category, rating, year, time added and plot, its place in the source's order and the
 * time of the sync that last wrote it.
 */
package unnamed

data class MovieEntity(
    val id: String,
    val sourceId: Long,
    val remoteId: String?,
    val name: String,
    val streamUrl: String,
    val poster: String?,
    val categoryKey: String?,
    val rating: Double?,
    val year: Int?,
    val addedAt: Long?,
    val plot: String?,
    val position: Int,
    val generation: Long,
)
