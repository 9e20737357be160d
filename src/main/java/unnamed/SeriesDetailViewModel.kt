/*
 * Holds one series' details screen: it loads the series of the route with its seasons and episodes
 * through the media repository, picks the season to show, and then keeps the episodes' watch
 * progress in step with the stored watch history.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.fenrivan.navigation.SeriesDetailRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SeriesDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: MediaRepository,
) : ViewModel() {
    /** The id of the series the route names. */
    val seriesId: String = savedStateHandle.toRoute<SeriesDetailRoute>().id
    val uiState = MutableStateFlow<ContentState>(ContentState.Loading)
    val selectedSeason = MutableStateFlow<Int?>(null)

    init {
        viewModelScope.launch {
            loadDetails()
            observeWatchHistory()
        }
    }
}
