/*
 * What the movie details screen's second button shows and does: whether the movie is marked as
 * watched, and flipping that mark. of makes it from the screen's view model and the state it shows.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MovieActions(
    @JvmField val watched: Boolean,
    @JvmField val onWatched: () -> Unit,
) {
    companion object {
        @JvmStatic
        fun of(viewModel: MovieDetailsViewModel, watched: Boolean) =
            MovieActions(watched) { viewModel.viewModelScope.launch { viewModel.toggleWatched() } }
    }
}
