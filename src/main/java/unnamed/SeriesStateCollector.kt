/*
 * Receives the watch progress of a series' episodes and puts it into the loaded series of the
 * details screen; a state that is not loaded is left alone. The kind byte names the collector; the
 * app builds kind 18 only.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SeriesStateCollector(
    private val viewModel: SeriesDetailViewModel,
    private val kind: Int,
) : FlowCollector<Map<String, WatchProgress>> {

    override suspend fun emit(value: Map<String, WatchProgress>) {
        viewModel.uiState.update { state ->
            if (state is ContentState.Loaded) ContentState.Loaded((state.data as SeriesResult).copy(progress = value)) else state
        }
    }
}
