/*
 * The producer of one guide row's programmes: loads the channel's programmes in the guide's time
 * window through EpgViewModel.loadEpgPrograms and hands them to the produced state.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import app.fenrivan.core.model.Channel

class GuideProgrammes(
    @JvmField val viewModel: EpgViewModel,
    @JvmField val channel: Channel,
) : suspend (ProduceStateScope<List<*>>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<List<*>>) {
        scope.value = viewModel.loadEpgPrograms(channel)
    }
}
