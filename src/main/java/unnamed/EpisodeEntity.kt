/*
 * One row of the episodes table: an episode of a stored series, with its season and number,
 * title, plot, image, length in seconds and stream URL.
 */
package unnamed

data class EpisodeEntity(
    val id: String,
    val seriesId: String,
    val sourceId: Long,
    val season: Int,
    val number: Int,
    val title: String,
    val plot: String?,
    val image: String?,
    val durationSecs: Int?,
    val streamUrl: String,
)
