/*
 * The player's track and view callbacks, chosen by the kind byte: 0 selects an audio track, 1 a
 * subtitle track (null turns subtitles off), and 2 makes the video view for the player, without
 * its own controls.
 */
package unnamed

import android.content.Context
import androidx.media3.ui.PlayerView

class PlayerActionLambda(val player: MediaPlayerHolder, val kind: Byte) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind.toInt()) {
        0 -> player.selectTrack(value as TrackInfo)
        1 -> player.setTrackSelection(value as TrackInfo?)
        else -> PlayerView(value as Context).apply { useController = false }
    }
}
