/*
 * A movie as its details screen shows it: the stored movie, the cover, plot (the server's, else the
 * stored one), genre, director, cast, release date and running time the server's details add (null
 * when it gave none), the backdrop,
 * the rating, the stored watch progress (null when never played) and whether it is a favorite.
 * Success holds a loaded movie as its details view model keeps it.
 */
package unnamed

import app.fenrivan.core.model.Movie

data class MovieResult(
    val movie: Movie,
    val cover: String?,
    val plot: String?,
    val genre: String?,
    val director: String?,
    val cast: String?,
    val releaseDate: String?,
    val duration: String?,
    val backdrop: String?,
    val rating: Double?,
    val progress: WatchProgress?,
    val isFavorite: Boolean,
) {
    data class Success<T>(val data: T)
}
