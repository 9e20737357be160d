/*
 * Vertical swipes over the player in the touch layout: on the left half they change the window's
 * brightness, on the right half the music volume; a swipe over threshold pixels changes either by
 * the whole range. The new level shows as the overlay message in percent.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PlayerPointerLambda(
    val activity: ComponentActivity?,
    val context: Context,
    val threshold: Float,
    val model: ChannelListViewModel,
    val overlayMessage: MutableState<OverlayMessage?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        var brightness = false
        var level = 0f
        detectVerticalDragGestures(
            onDragStart = { start ->
                brightness = start.x < size.width / 2
                level = if (brightness) DpadKeyHandler.getScreenBrightness(activity) else volumeFraction()
            },
        ) { _, dragAmount ->
            level = (level - dragAmount / threshold).coerceIn(0f, 1f)
            if (brightness) {
                val window = activity?.window
                if (window != null) {
                    val attributes = window.attributes
                    attributes.screenBrightness = level
                    window.attributes = attributes
                }
            } else {
                DpadKeyHandler.setVolumeFraction(context, level)
            }
            overlayMessage.value = OverlayMessage("${(level * 100).toInt()}%")
        }
    }

    private fun volumeFraction(): Float {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }
}
