/*
 * Finds the channel a typed number stands for. A number the user assigned to a channel wins;
 * otherwise the active source's channel that carries the number from its playlist or provider.
 * The result holds the channel, or none when no channel has the number.
 */
package unnamed

import app.fenrivan.core.model.Channel
import kotlinx.coroutines.flow.first

class ChannelNumbering(
    @JvmField val assignments: ChannelNumberAssignments,
    private val repository: ChannelRepository,
    private val settings: SettingsStore,
) {
    suspend fun resolveNumber(number: Int): NumberResult {
        val assigned = assignments.state.value[number]?.let { repository.getChannel(it) }
        if (assigned != null) return NumberResult(assigned, null)
        val sourceId = settings.activeSourceIdFlow.first() ?: return NumberResult(null, null)
        return NumberResult(repository.getChannels(sourceId, null, emptyList()).firstOrNull { it.number == number }, null)
    }
}

/** A number lookup's channel, or null with the message to show (null for the default one). */
data class NumberResult(val channel: Channel?, val message: String?)
