/*
 * The ticker of rememberCurrentTime (kind 10): while the composable stays, writes the current time
 * into the remembered time state once a minute, the step at which the channel cards look their
 * programmes up again.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class TimeTicker(
    @JvmField val kind: Byte,
    completion: Continuation<*>?,
    @JvmField val time: MutableLongState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(60_000 - System.currentTimeMillis() % 60_000)
            time.longValue = System.currentTimeMillis()
        }
    }
}
