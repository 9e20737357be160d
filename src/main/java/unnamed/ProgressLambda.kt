/*
 * Runs when the player's controls show or hide (kind 9): hiding them disarms the two-step exit,
 * so Back must again be pressed twice.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ProgressLambda(
    val controlsVisible: MutableState<Boolean>,
    val exitArmed: MutableState<Boolean>,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!controlsVisible.value) exitArmed.value = false
    }
}
