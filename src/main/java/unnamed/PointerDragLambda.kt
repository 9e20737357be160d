/*
 * Horizontal drags over the player in the touch layout seek a seekable item: a drag across the
 * whole width moves two minutes. The target time shows as the overlay message while dragging, the
 * seek happens when the finger lifts, and the controls show.
 */
package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerDragLambda(
    val player: MediaPlayerHolder,
    val playbackState: State<PlaybackState>,
    val overlayMessage: MutableState<OverlayMessage?>,
    val controlsVisible: MutableState<Boolean>,
    val counter: MutableIntState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (!playbackState.value.seekEnabled) return
        var target = 0L
        detectHorizontalDragGestures(
            onDragStart = { target = player.player.currentPosition },
            onDragEnd = {
                player.player.seekTo(target)
                DpadKeyHandler.markShownAndIncrement(controlsVisible, counter)
            },
        ) { _, dragAmount ->
            val duration = player.player.duration.coerceAtLeast(0L)
            target = (target + (dragAmount / size.width * 120_000f).toLong()).coerceIn(0L, duration)
            val seconds = target / 1000L
            overlayMessage.value = OverlayMessage("%d:%02d".format(seconds / 60L, seconds % 60L))
        }
    }
}
