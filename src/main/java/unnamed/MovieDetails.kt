/*
 * The details of one movie as get_vod_info gives them: plot, people, genre, release date, running
 * time (in seconds and as the server's text), cover, backdrop, rating, trailer id and the file
 * extension of its stream. Any of them may be missing.
 */
package unnamed

data class MovieDetails(
    val plot: String?,
    val cast: String?,
    val director: String?,
    val genre: String?,
    val releaseDate: String?,
    val durationSecs: Int?,
    val duration: String?,
    val cover: String?,
    val backdropUrl: String?,
    val rating: Double?,
    val youtubeTrailer: String?,
    val containerExtension: String?,
)
