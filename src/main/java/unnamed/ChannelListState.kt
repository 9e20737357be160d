/*
 * The live player's channel list: the channels of the list being zapped through, the index of the
 * one playing, the playback engine state (reset to NONE on each zap) and the category the list was
 * loaded for (null for all channels, "__radio__" for radio). current is the playing channel, or
 * null while the list is empty.
 */
package unnamed

import app.fenrivan.core.model.Channel

data class ChannelListState(
    @JvmField val channels: List<Channel> = emptyList(),
    @JvmField val currentIndex: Int = 0,
    @JvmField val engine: StreamEngine = StreamEngine.NONE,
    @JvmField val category: String? = null,
) {
    fun current(): Channel? = channels.getOrNull(currentIndex)
}

enum class StreamEngine { NONE }
