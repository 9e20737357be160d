/*
 * Reads and toggles the watched flag of the loaded movie and writes it, with its stored progress,
 * into movieResult.
 */
package unnamed

import app.fenrivan.core.model.ContentType
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** Keeps the loaded movie's watched flag and progress in step with the stored watch history. */
internal suspend fun MovieDetailsViewModel.observeWatched() {
    // Any non-null history entry counts as watched.
    hub.database.favoriteDao.observeWatchHistory(ContentType.MOVIE, getStreamExpiry)
        .map { entry -> entry?.let { WatchProgress(it.positionMs, it.durationMs) } }
        .collect { progress ->
            movieResult.update { state ->
                if (state is MovieResult.Success<*>) {
                    // Only loaded states take the flag; a value arriving before loading is lost
                    // until the history emits again.
                    val loaded = state.data as MovieDetailsState
                    MovieResult.Success(loaded.copy(loaded.details.copy(progress = progress), progress != null))
                } else {
                    state
                }
            }
        }
}

/** Toggles the stored watched state of the loaded movie and shows the result. */
internal suspend fun MovieDetailsViewModel.toggleWatched() {
    // Does nothing unless a movie is loaded.
    val success = movieResult.value as? MovieResult.Success<*> ?: return
    val details = success.data as MovieDetailsState
    val sourceId = details.movie.sourceId
    val watched = hub.database.favoriteDao.toggleWatched(
        ContentType.MOVIE,
        getStreamExpiry,
        sourceId,
        System.currentTimeMillis(),
    )
    // Re-checks the current state, which may have changed during the toggle.
    movieResult.update { state ->
        if (state is MovieResult.Success<*>) {
            MovieResult.Success((state.data as MovieDetailsState).copy(watched = watched))
        } else {
            state
        }
    }
}
