/*
 * What the series details screen's buttons do: pick the season whose episodes are listed, and flip
 * the series' favorite flag. of makes them from the screen's view model.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SeriesActions(
    @JvmField val onSeason: (Int) -> Unit,
    @JvmField val onFavorite: () -> Unit,
) {
    companion object {
        @JvmStatic
        fun of(viewModel: SeriesDetailViewModel) = SeriesActions(
            { season -> viewModel.selectedSeason.value = season },
            { viewModel.viewModelScope.launch { viewModel.toggleFavorite() } },
        )
    }
}
