/*
 * Puts the focus on the player's root when the player opens (kind 0).
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ToggleLambda(val focus: FocusRequester, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { focus.requestFocus() }
    }
}
