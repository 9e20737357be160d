/*
 * What SyncCoroutine's Xtream cases hand on: one series or movie of a stream list, read from its
 * JSON object (a live stream is a LiveStream), and the mappers the sync passes in, which turn each
 * item into its row.
 */
package unnamed

data class SeriesData(
    val seriesId: String,
    val name: String,
    val cover: String?,
    val backdrop: String?,
    val categoryId: String?,
    val plot: String?,
    val genre: String?,
    val rating: Double?,
    val year: Int?,
    val lastModified: Long?,
)

data class MovieData(
    val streamId: String,
    val name: String,
    val icon: String?,
    val categoryId: String?,
    val rating: Double?,
    val added: Long?,
    val extension: String,
    val year: Int?,
)

fun interface LiveStreamMapper {
    suspend fun accept(data: LiveStream)
}

fun interface SeriesMapper {
    suspend fun accept(data: SeriesData)
}

fun interface MovieMapper {
    suspend fun accept(data: MovieData)
}
