/*
 * The three stages of the programme guide's state, chosen by kind and run by mapLatest on the
 * active source id, so a newer value cancels the stage still running. Kind 0 gives the loading
 * flag, which drops once a source value arrives. Kind 1 gives the guide's channels: the source's
 * channels outside hidden and radio categories that carry a guide id (none without a source). Kind
 * 2 takes the source id with the chosen channel and loads that channel's programmes into the
 * cache.
 */
package unnamed

import app.fenrivan.core.model.Channel

class EpgFlowStep(private val viewModel: EpgViewModel, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = when (kind) {
        0 -> false
        1 -> (value as Long?)?.let { sourceId ->
            viewModel.channelRepository.getChannels(sourceId, null, emptyList()).filter { it.epgChannelId != null }
        } ?: emptyList<Channel>()
        else -> (value as Pair<*, *>).second?.let { viewModel.loadEpgPrograms(it as Channel) }
    }
}
