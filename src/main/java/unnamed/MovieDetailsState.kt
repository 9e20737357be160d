/*
 * A loaded movie on its details screen: what the repository read for it, and whether its watch
 * history marks it as watched.
 */
package unnamed

import app.fenrivan.core.model.Movie

data class MovieDetailsState(
    val details: MovieResult,
    val watched: Boolean,
) {
    val movie: Movie get() = details.movie
}
