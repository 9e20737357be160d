/*
 * The VOD player's control timers, launched by its screen: the shown position follows the player
 * every half second (kind 0); the controls hide 4.5 s after the last interaction while playing
 * (kind 1); a seek indicator clears after a second (kind 2).
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class VodControlsTask(
    @JvmField val kind: Byte,
    @JvmField val holder: MediaPlayerHolder,
    @JvmField val shown: MutableState<Any?>,
    @JvmField val position: MutableLongState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> while (true) {
                position.longValue = holder.player.currentPosition
                delay(500L)
            }
            1 -> if (shown.value == true && holder.player.playWhenReady) {
                delay(4500L)
                shown.value = false
            }
            else -> if (shown.value != null) {
                delay(1000L)
                shown.value = null
            }
        }
    }
}
