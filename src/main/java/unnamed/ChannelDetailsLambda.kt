/*
 * The producer of a channel card's now-and-next state (kind 2): looks the programmes of the channel
 * up through the card's lookup and hands them to the produced state.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import app.fenrivan.core.model.Channel
import kotlin.coroutines.Continuation

class ChannelDetailsLambda(
    @JvmField val lookup: suspend (Channel) -> NowNext,
    @JvmField val channel: Channel,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (ProduceStateScope<NowNext>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<NowNext>) {
        scope.value = lookup(channel)
    }
}
