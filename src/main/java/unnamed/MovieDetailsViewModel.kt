/*
 * Holds one movie's details screen: it reads the movie of the route through the media repository,
 * with the server's details, and then keeps its watched flag in step with the stored watch history.
 * movieResult is null while loading, a Success with the details once read, or NotFound when the
 * movie has no stored row.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.fenrivan.navigation.MovieDetailRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MovieDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val hub: MediaRepository,
) : ViewModel() {
    /** The id of the movie the route names. */
    val getStreamExpiry: String = savedStateHandle.toRoute<MovieDetailRoute>().id
    val movieResult = MutableStateFlow<Any?>(null)

    init {
        viewModelScope.launch {
            val details = hub.fetchMovie(getStreamExpiry)
            movieResult.value = if (details != null) MovieResult.Success(MovieDetailsState(details, false)) else ContentState.NotFound
            // The watched flag follows the history once the movie is loaded.
            if (details != null) observeWatched()
        }
    }
}
