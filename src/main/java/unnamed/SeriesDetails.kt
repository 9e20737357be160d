/*
 * The details of one series as get_series_info gives them, with its episodes in season and episode
 * order. An episode carries its server id, season and number, title, the file extension of its
 * stream, and an optional plot, image and running time in seconds.
 */
package unnamed

data class SeriesDetails(
    val name: String?,
    val plot: String?,
    val cover: String?,
    val backdropUrl: String?,
    val releaseDate: String?,
    val genre: String?,
    val cast: String?,
    val rating: Double?,
    val episodes: List<Episode2>,
)

data class Episode2(
    val id: String,
    val season: Int,
    val episodeNum: Int,
    val title: String,
    val containerExtension: String,
    val plot: String?,
    val cover: String?,
    val durationSecs: Int?,
)
