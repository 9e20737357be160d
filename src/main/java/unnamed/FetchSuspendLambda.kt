/*
 * The number entry's lookup (kind 2): resolves the typed number to a channel through the view
 * model, which zaps to it, and gives back null on success or the message to show.
 */
package unnamed

import kotlin.coroutines.Continuation

class FetchSuspendLambda(
    val kind: Byte,
    completion: Continuation<*>?,
    val model: ChannelListViewModel,
) : suspend (Int) -> String? {
    override suspend fun invoke(number: Int): String? = model.resolveChannel(number)
}
