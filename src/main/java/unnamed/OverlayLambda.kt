/*
 * Clears the player's overlay message 1.5 s after it appears (kind 2); a newer message restarts
 * the wait.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class OverlayLambda(
    val message: MutableState<OverlayMessage?>,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (message.value == null) return
        delay(1500L)
        message.value = null
    }
}
