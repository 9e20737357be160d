/*
 * Each invocation, with any scope, runs AbstractValueDecoder.repeatWithDelay using the stored
 * Delayable.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedSuspendTask(
    private val delayFunction: Delayable,
    private val step: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AbstractValueDecoder.repeatWithDelay(delayFunction)
    }
}
